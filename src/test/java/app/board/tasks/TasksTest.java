/*
 * Runs each board task against the App's own Robolectric database. Each task comes from a factory
 * or provider, gets the DatabaseHelper through an injector or a supplier, and reports to the
 * shared Probe. Each test starts a task, reads its report with probe.next() in the order it was
 * submitted, and then checks the rows through DAO counts. The app's repository hook is replaced so
 * that only event names are recorded, which lets each test assert exactly which actions raise an
 * event and which do not.
 */
package app.board.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.board.HawkBoardSettings;
import app.board.Probe;
import app.moreapps.MoreAppsPresenter;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;
import com.ralsarex.coachboardbasket.ui.more_apps.utils.MyAppsAssetLoader;

import executor.BackgroundTaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.BoardRepository;
import repository.DefaultLineupRepository;
import results.BoardDeletionResult;
import storage.BoardStorage;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * All tasks in a test share this one executor, and the tests rely on reports coming back in
     * the order the tasks were submitted.
     */
    private final BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
    private final Probe probe = new Probe();
    private final List<String> events = new ArrayList<>();
    private App app;
    private DatabaseHelper db;
    private DefaultLineupRepository lineups;

    @Before
    public void setUp() {
        app = App.getInstance();
        // Replaces the app's repository with a lambda that keeps only the event name and ignores
        // its params. The events assertions compare against this list.
        app.repository = (name, params) -> events.add(name);
        db = app.getDatabaseHelper();
        lineups = new DefaultLineupRepository(db, new HawkBoardSettings());
    }

    /**
     * Counts rows in the Player table when table is "Player" and in the Position table for any
     * other name. The arguments come in column and value pairs, and each pair adds one eq clause.
     * An odd number of arguments throws ArrayIndexOutOfBoundsException when it reads i + 1.
     */
    private long count(String table, Object... columnsAndValues) throws Exception {
        com.j256.ormlite.stmt.Where where = (table.equals("Player") ? db.getPlayerDao() : db.getPositionDao()).queryBuilder().where();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            where.eq((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // and(n) joins the last n clauses. For example, name, teamId and positionID give three eq
        // clauses and and(3).
        return where.and(columnsAndValues.length / 2).countOf();
    }

    @Test
    public void playersAreAddedFetchedUpdatedAndReordered() throws Exception {
        AddPlayer add = AddPlayerFactory.newInstance(executor);
        AddPlayerInjector.injectDatabase(add, db);
        // The count below reads back name "Zed", teamId 2 and positionID 3, which ties those
        // arguments to their columns.
        add.addPlayer(probe, "Zed", 23, "quick", 2, null, 3);
        assertEquals("ok", probe.next());
        assertEquals(1, count("Player", "name", "Zed", "teamId", 2, "positionID", 3));
        // Team 99 is not one of the fresh database's teams 1 and 2, so this add fails. The events
        // list still holding a single name shows that a failed add raises no event.
        add.addPlayer(probe, "Nobody", 1, "", 99, null, 1);
        assertTrue(probe.<String>next().startsWith("error"));
        assertEquals(Collections.singletonList("player_added"), events);

        // The generated id is only known after the insert, so it is looked up by name.
        int id = ((Player) db.getPlayerDao().queryForEq("name", "Zed").get(0)).getId();
        GetPlayerProvider.create(() -> executor, () -> lineups, () -> db).get().getPlayer(probe, id);
        Player zed = probe.next();
        assertEquals(2, zed.getTeam().getId());

        zed.setName("Zoe");
        PlayerUpdateTask update = PlayerUpdateTaskFactory.create(executor);
        PlayerUpdateTaskInjector.injectDatabase(update, db);
        update.updatePlayer(probe, zed);
        assertEquals("ok", probe.next());
        assertEquals(1, count("Player", "name", "Zoe"));

        List<Player> team = db.getPlayersOfTeam(1);
        // Reverses team 1's stored order and saves it. The check below expects the first player
        // read back to be the one that was previously last, so getPlayersOfTeam returns players in
        // their saved order.
        Collections.reverse(team);
        ReorderPlayers reorder = ReorderPlayersFactory.newInstance(executor);
        ReorderPlayersInjector.injectDatabase(reorder, db);
        reorder.reorderPlayers(probe, team, 0);
        assertEquals("ok", probe.next());
        assertEquals(team.get(0).getId(), ((Player) db.getPlayersOfTeam(1).get(0)).getId());
    }

    @Test
    public void positionsAndTeamsAreAddedAndUpdated() throws Exception {
        AddPosition add = AddPositionFactory.newInstance(executor);
        AddPositionInjector.injectDatabase(add, db);
        // The fresh database has five positions, so after this add the list for team 1 has six,
        // and the new row takes id 6, which the get and update below use.
        add.addPosition(probe, "Wing", 5);
        assertEquals("ok", probe.next());
        new GetPositions(executor, lineups).loadPositions(probe, 1);
        assertEquals(6, probe.<List>next().size());
        GetPosition get = GetPositionFactory.newInstance(executor);
        GetPositionInjector.injectDatabase(get, db);
        get.getPosition(probe, 6);
        assertNotNull(probe.next());
        PositionUpdateTask place = PositionUpdateTaskFactory.create(executor);
        PositionUpdateTaskInjector.injectDatabase(place, db);
        // Renames position 6 and gives it order 7. The count checks both columns together.
        place.updatePosition(probe, "Wingman", 7, 6);
        assertEquals("ok", probe.next());
        assertEquals(1, count("Position", "name", "Wingman", "posOrder", 7));

        AddTeam team = AddTeamFactory.newInstance(executor);
        AddTeamInjector.injectDatabase(team, db);
        // Hawks becomes team 3 after the two default teams. The check for 20 players shows that
        // adding a team also creates its 20 players, as the default teams have.
        team.addTeam(probe, "Hawks", 2, 5, null);
        assertEquals("ok", probe.next());
        assertEquals(20, db.getPlayersOfTeam(3).size());
        TeamUpdateTask save = TeamUpdateTaskFactory.create(executor);
        TeamUpdateTaskInjector.injectDatabase(save, db);
        // The asserts below read shape 3 and color 6 back from the arguments passed here.
        save.updateTeam(probe, 3, "Eagles", 3, 6, null);
        assertEquals("ok", probe.next());
        assertEquals(3, db.getTeam(3).getShape());
        assertEquals(6, db.getTeam(3).getColor());
        // Only the two add tasks raise events. The update of the position and the update of the
        // team add nothing.
        assertEquals(Arrays.asList("position_added", "team_added"), events);
    }

    @Test
    public void foldersAndBoardsAreFiledListedAndDeleted() throws Exception {
        FolderAddTask addFolder = FolderAddTaskFactory.create(executor);
        FolderAddTaskInjector.injectDatabase(addFolder, db);
        // With the two default folders, the new folder "Zone" makes three, which is what loadAll
        // reports.
        addFolder.addFolder(probe, "Zone");
        assertEquals("ok", probe.next());
        LoadAll loadAll = LoadAllFactory.newInstance(executor);
        LoadAllInjector.injectDatabase(loadAll, db);
        loadAll.loadAll(probe);
        assertEquals(3, probe.<List>next().size());

        Board board = new Board();
        board.setName("Press");
        // The board is inserted straight through the DAO, so no event is raised for it.
        db.getBoardDao().create(board);
        FolderEntryAddTask file = FolderEntryAddTaskFactory.create(executor);
        FolderEntryAddTaskInjector.injectDatabase(file, db);
        // Both filings are queued before either report is read, into folders 1 and 3. The two "ok"
        // reports arrive in submission order.
        file.addBoardToFolder(probe, board, 1, 0);
        file.addBoardToFolder(probe, board, 3, 0);
        assertEquals("ok", probe.next());
        assertEquals("ok", probe.next());
        BoardLoadTask load = BoardLoadTaskFactory.create(executor);
        BoardLoadTaskInjector.injectDatabase(load, db);
        // Probe keeps only the entry list from this callback. There are two entries, one for each
        // folder the board was filed in.
        load.loadBoard(probe, board.getId());
        assertEquals(2, probe.<List>next().size());
        BoardListLoader list = new BoardListLoader(executor, new BoardRepository(db));
        // Two loads are queued. The first report is the list of boards in folder 3 and the second
        // is the list for the given ids, and each holds the single board.
        list.loadInFolder(probe, 3);
        list.loadFor(probe, Collections.singletonList(board.getId()));
        assertEquals(1, probe.<List>next().size());
        assertEquals(1, probe.<List>next().size());

        // Writes a 4x4 image for the board so the test can check whether deletion keeps or removes
        // the file.
        BoardStorage.save(app, board.getId(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        board = db.getBoard(board.getId());
        DeleteBoard delete = DeleteBoardFactory.newInstance(executor, new BoardRepository(db));
        DeleteBoardInjector.injectDatabase(delete, db);
        // The board is still filed in folder 1, so removing it from folder 3 does not delete it
        // completely and its image file stays.
        delete.deleteBoard(probe, board, 3);
        assertFalse(probe.<BoardDeletionResult>next().isDeletedCompletely());
        assertTrue(BoardStorage.file(app, board.getId()).exists());
        // Folder 1 was its last folder, so this time the deletion is complete and the image file
        // is removed too.
        delete.deleteBoard(probe, board, 1);
        assertTrue(probe.<BoardDeletionResult>next().isDeletedCompletely());
        assertFalse(BoardStorage.file(app, board.getId()).exists());
        list.loadAll(probe);
        assertEquals(0, probe.<List>next().size());
        // Both deletions raise "play_deleted", the partial one as well. The board and filing tasks
        // raise none.
        assertEquals(Arrays.asList("folder_added", "play_deleted", "play_deleted"), events);

        // A failing query reaches the caller with its own message.
        db.getBoardDao().create(board);
        // With FolderEntry gone, the next board load fails inside the database layer, and its
        // message, naming the table, reaches onError(String).
        db.getWritableDatabase().execSQL("DROP TABLE FolderEntry");
        load.loadBoard(probe, board.getId());
        assertTrue(probe.<String>next().contains("FolderEntry"));
        db.getWritableDatabase().execSQL("DROP TABLE Folder");
        loadAll.loadAll(probe);
        // The message passed on from the failed folder query contains the SQL text itself.
        assertTrue(probe.<String>next().contains("SELECT * FROM `Folder`"));
    }

    @Test
    public void lineupsLoadTheChosenTeams() throws Exception {
        // Builds the loader from suppliers. The asserts show team A is team 1 and team B is team
        // 2, each with 11 field slots, of which five of team A's are visible.
        BoardLineupLoaderFactory.create(() -> executor, () -> lineups, HawkBoardSettings::new).get().loadBoardLineups(probe);
        BoardState state = probe.next();
        assertEquals(1, state.getTeamA().team.getId());
        assertEquals(2, state.getTeamB().team.getId());
        assertEquals(11, state.getTeamA().players.length);
        assertEquals(5, state.getTeamA().getPlayersOnBoard().stream().filter(p -> !p.isInvisible()).count());
        assertTrue(state.getTeamB().substitutes[8].isSubstitute());

        // No board 42 exists in this database, so the state load reports an error.
        BoardStateLoaderFactory.create(() -> executor, () -> new BoardRepository(db), () -> lineups,
                HawkBoardSettings::new, () -> db).get().loadBoard(probe, 42);
        assertTrue(probe.<String>next().startsWith("error"));
    }

    @Test
    public void moreAppsComeFromTheAsset() throws Exception {
        // Uses the real asset loader, so the first app's package name comes from the bundled
        // asset.
        MoreAppsPresenter presenter = new MoreAppsPresenter(new LoadAppAssets(executor, new MyAppsAssetLoader(app)));
        presenter.setListener(probe);
        presenter.loadApps();
        assertEquals("com.example.app1", probe.<List<MyApp>>next().get(0).getPackageName());

        // This loader's loadApps throws. The presenter turns the exception's message into an
        // onError(String) call, which Probe records as "error: unreadable".
        presenter = new MoreAppsPresenter(new LoadAppAssets(executor, new MyAppsAssetLoader(app) {
            @Override
            public List<MyApp> loadApps() {
                throw new IllegalStateException("unreadable");
            }
        }));
        presenter.setListener(probe);
        presenter.loadApps();
        assertEquals("error: unreadable", probe.next());
    }
}
