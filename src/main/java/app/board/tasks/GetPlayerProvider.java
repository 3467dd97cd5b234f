/*
 * Supplies GetPlayer instances by building each one from an executor and a lineup repository, then
 * injecting the database helper through GetPlayerInjector. The constructor gets two of the
 * dependencies and the field gets the third, so this two-step order is fixed. Each call to get
 * asks all three providers again.
 */
package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import javax.inject.Provider;

import repository.DefaultLineupRepository;
import threading.AppTaskExecutor;

public final class GetPlayerProvider implements Provider<GetPlayer> {
  private final Provider<AppTaskExecutor> executorProvider;

  private final Provider<DefaultLineupRepository> repositoryProvider;

  private final Provider<DatabaseHelper> databaseProvider;

  public GetPlayerProvider(Provider<AppTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<DatabaseHelper> databaseProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GetPlayer get() {
    // The instance has no database helper yet at this point; the next line must run before any
    // task uses it.
    GetPlayer instance = newInstance(executorProvider.get(), repositoryProvider.get());
    GetPlayerInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static GetPlayerProvider create(Provider<AppTaskExecutor> executorProvider,
      Provider<DefaultLineupRepository> repositoryProvider, Provider<DatabaseHelper> databaseProvider) {
    return new GetPlayerProvider(executorProvider, repositoryProvider, databaseProvider);
  }

  /**
   * Builds a GetPlayer without its database helper; callers of this must inject it themselves.
   */
  public static GetPlayer newInstance(AppTaskExecutor executor, DefaultLineupRepository repository) {
    return new GetPlayer(executor, repository);
  }
}
