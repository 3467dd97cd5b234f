/*
 * Provider that creates a new BoardSaver on each get call. The executor and a BoardSettings go to
 * the constructor, and the AppPrefs and DatabaseHelper are then injected through LoaderInjector.
 * All four providers are untyped and their values are cast in get.
 */
package app.board.tasks;

import app.board.AppPrefs;
import app.board.BoardSettings;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;

import executor.TaskExecutor;
import javax.inject.Provider;

public final class LoaderProvider implements Provider {
    private final Provider executorProvider;

    private final Provider repositoryProvider;

    private final Provider cacheProvider;

    private final Provider databaseProvider;

    public LoaderProvider(Provider executorProvider, Provider repositoryProvider, Provider cacheProvider, Provider databaseProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.databaseProvider = databaseProvider;
    }

    public static LoaderProvider create(Provider executorProvider, Provider repositoryProvider, Provider cacheProvider, Provider databaseProvider) {
        return new LoaderProvider(executorProvider, repositoryProvider, cacheProvider, databaseProvider);
    }

    @Override
    public BoardSaver get() {
        // repositoryProvider must supply a BoardSettings and cacheProvider an AppPrefs, or the
        // casts in get throw a ClassCastException.
        BoardSaver instance = new BoardSaver((TaskExecutor) executorProvider.get(), (BoardSettings) repositoryProvider.get());
        // Both injections happen before the instance is returned, so callers never see a
        // BoardSaver with these fields unset.
        LoaderInjector.injectSource(instance, (AppPrefs) cacheProvider.get());
        LoaderInjector.injectDatabase(instance, (DatabaseHelper) databaseProvider.get());
        return instance;
    }
}
