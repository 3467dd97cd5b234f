package app.board.tasks;

import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import executor.TaskExecutor;
import inject.InstanceProvider;
import repository.BoardRepository;
import repository.DefaultLineupRepository;

/**
 * Provider that builds a new BoardStateLoader on each get(). Four values go to the constructor;
 * the database is injected afterwards.
 */
public final class BoardStateLoaderFactory implements InstanceProvider {
    private final InstanceProvider executorProvider;

    private final InstanceProvider lineupRepositoryProvider;

    private final InstanceProvider lineRepositoryProvider;

    private final InstanceProvider settingsProvider;

    private final InstanceProvider databaseProvider;

    public BoardStateLoaderFactory(InstanceProvider executorProvider, InstanceProvider lineupRepositoryProvider, InstanceProvider lineRepositoryProvider, InstanceProvider settingsProvider, InstanceProvider databaseProvider) {
        this.executorProvider = executorProvider;
        this.lineupRepositoryProvider = lineupRepositoryProvider;
        this.lineRepositoryProvider = lineRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
    }

    public static BoardStateLoaderFactory create(InstanceProvider executorProvider, InstanceProvider lineupRepositoryProvider, InstanceProvider lineRepositoryProvider, InstanceProvider settingsProvider, InstanceProvider databaseProvider) {
        return new BoardStateLoaderFactory(executorProvider, lineupRepositoryProvider, lineRepositoryProvider, settingsProvider, databaseProvider);
    }

    @Override
    public BoardStateLoader get() {
        // Argument order must match the constructor: executor, BoardRepository,
        // DefaultLineupRepository, BoardSettings. A provider of the wrong type fails its cast
        // here.
        BoardStateLoader instance = new BoardStateLoader((TaskExecutor) executorProvider.get(), (BoardRepository) lineupRepositoryProvider.get(), (DefaultLineupRepository) lineRepositoryProvider.get(), (BoardSettings) settingsProvider.get());
        // Injected before return, so a loader from this provider has databaseHelper set before
        // loadBoard can be called.
        BoardStateLoaderInjector.injectDatabase(instance, (DatabaseHelper) databaseProvider.get());
        return instance;
    }
}
