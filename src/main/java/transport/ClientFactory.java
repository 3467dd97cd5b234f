package transport;

import N2.b_2;

import o5.a_2;

public final class ClientFactory implements b_2 {
  private final a_2 provider;

  public ClientFactory(a_2 provider) {
    this.provider = provider;
  }

  /**
   * Reads the provider on every call before building the client.
   */
  @Override
  public S2.f_2 get() {
    return provideClient((V2.a_2) provider.get());
  }

  public static S2.f_2 provideClient(V2.a_2 provider) {
    return (S2.f_2) N2.d_2.d(ClientModule.newClient(provider));
  }

  public static ClientFactory create(a_2 provider) {
    return new ClientFactory(provider);
  }
}
