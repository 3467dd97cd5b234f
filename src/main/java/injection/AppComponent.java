/*
 * Builds the app's dependencies by hand and plugs them into dagger's Android injection. inject
 * creates one component per App and registers only a MainActivity injector. Injecting a
 * MainActivity builds its presenter, prefs and dialogs, then registers injectors for the fragments
 * that activity hosts. App-wide objects live in fields, while repositories and tasks are made anew
 * on each injection through Provider lambdas and small helper methods.
 */
package injection;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.app.AppInjectorHelper;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.ui.MainActivity;
import com.ralsarex.coachboardbasket.ui.MainActivityInjector;
import com.ralsarex.coachboardbasket.ui.board_details.BoardDetailsFragment;
import com.ralsarex.coachboardbasket.ui.board_details.BoardDetailsFragmentInjector;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditBoardDialogFragmentInjector;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditNoteDialogFragment;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditNoteDialogFragmentInjector;
import com.ralsarex.coachboardbasket.ui.saved_boards.PlaybookFragment;
import com.ralsarex.coachboardbasket.ui.saved_boards.PlaybookFragmentInjector;
import com.ralsarex.coachboardbasket.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboardbasket.ui.teams.team_players.AddPlayerFragmentInjector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import app.board.AppPrefs;
import app.board.BoardManagerFactory;
import app.board.BoardSettings;
import app.board.HawkBoardSettings;
import app.board.IntPrefs;
import app.board.tasks.*;
import app.contracts.BoardActionHistory;
import app.contracts.BoardObjectPresenter;
import app.contracts.BoardPresenter;
import app.contracts.FolderPresenter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import executor.BackgroundTaskExecutor;
import premium.PremiumDialogs;
import repository.BoardRepository;
import repository.DefaultLineupRepository;

/**
 * The app's object graph, written out as dagger would generate it (no annotation processor runs).
 * App-wide: the database, one executor, the Hawk board settings and the prefs. Each MainActivity
 * gets a new presenter over a new BoardManager; each fragment new tasks, through the tree's own
 * factories, providers and injectors.
 */
public final class AppComponent {
    /**
     * Each get calls app.getDatabaseHelper again; no helper is cached in this component.
     */
    private final Provider<DatabaseHelper> database;
    /**
     * One executor for the whole component, so every task built below queues on the same single
     * background thread.
     */
    private final BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
    /**
     * Always returns the same executor instance, so factories that take a Provider never create
     * extra executors.
     */
    private final Provider<BackgroundTaskExecutor> executorProvider = () -> executor;
    /**
     * One settings instance is handed to the presenter, the activity and every lineup repository.
     */
    private final BoardSettings settings = new HawkBoardSettings();
    private final Provider<BoardSettings> settingsProvider = () -> settings;
    /**
     * Each get builds a new DefaultLineupRepository over the current database helper and the
     * shared settings.
     */
    private final Provider<DefaultLineupRepository> lineups;
    private final AppPrefs appPrefs;
    private final IntPrefs intPrefs;

    /**
     * AppPrefs and IntPrefs both wrap the same default SharedPreferences of the app.
     */
    private AppComponent(App app) {
        database = app::getDatabaseHelper;
        lineups = () -> new DefaultLineupRepository(database.get(), settings);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        appPrefs = new AppPrefs(prefs);
        intPrefs = new IntPrefs(prefs);
    }

    /**
     * Only MainActivity is registered at the app level; fragment injectors are registered per
     * activity in injectMainActivity.
     */
    public static void inject(App app) {
        AppComponent component = new AppComponent(app);
        Map<Class<?>, Consumer<?>> injectors = new HashMap<>();
        injectors.put(MainActivity.class, (Consumer<MainActivity>) component::injectMainActivity);
        AppInjectorHelper.injectAndroidInjector(app, dispatching(injectors));
    }

