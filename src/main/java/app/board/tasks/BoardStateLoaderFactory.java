/*
 * Provider that builds a new BoardStateLoader on each get call from five raw providers. Four
 * supply the constructor arguments, and the fifth supplies the DatabaseHelper, which is injected
 * right after construction. The create method is a static shortcut for the constructor.
 */
package app.board.tasks;

import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import executor.TaskExecutor;
import javax.inject.Provider;
import repository.BoardRepository;
import repository.DefaultLineupRepository;

public final class BoardStateLoaderFactory implements Provider {
    /**
     * The providers are untyped, so the type of each value is checked only by the casts in get.
     */
    private final Provider executorProvider;

    private final Provider boardRepositoryProvider;

    private final Provider defaultLineupsProvider;

    private final Provider settingsProvider;

    private final Provider databaseProvider;

    public BoardStateLoaderFactory(Provider executorProvider, Provider boardRepositoryProvider, Provider defaultLineupsProvider, Provider settingsProvider, Provider databaseProvider) {
        this.executorProvider = executorProvider;
        this.boardRepositoryProvider = boardRepositoryProvider;
        this.defaultLineupsProvider = defaultLineupsProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Same as calling the constructor with the same five providers.
     */
    public static BoardStateLoaderFactory create(Provider executorProvider, Provider boardRepositoryProvider, Provider defaultLineupsProvider, Provider settingsProvider, Provider databaseProvider) {
        return new BoardStateLoaderFactory(executorProvider, boardRepositoryProvider, defaultLineupsProvider, settingsProvider, databaseProvider);
    }

    @Override
    public BoardStateLoader get() {
        // Each provider must yield the type it is cast to; otherwise the cast throws a
        // ClassCastException here, at get time.
        BoardStateLoader instance = new BoardStateLoader((TaskExecutor) executorProvider.get(), (BoardRepository) boardRepositoryProvider.get(), (DefaultLineupRepository) defaultLineupsProvider.get(), (BoardSettings) settingsProvider.get());
        // The database is set before the instance is returned, so a loader obtained from get can
        // run loadBoard straight away.
        BoardStateLoaderInjector.injectDatabase(instance, (DatabaseHelper) databaseProvider.get());
        return instance;
    }
}
