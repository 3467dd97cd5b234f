package transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory {
  private final Provider provider;

  public ClientFactory(Provider provider) {
    this.provider = provider;
  }

  /**
   * Reads the provider on every call before building the client.
   */
  @Override
  public SchedulerConfig get() {
    return provideClient((Clock) provider.get());
  }

  public static SchedulerConfig provideClient(Clock provider) {
    return Preconditions.checkNotNullFromProvides(ClientModule.newClient(provider));
  }

  public static ClientFactory create(Provider provider) {
    return new ClientFactory(provider);
  }
}
