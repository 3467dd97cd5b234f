/*
 * Drives BoardManager against the app's real database under Robolectric. It builds the manager
 * through the same factories and providers the app wires, sharing one executor, settings object
 * and prefs. Every asynchronous call receives the probe, and the test takes each result with
 * probe.next() before the next step. The tests cover saving, reloading and editing a play with
 * frames; frame insertion on an empty list; the saved-board limit; and team swaps, team changes
 * and repair of a deleted starter on load.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;


import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardStateLoaderFactory;
import app.board.tasks.GetPlayerProvider;
import app.board.tasks.LoaderProvider;
import app.board.tasks.BoardLineupLoaderFactory;
import app.board.tasks.PlayersRepository;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.video.VideoFrame;
import com.ralsarex.coachboardbasket.data.video.VideoFrameMaps;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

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

@RunWith(RobolectricTestRunner.class)
public class BoardManagerTest {
    private final BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
    /**
     * Passed as the result callback to every load and save; next() hands back the value of the
     * latest call, such as "ok" or a BoardState.
     */
    private final Probe probe = new Probe();
    private final Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    /**
     * One settings object serves every manager() call in a test, so a team id set once is seen by
     * any manager built afterwards.
     */
    private final BoardSettings settings = new HawkBoardSettings();
    private DatabaseHelper db;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        App app = App.getInstance();
        // The app's repository is replaced with a lambda that does nothing for any name and
        // params.
        app.repository = (name, params) -> { };
        db = app.getDatabaseHelper();
        // This same prefs instance is handed to LoaderProvider, so saves made by the manager
        // change the board limit the tests read here.
        prefs = new AppPrefs(app.getSharedPreferences("prefs", 0));
    }

    /**
     * Each call builds a new BoardManager with its own DefaultLineupRepository. A second manager
     * therefore knows only what is in the database and settings, not the first manager's in-memory
     * state.
     */
    private BoardManager manager() {
        DefaultLineupRepository lineups = new DefaultLineupRepository(db, settings);
        return BoardManagerFactory.create(BoardLineupLoaderFactory.create(() -> executor, () -> lineups, () -> settings),
                BoardStateLoaderFactory.create(() -> executor, () -> new BoardRepository(db), () -> lineups, () -> settings, () -> db),
                () -> new PlayersRepository(executor, lineups), GetPlayerProvider.create(() -> executor, () -> lineups, () -> db),
                LoaderProvider.create(() -> executor, () -> settings, () -> prefs, () -> db),
                () -> new BoardUpdater(executor, db), () -> settings).get();
    }

    /**
     * What BoardPresenter puts into a frame: every field slot of both teams and the shown objects.
     */
    private static void addFrame(BoardManager manager) {
        List<VideoFramePlayer> players = new ArrayList<>();
        // Every slot of the players array is copied, invisible ones included; substitutes are not.
        for (PlayerOnBoard slot : manager.teamA.players) players.add(new VideoFramePlayer(slot));
        for (PlayerOnBoard slot : manager.teamB.players) players.add(new VideoFramePlayer(slot));
        List<VideoFrameObject> objects = new ArrayList<>();
        for (Object object : manager.getBoardObjects().values()) {
            if (!((BoardObject) object).isHidden()) objects.add(new VideoFrameObject((BoardObject) object));
        }
        manager.addFrame(manager.getFrameIndex(), players, objects, manager.getLines());
    }

    /**
     * Takes column and value pairs and counts the boards that match all of them. For example, six
     * arguments add three eq clauses, and and(3) joins those three.
     */
    private long boardsWith(Object... columnsAndValues) throws Exception {
        com.j256.ormlite.stmt.Where where = db.getBoardDao().queryBuilder().where();
        for (int i = 0; i < columnsAndValues.length; i += 2) where.eq((String) columnsAndValues[i], columnsAndValues[i + 1]);
        return where.and(columnsAndValues.length / 2).countOf();
    }

    @Test
    public void aPlayIsSavedLoadedBackAndEdited() throws Exception {
        BoardManager manager = manager();
        manager.loadLastBoard(probe);
        // The last board's result is taken before the board is changed, so both teams are filled
        // when players[0] is read.
        probe.next();
        PlayerOnBoard first = manager.teamA.players[0];
        assertEquals(5, manager.teamA.getPlayersOnBoard().stream().filter(p -> !p.isInvisible()).count());
        // Adds an object of type 3 at (10, 20); the last argument is the id that moveObject later
        // uses.
        manager.addObject(3, 10f, 20f, 101);
        manager.addTextObject("Go", 1, 14, 30f, 40f, 102);
        Line line = new Line(0, 1);
        line.addLinePoint(new PointF(1, 2));
        line.addLinePoint(new PointF(3, 4));
        manager.addLine(line);
        manager.movePlayer(50f, 60f, first);
        // Frame one holds the player at (50, 60), the object at (10, 20) and the two-point line.
        // Frame two, after the changes below, holds (70, 80), (15, 25) and no lines.
        addFrame(manager);
        manager.clearLines();
        manager.moveObject(15f, 25f, 101);
        manager.movePlayer(70f, 80f, first);
        addFrame(manager);
        // The first frame keeps its own line although the board's lines were cleared.
        assertEquals(1, ((VideoFrame) manager.getFrames().get(0)).getLines().size());

        // The folder is given as the string "2" and is checked in folder_id as the number 2. The
        // frames column holds the frame count, 2.
        manager.saveBoard(Collections.singletonList("2"), "Press", "Notes", "12", "A-B", picture, manager.getFrames(), probe);
        assertEquals("ok", probe.next());
        assertEquals(1, boardsWith("name", "Press", "notes", "Notes", "points", "12", "progressions", "A-B", "frames", 2, "folder_id", 2));
        int id = ((Board) db.getBoardDao().queryForEq("name", "Press").get(0)).getId();

        // A fresh manager loads by id, so every value asserted below comes back from the database.
        BoardManager loaded = manager();
        loaded.loadBoard(id, probe);
        BoardState state = probe.next();
        // The type-3 object and the "Go" text make two objects.
        assertEquals(2, state.getObjects().size());
        assertEquals(1, state.getTeamA().team.getId());
        PlayerOnBoard reloaded = loaded.teamA.players[0];
        assertEquals(first.getPlayerData().getId(), reloaded.getPlayerData().getId());
        // The live position is the last move, 70, while the first frame keeps 50.
        assertEquals(70f, reloaded.getX(), 0f);
        // With five starters, slots 0 to 4 are filled and slot 5 stays invisible.
        assertTrue(loaded.teamA.players[5].isInvisible());
        assertEquals(9, loaded.teamB.substitutes.length);
        List frames = loaded.getFrames();
        assertEquals(2, frames.size());
        Line savedLine = ((VideoFrame) frames.get(0)).getLines().get(0);
        assertEquals(2, savedLine.getPoints().size());
        assertEquals(0, ((VideoFrame) frames.get(1)).getLines().size());
        // Frame entries are matched to the reloaded player by his getAniObjID value.
        VideoFramePlayer before = VideoFrameMaps.playersById(((VideoFrame) frames.get(0)).getPlayers()).get(reloaded.getAniObjID());
        assertEquals(50f, before.getX(), 0f);
        BoardObject ball = (BoardObject) state.getObjects().stream().filter(o -> o.getType() == 3).findFirst().get();
        // The object's position in frame two is the moved one, 15, not the original 10.
        assertEquals(15f, VideoFrameMaps.objectsById(((VideoFrame) frames.get(1)).getObjects()).get(ball.getAniObjID()).getX(), 0f);

        // Edited over the same play, filed in folder 1 instead of 2; a second load does not add frames.
        for (BoardObject object : state.getObjects()) loaded.putObject(200 + object.getType(), object);
        loaded.addObject(5, 1f, 1f, 201);
        // updateBoard takes the frames before the picture, the reverse of saveBoard's order.
        loaded.updateBoard(id, Collections.singletonList(1), "Zone", "N", "14", "B-C", frames, picture, probe);
        assertEquals("ok", probe.next());
        assertEquals(1, boardsWith("id", id, "name", "Zone", "points", "14"));
        assertEquals(3, db.getBoard(id).getObjects().size());
        assertEquals(1, db.getBoardsInFolder(1).size());
        assertEquals(0, db.getBoardsInFolder(2).size());
        loaded.loadBoard(id, probe);
        probe.next();
        assertEquals(2, loaded.getFrames().size());
    }

    @Test
    public void framesGoAfterTheCurrentOneAndRemovingWithNoFramesDoesNothing() {
        BoardManager manager = manager();
        manager.removeFrame();
        manager.clearFrames();
        // removeFrame must do nothing when there are no frames, both before and after clearFrames.
        manager.removeFrame();
        for (int i = 0; i < 3; i++) manager.addFrame(i, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // The current index is past the last frame, so a lower index passed in still appends.
        manager.addFrame(0, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        assertEquals(4, manager.getFrames().size());
        assertEquals(4, manager.getFrameIndex());
    }

    @Test
    public void newPlaysCountTowardsTheLimit() throws Exception {
        BoardManager manager = manager();
        manager.loadLastBoard(probe);
        probe.next();
        for (int i = 0; i < 3; i++) {
            assertTrue(prefs.isUnderBoardLimit());
            manager.saveBoard(new ArrayList<>(), "Play " + i, "", "", "", picture, manager.getFrames(), probe);
            assertEquals("ok", probe.next());
        }
        assertFalse(prefs.isUnderBoardLimit());
        assertEquals(3, db.getBoardsInFolder(1).size());
    }

    @Test
    public void teamsAreSwappedChangedAndRepairedOnLoad() throws Exception {
        BoardManager manager = manager();
        manager.loadLastBoard(probe);
        probe.next();
        PlayerOnBoard starter = manager.teamA.players[0];
        PlayerOnBoard bench = manager.teamA.substitutes[0];
        manager.movePlayer(30f, 40f, starter);
        // The bench player takes the starter's slot and his position (30, 40), and the starter
        // moves to the bench.
        manager.swapPlayers(bench, starter);
        assertEquals(Arrays.asList(bench, starter), Arrays.asList(manager.teamA.players[0], manager.teamA.substitutes[0]));
        assertEquals(30f, bench.getX(), 0f);

        // Another team on side A takes the slots where they stand.
        db.addTeam("Hawks", 1, 3, null);
        // Pointing team A at the new team's id before loadPlayers makes side A reload with that
        // team.
        settings.setTeamAId(3);
        manager.loadPlayers(true, probe);
        probe.next();
        assertEquals(3, manager.teamA.team.getId());
        assertEquals(3, manager.teamA.players[0].getPlayerData().getTeam().getId());
        // The new team's first player stands where the old starter stood.
        assertEquals(30f, manager.teamA.players[0].getX(), 0f);

        // A starter deleted after saving is replaced by the first substitute, in his place.
        manager.saveBoard(new ArrayList<>(), "Hawks play", "", "", "", picture, manager.getFrames(), probe);
        probe.next();
        // The first substitute's id is noted before the starter is deleted, to check that this
        // substitute fills the slot on reload.
        int substitute = manager.teamA.substitutes[0].getPlayerData().getId();
        db.deletePlayer(manager.teamA.players[0].getPlayerData().getId());
        BoardManager loaded = manager();
        loaded.loadBoard(((Board) db.getBoardDao().queryForEq("name", "Hawks play").get(0)).getId(), probe);
        probe.next();
        assertEquals(substitute, loaded.teamA.players[0].getPlayerData().getId());
        assertEquals(30f, loaded.teamA.players[0].getX(), 0f);
    }
}
