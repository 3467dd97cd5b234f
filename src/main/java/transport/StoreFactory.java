package transport;

import N2.b_2;

import S2.x_2;

import android.content.Context;

import o5.a_2;

public final class StoreFactory implements b_2 {
  private final a_2 contextProvider;
  private final a_2 senderProvider;
  private final a_2 clientProvider;
  private final a_2 configProvider;

  public StoreFactory(
      a_2 contextProvider,
      a_2 senderProvider,
      a_2 clientProvider,
      a_2 configProvider) {
    this.contextProvider = contextProvider;
    this.senderProvider = senderProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public x_2 get() {
    // The arguments must stay in the order context, sender, client, config to match provideStore.
    return provideStore((Context) contextProvider.get(), (T2.d_2) senderProvider.get(), (S2.f_2) clientProvider.get(), (V2.a_2) configProvider.get());
  }

  public static StoreFactory create(
      a_2 contextProvider,
      a_2 senderProvider,
      a_2 clientProvider,
      a_2 configProvider) {
    return new StoreFactory(contextProvider, senderProvider, clientProvider, configProvider);
  }

  /**
   * Despite their names, the last three parameters are instances, not providers; get() resolves
   * them first.
   */
  public static x_2 provideStore(
      Context context, T2.d_2 senderProvider, S2.f_2 clientProvider, V2.a_2 configProvider) {
    return (x_2) N2.d_2.d(StoreModule.newStore(context, senderProvider, clientProvider, configProvider));
  }
}