    /**
     * Turns each type-to-consumer pair into dagger's factory chain: the provider yields a factory,
     * the factory ignores the instance it is given and yields an injector, and that injector
     * passes its target to the consumer. The raw Consumer cast is needed because the map holds
     * Consumer<?> values. No string-keyed factories are registered, hence the empty map.
     */
    private static DispatchingAndroidInjector dispatching(Map<Class<?>, Consumer<?>> injectors) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        injectors.forEach((type, injector) -> factories.put(type,
                () -> instance -> target -> ((Consumer) injector).accept(target)));
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /**
     * Builds a fresh graph for each activity: a new BoardPresenter over a new BoardManager whose
     * loaders, repositories and updater come from providers, together with the shared prefs and
     * settings.
     */
    private void injectMainActivity(MainActivity activity) {
        // Each get creates a new BoardRepository; the board state loader receives it as a
        // provider.
        Provider<BoardRepository> boards = () -> new BoardRepository(database.get());
        // BoardManagerFactory.create returns a provider whose get is called once here, so the
        // presenter holds a single manager; a new BoardActionHistory is made for each activity.
        MainActivityInjector.injectPresenter(activity, new BoardPresenter(settings, BoardManagerFactory.create(
                BoardLineupLoaderFactory.create(executorProvider, lineups, settingsProvider),
                BoardStateLoaderFactory.create(executorProvider, boards, lineups, settingsProvider, database),
                () -> new PlayersRepository(executor, lineups.get()),
                GetPlayerProvider.create(executorProvider::get, lineups, database),
                LoaderProvider.create(executorProvider, settingsProvider, () -> appPrefs, database),
                () -> new BoardUpdater(executor, database.get()),
                settingsProvider).get(), new BoardActionHistory(), appPrefs));
        MainActivityInjector.injectAppPrefs(activity, appPrefs);
        MainActivityInjector.injectIntPrefs(activity, intPrefs);
        MainActivityInjector.injectBoardSettings(activity, settings);
        // PremiumDialogs holds this activity, so a new one is created for each activity rather
        // than kept in a field.
        MainActivityInjector.injectDialogs(activity, new PremiumDialogs(activity));
        // These fragment injectors belong to this activity's own DispatchingAndroidInjector; a
        // fragment type missing from this map has no injector here.
        Map<Class<?>, Consumer<?>> injectors = new HashMap<>();
        injectors.put(SaveEditBoardDialogFragment.class, (Consumer<SaveEditBoardDialogFragment>) this::injectSaveEditBoard);
        injectors.put(PlaybookFragment.class, (Consumer<PlaybookFragment>) this::injectPlaybook);
        // BoardDetailsFragment needs only a board load task, so its injector is written inline.
        injectors.put(BoardDetailsFragment.class, (Consumer<BoardDetailsFragment>) fragment ->
                BoardDetailsFragmentInjector.injectBoardLoadTask(fragment, boardLoadTask()));
        injectors.put(SaveEditNoteDialogFragment.class, (Consumer<SaveEditNoteDialogFragment>) this::injectSaveEditNote);
        injectors.put(AddPlayerFragment.class, (Consumer<AddPlayerFragment>) this::injectAddPlayer);
        MainActivityInjector.injectAndroidInjector(activity, dispatching(injectors));
    }

    /**
     * The presenter gets its own LoadAll, BoardLoadTask and BoardUpdater, and the dialog gets a
     * separate FolderAddTask.
     */
    private void injectSaveEditBoard(SaveEditBoardDialogFragment fragment) {
        SaveEditBoardDialogFragmentInjector.injectPresenter(fragment,
                new FolderPresenter(loadAll(), boardLoadTask(), new BoardUpdater(executor, database.get())));
        SaveEditBoardDialogFragmentInjector.injectFolderAddTask(fragment, folderAddTask());
    }

    /**
     * One BoardRepository is shared by this fragment's list loader and its delete task.
     */
    private void injectPlaybook(PlaybookFragment fragment) {
        BoardRepository boards = new BoardRepository(database.get());
        PlaybookFragmentInjector.injectLoadAll(fragment, loadAll());
        PlaybookFragmentInjector.injectBoardListLoader(fragment, new BoardListLoader(executor, boards));
        // DeleteBoard is made by its factory with the executor, and its database is set afterwards
        // by field injection before the fragment receives it; the other tasks below follow the
        // same two steps.
        DeleteBoard deleteBoard = DeleteBoardFactory.newInstance(executor, boards);
        DeleteBoardInjector.injectDatabase(deleteBoard, database.get());
        PlaybookFragmentInjector.injectDeleteBoard(fragment, deleteBoard);
        PlaybookFragmentInjector.injectFolderAddTask(fragment, folderAddTask());
        PlaybookFragmentInjector.injectAppPrefs(fragment, appPrefs);
    }

    private void injectSaveEditNote(SaveEditNoteDialogFragment fragment) {
        // AddTeamHost takes the executor at construction and the database helper afterwards.
        AddTeamHost addTeamHost = AddTeamHostFactory.newInstance(executor);
        AddTeamHostInjector.injectDatabase(addTeamHost, database.get());
        SaveEditNoteDialogFragmentInjector.injectPresenter(fragment,
                new BoardObjectPresenter(addTeamHost, new PlayersRepository(executor, lineups.get())));
    }

    /**
     * GetPlayerProvider.create returns a provider whose get is called at once, giving this
     * fragment its own instance.
     */
    private void injectAddPlayer(AddPlayerFragment fragment) {
        AddPlayerFragmentInjector.injectGetPlayer(fragment, GetPlayerProvider.create(executorProvider::get, lineups, database).get());
        AddPlayerFragmentInjector.injectGetPositions(fragment, new GetPositions(executor, lineups.get()));
        PlayerUpdateTask update = PlayerUpdateTaskFactory.create(executor);
        PlayerUpdateTaskInjector.injectDatabase(update, database.get());
        AddPlayerFragmentInjector.injectPlayerUpdateTask(fragment, update);
    }

    /**
     * Helpers for tasks that several fragments need; each call builds a new task over the shared
     * executor and the current database helper.
     */
    private LoadAll loadAll() {
        LoadAll task = LoadAllFactory.newInstance(executor);
        LoadAllInjector.injectDatabase(task, database.get());
        return task;
    }

    private BoardLoadTask boardLoadTask() {
        BoardLoadTask task = BoardLoadTaskFactory.create(executor);
        BoardLoadTaskInjector.injectDatabase(task, database.get());
        return task;
    }

    private FolderAddTask folderAddTask() {
        FolderAddTask task = FolderAddTaskFactory.create(executor);
        FolderAddTaskInjector.injectDatabase(task, database.get());
        return task;
    }
}
