package app.board.tasks;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import o5.a_2;

import repositories.DataRepository;
import threading.AppTaskExecutor;

/**
 * Builds a new GetPlayer on each get(). database is injected right after construction, because the
 * constructor takes only executor and repository.
 */
public final class GetPlayerProvider implements a_2<GetPlayer> {
  private final a_2<AppTaskExecutor> executorProvider;

  private final a_2<DataRepository> repositoryProvider;

  private final a_2<DatabaseHelper> databaseProvider;

  public GetPlayerProvider(a_2<AppTaskExecutor> executorProvider,
      a_2<DataRepository> repositoryProvider, a_2<DatabaseHelper> databaseProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GetPlayer get() {
    GetPlayer instance = newInstance(executorProvider.get(), repositoryProvider.get());
    // Without this, database stays null and getPlayer's task fails on first use.
    GetPlayerInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static GetPlayerProvider create(a_2<AppTaskExecutor> executorProvider,
      a_2<DataRepository> repositoryProvider, a_2<DatabaseHelper> databaseProvider) {
    return new GetPlayerProvider(executorProvider, repositoryProvider, databaseProvider);
  }

  public static GetPlayer newInstance(AppTaskExecutor executor, DataRepository repository) {
    return new GetPlayer(executor, repository);
  }
}
