/*
 * Tests BoardPresenter and the BoardManager taken from a MainActivity filled by the app's
 * injector, with both read out of private fields by reflection. The view is a dynamic proxy that
 * logs every call and hands back canned values. These are a fixed placement for place* methods,
 * increasing view ids for add* methods, a small bitmap for getFrameBitmap, false for isPlaying and
 * null otherwise. Each test drives presenter methods or posts EventBus events. Where work is
 * asynchronous it waits until a given call has been logged often enough, then checks both the call
 * log and the manager's state. The post helper clears the log first, so counts and waits cover
 * only the effects of that event.
 */
package app.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.preference.PreferenceManager;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.PlayerPlacement;
import com.ralsarex.coachboardbasket.ui.BoardScreen;
import com.ralsarex.coachboardbasket.ui.MainActivity;
import com.ralsarex.coachboardbasket.ui.tactics.model.Tactic;
import com.ralsarex.coachboardbasket.ui.tactics.model.TacticPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.board.AppPrefs;
import app.board.BoardManager;
import app.board.HawkBoardSettings;
import events.*;

/**
 * BoardPresenter and the BoardManager that the app's graph gives MainActivity, over a view that
 * records each call as "name[args]" (the last args of each name kept too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BoardPresenterTest {
    /**
     * Each entry is a method name, followed by "[" and the arguments' toString values when the
     * method has parameters.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Keeps only the most recent arguments for each method name, and null for methods without
     * parameters.
     */
    private final Map<String, Object[]> args = new HashMap<>();
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final AppPrefs prefs = new AppPrefs(PreferenceManager.getDefaultSharedPreferences(app));
    /**
     * Each add* call returns ++viewId, so the first view added gets 101. Tests read viewId right
     * after an add to learn the id of the view just created.
     */
    private int viewId = 100;
    private BoardPresenter presenter;
    private BoardManager board;

    @Before
    public void startOnTheDefaultBoard() throws Exception {
        MainActivity activity = new MainActivity();
        app.androidInjector().inject(activity);
        // Uses reflection because the injected presenter and its board manager are private fields.
        presenter = (BoardPresenter) field(activity, "presenter");
        board = (BoardManager) field(presenter, "boardData");
        presenter.attachView((BoardScreenView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{BoardScreenView.class}, (proxy, method, a) -> {
                    String name = method.getName();
                    // The proxy receives null arguments for methods with no parameters, so only
                    // the bare name is logged.
                    calls.add(a == null ? name : name + Arrays.toString(a));
                    args.put(name, a);
                    // Every placement comes back as (7, 8, 0), which is why team B's last player
                    // is later expected at x 7.
                    if (name.startsWith("place")) return new PlayerPlacement(7, 8, 0);
                    if (name.startsWith("add")) return ++viewId;
                    if (name.equals("getFrameBitmap")) return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                    // Any other method gets null, including the void ones.
                    return name.equals("isPlaying") ? false : null;
                }));
        // The default board has been placed once team B's eleven stub placements have been logged.
        presenter.loadLastGame();
        await("placeTeamBPlayerAtStub", 11);
    }

    @After
    public void stop() {
        presenter.onDestroy();
    }

    @Test
    public void startsOnTheDefaultLineupsAndLoadsSavedPlaysOnLoadGameEvent() throws Exception {
        assertTrue(calls.contains("setBoardAppearance[3, 1]"));
        assertEquals(11, count("placeTeamAPlayerAtStub"));
        assertEquals(2, board.teamB.team.getId());
        // The x of 7 comes from the proxy's canned placement, not from real layout.
        assertEquals(7, board.teamB.players[10].getX(), 0);

        presenter.addObject(3, 40, 50);
        presenter.addLine(new Line(1, 2));
        int id = save("Play");
        assertTrue(calls.contains("showError[" + app.getString(R.string.board_save_done) + "]"));
        // Loading re-creates the saved object through addObjectView, which moves viewId to the
        // reloaded object. That is why getObject(viewId) below has type 3.
        post(new LoadGameEvent(id, true, false));
        // count matches only "placeTeamBPlayer" or "placeTeamBPlayer[", so the earlier AtStub
        // calls do not count toward this wait.
        await("placeTeamBPlayer", 11);
        assertTrue(calls.containsAll(Arrays.asList("setEditMode[" + id + ", true]", "showBoardInfo[" + id + "]",
                "addObjectView[3, 40.0, 50.0, 0, 0]", "disableUndo")));
        assertEquals(1, count("drawLine"));
        assertEquals(3, board.getObject(viewId).getType());
        assertEquals(1, board.getLines().size());

        presenter.addVideoFrame();
        presenter.addVideoFrame();
        int play = save("Video");
        // The play has two frames, and loading it with the third flag true switches the view into
        // video mode with a frame count of 2.
        post(new LoadGameEvent(play, true, true));
        await("applyFramePlayers", 1);
        assertTrue(calls.containsAll(Arrays.asList("enterVideoMode", "setFrameCount[2, 0]", "showFrameCounter[2, 0]",
                "showVideoHint[CODE_EXPORT_ANIMATION]")));
        assertEquals(2, board.getFrames().size());
        // The second argument of applyFrameObjects is a map keyed by aniObjID, and it includes the
        // reloaded object.
        assertTrue(((Map) args.get("applyFrameObjects")[1]).containsKey(board.getObject(viewId).getAniObjID()));
        // With three saved boards, the play dialog for the loaded play still opens the save view
        // as showSaveBoard[play, true].
        prefs.setIntValue("saved_boards_count", 3);
        presenter.showPlayDialog();
        assertTrue(calls.contains("showSaveBoard[" + play + ", true]"));
    }

    @Test
    public void aFreeUserOverTheLimitMayEditButNotSaveANewPlay() throws Exception {
        // Saving a new play raises saved_boards_count from 0 to 1.
        int id = save("Play");
        assertEquals(1, prefs.getIntValue("saved_boards_count"));
        prefs.setIntValue("saved_boards_count", 3);
        calls.clear();
        presenter.playOrExport();
        presenter.showPlayDialog();
        // Over the limit on a board with nothing drawn, the first call logged is stopAnimation,
        // and the message dialog's third argument is CODE_NONE.
        assertEquals("stopAnimation", calls.get(0));
        assertEquals(VideoRequestCode.CODE_NONE, args.get("showMessageDialog")[2]);
        presenter.addLine(new Line(1, 2));
        presenter.addVideoFrame();
        presenter.addVideoFrame();
        calls.clear();
        presenter.showPlayDialog();
        presenter.showEditBoard(id);
        // Posted directly rather than through post, so the log keeps the calls from showPlayDialog
        // and showEditBoard and the list can be compared whole.
        EventBus.getDefault().post(new EditGameDetailsEvent(id, true));
        assertEquals(Arrays.asList("stopAnimation", "hideSubstitutes", "hideExtraObjects", "disableDrawing",
                "showSaveBoard[" + id + ", false]", "showSaveBoard[" + id + ", true]"), calls);

        // Editing an existing play succeeds over the limit. It renames the row and leaves
        // saved_boards_count at 3.
        post(new EditGameEvent(id, Arrays.asList("1"), "Renamed", "", "", "", false));
        await("setEditMode", 1);
        assertTrue(calls.contains("showError[" + app.getString(R.string.board_edit_done) + "]"));
        assertEquals("Renamed", app.getDatabaseHelper().getBoard(id).getName());
        assertEquals(3, prefs.getIntValue("saved_boards_count"));

        prefs.setUserPremium(true);
        calls.clear();
        presenter.playOrExport();
        presenter.showPlayDialog();
        // As a premium user, both dialogs open with id 0.
        assertTrue(calls.containsAll(Arrays.asList("showSaveBoard[0, false]", "showSaveBoard[0, true]")));
    }

    @Test
    public void objectsAndNotesAreAddedMovedTurnedResizedCopiedEditedAndDeleted() {
        presenter.addObject(3, 40, 50);
        int obj = viewId;
        // Each new view takes the next id from the proxy, so note is the id of the view just added
        // for the note.
        post(new NoteAddedEvent("Hi", 1, 2, new Point(60, 70)));
        int note = viewId;
        presenter.moveObject(90, 95, 40, 50, obj);
        presenter.rotateObject(obj);
        presenter.resizeObject(obj, 2);
        // The copy gets a new id through a second addNoteView and keeps the text "Hi". The later
        // edit goes to the original note only, which is why viewId still reads "Hi".
        presenter.duplicateObject(note);
        EventBus.getDefault().post(new NoteEditedEvent(note, "Ho", 0, 3));
        presenter.showObjectDetails(note);
        presenter.showObjectPopup(obj);
        presenter.removeObject(obj);
        assertTrue(calls.containsAll(Arrays.asList("addNoteView[Hi, 1, 2, 60.0, 70.0, 0, 0]",
                "moveObjectView[90, 95, " + obj + "]", "setObjectRotation[" + obj + ", 45]",
                "applyObjectScale[" + obj + ", 2]", "updateNote[" + note + ", Ho, 0, 3]",
                "showObjectPopup[" + obj + "]", "hideObject[" + obj + "]", "enableUndo")));
        assertEquals(2, count("addNoteView"));
        // showObjectDetails passes the manager's own object instance to editNote, not a copy.
        assertSame(board.getObject(note), args.get("editNote")[0]);
        BoardObject o = board.getObject(obj);
        // One rotation gives 45 degrees. removeObject marks the object hidden rather than dropping
        // it, so getObject still finds it.
        assertEquals(Arrays.asList(90f, 45, 2, true), Arrays.asList(o.getX(), o.getRotation(), o.getScale(), o.isHidden()));
        assertEquals("Ho", board.getObject(note).getNote());
        assertEquals("Hi", board.getObject(viewId).getNote());
    }

    @Test
    public void undoStepsBackEachActionAndRedoReplaysIt() {
        Line line = new Line(1, 2);
        presenter.addLine(line);
        presenter.addNote("Hi", 1, 2, 60, 70);
        int note = viewId;
        presenter.editNote(note, "Ho", 0, 3);
        PlayerOnBoard player = board.teamA.players[0];
        // Moves the first team A player from (7, 8) to (300, 200). Undo sends movePlayerView back
        // to 7 and 8 and keeps the last argument, 5.
        presenter.movePlayer(300, 200, 7, 8, 5, player);
        assertEquals(300, player.getX(), 0);
        calls.clear();
        // Four undos reverse the four actions in reverse order. Undoing the note's add hides the
        // note, undoing the edit restores "Hi", and the last undo leaves disableUndo as the final
        // call.
        for (int i = 0; i < 4; i++) {
            presenter.undo();
        }
        assertTrue(calls.containsAll(Arrays.asList("movePlayerView[7, 8, 5]", "updateNote[" + note + ", Hi, 1, 2]",
                "hideObject[" + note + "]", "undoLine", "enableRedo")));
        assertEquals("disableUndo", calls.get(calls.size() - 1));
        assertTrue(board.getLines().isEmpty());
        assertTrue(board.getObject(note).isHidden());

        // Redo replays in the original order. Two redos bring back the line and the visible note
        // with "Hi", and two more reapply the edit and the move and end with disableRedo.
        presenter.redo();
        presenter.redo();
        assertEquals(line, board.getLines().peek());
        assertEquals("Hi", board.getObject(note).getNote());
        assertFalse(board.getObject(note).isHidden());
        presenter.redo();
        presenter.redo();
        assertTrue(calls.containsAll(Arrays.asList("drawLine[" + line + "]", "showObject[" + note + "]",
                "updateNote[" + note + ", Ho, 0, 3]", "movePlayerView[300, 200, 5]", "disableRedo")));
        assertEquals("Ho", board.getObject(note).getNote());
    }

    @Test
    public void playersMoveAndOnlyAPremiumUserOpensTheBenchToSubstitute() {
        PlayerOnBoard field = board.teamA.players[1];
        PlayerOnBoard sub = board.teamA.substitutes[0];
        // Moving a field player stores the new coordinates on its PlayerOnBoard.
        presenter.updatePlayerPosition(300, 200, field);
        assertEquals(200, field.getY(), 0);
        calls.clear();
        // For a free user, opening the player picker only logs showPremium. For a premium user it
        // passes team B's substitutes as the second argument to showSubstitutes.
        presenter.showPlayerPicker(false);
        assertEquals(Arrays.asList("showPremium"), calls);
        prefs.setUserPremium(true);
        presenter.showPlayerPicker(false);
        assertSame(board.teamB.substitutes, args.get("showSubstitutes")[1]);
        // A team B substitute cannot replace a team A field player. A team A substitute can, and
        // it swaps places in the two arrays and takes the field player's x of 300.
        assertFalse(presenter.substituteIn(board.teamB.substitutes[0], field, 1, 0));
        assertTrue(presenter.substituteIn(sub, field, 1, 0));
        assertEquals(Arrays.asList(sub, field, 0, 1, 1, 1), Arrays.asList(args.get("animateSubstituteIn")));
        assertSame(sub, board.teamA.players[1]);
        assertSame(field, board.teamA.substitutes[0]);
        assertEquals(300, sub.getX(), 0);
        // substituteOut swaps the two players back, and the third and fourth animation arguments
        // come out as 1 and 0.
        assertTrue(presenter.substituteOut(sub, field, 0, 1));
        assertSame(field, board.teamA.players[1]);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(args.get("animateSubstituteOut")).subList(2, 4));
    }

    @Test
    public void linesToolsAndPanels() {
        calls.clear();
        // Each toggle hides the other two line panels and then shows its own. Each setter shows
        // the chosen value and then hides its panel, which gives the fixed fifteen-call order
        // below.
        presenter.toggleLineColors(false);
        presenter.setLineColor(4);
        presenter.toggleLineThicknesses(false);
        presenter.setLineThickness(2);
        presenter.toggleLineTypes(false);
        presenter.setLineType(1, 2, 3);
        assertEquals(Arrays.asList("hideLineTypes", "hideLineThicknesses", "showLineColors", "showLineColor[4]",
                "hideLineColors", "hideLineTypes", "hideLineColors", "showLineThicknesses", "showLineThickness[2]",
                "hideLineThicknesses", "hideLineColors", "hideLineThicknesses", "showLineTypes", "showLineType[1, 2, 3]",
                "hideLineTypes"), calls);
        presenter.addLine(new Line(1, 2));
        assertEquals(1, board.getLines().size());
        calls.clear();
        // Clearing all lines empties the stack and also disables undo.
        presenter.clearAllLines();
        assertTrue(board.getLines().isEmpty());
        assertTrue(calls.containsAll(Arrays.asList("disableUndo", "clearLines")));

        calls.clear();
        // Fixes the exact order of panel calls that opening and closing the extra objects, closing
        // the selection panel, the playbook and the settings produce.
        presenter.toggleExtraObjects(false);
        presenter.toggleExtraObjects(true);
        presenter.closeSelectionPanel(false);
        presenter.showPlaybook();
        presenter.showSettings();
        assertEquals(Arrays.asList("hideSubstitutes", "disableDrawing", "showExtraObjects", "hideExtraObjects",
                "hideSubstitutes", "hideExtraObjects", "enableDrawing", "hideSubstitutes", "hideExtraObjects",
                "disableDrawing", "showPlaybook", "hideSubstitutes", "showSettings"), calls);
    }

    @Test
    public void settingsEventsRestyleTheBoardAndAll22Players() {
        calls.clear();
        // The color event keeps the current mode 1, and the mode event then keeps color 5. Each
        // player call runs over indices 0 to 21, which gives 22 calls each.
        EventBus.getDefault().post(new BoardColorEvent(5));
        EventBus.getDefault().post(new BoardModeEvent(2));
        EventBus.getDefault().post(new PlayerSizeEvent(3));
        EventBus.getDefault().post(new PlayerStyleEvent(1));
        assertTrue(calls.containsAll(Arrays.asList("setBoardAppearance[5, 1]", "setNotesColor[5]",
                "setSubstitutesNameColor[5]", "setPlayerNameColor[21, 5]", "setBoardAppearance[5, 2]",
                "setPlayerSize[21, 3]", "setPlayerStyle[21, 1]")));
        assertEquals(Arrays.asList(22, 22, 22),
                Arrays.asList(count("setPlayerNameColor"), count("setPlayerSize"), count("setPlayerStyle")));
        assertEquals(5, presenter.getCurrentBoardColor());
        assertEquals(2, presenter.getCurrentBoardMode());
    }

    @Test
    public void framesPlayPauseAndExportOnlyForPremium() {
        // With no objects on the board, adding a frame only shows a message with
        // CODE_VIDEO_OBJECTS and stores no frame.
        presenter.addVideoFrame();
        assertEquals(VideoRequestCode.CODE_VIDEO_OBJECTS, args.get("showMessageDialog")[2]);
        assertTrue(board.getFrames().isEmpty());
        presenter.addObject(3, 40, 50);
        presenter.addVideoFrame();
        presenter.moveObject(90, 95, 40, 50, viewId);
        presenter.addVideoFrame();
        presenter.addVideoFrame();
        assertTrue(calls.containsAll(Arrays.asList("showVideoHint[CODE_ADD_SECOND_VIDEO_FRAME]",
                "showVideoHint[CODE_RUN_ANIMATION]", "setFrameCount[3, 3]", "disableDrawing")));
        // The first frame was captured before the move, so its object keeps x 40.
        assertEquals(40, board.getFrames().get(0).getObjects().get(0).getX(), 0);
        calls.clear();
        presenter.selectFrame(2);
        presenter.deleteCurrentFrame();
        // Selecting frame 2 logs the counter [3, 2], and the fifth and sixth logged calls after
        // the delete show 2 frames with frame 1 current.
        assertEquals(Arrays.asList("showFrameCounter[3, 2]", "setFrameCount[2, 1]", "showFrameCounter[2, 1]"),
                Arrays.asList(calls.get(0), calls.get(4), calls.get(5)));

        calls.clear();
        // A fresh play runs animateFrames over the manager's frame list with false as its fifth
        // argument, starting the counter at frame 0.
        presenter.playAnimation();
        await("animateFrames", 1);
        assertSame(board.getFrames(), args.get("animateFrames")[0]);
        assertEquals(false, args.get("animateFrames")[4]);
        assertTrue(calls.containsAll(Arrays.asList("showFrameCounter[2, 0]", "setPlaybackPaused[true]", "setFrameProgress[0]")));
        presenter.onPlaybackStarted();
        // After pausing at frame 1, playing again goes through playFrames, whose fifth argument is
        // 1.
        presenter.pauseAnimation(1);
        presenter.playAnimation();
        await("playFrames", 1);
        assertEquals(1, args.get("playFrames")[4]);
        assertTrue(calls.containsAll(Arrays.asList("setPlaybackRunning[true]", "setPlaybackStopped[true]")));

        calls.clear();
        presenter.toggleCourtView();
        prefs.setUserPremium(true);
        presenter.toggleCourtView();
        presenter.exportAnimation();
        await("animateFrames", 1);
        // The free user's toggleCourtView logs showPremium first. The export then runs
        // animateFrames with true as its fifth argument, in recording mode.
        assertEquals(Arrays.asList("showPremium", "showExportDialog", "setRecordingMode[true]"), calls.subList(0, 3));
        assertEquals(true, args.get("animateFrames")[4]);
        // Reset drops every frame, leaves video and recording mode and removes the object views.
        presenter.resetBoard();
        assertTrue(board.getFrames().isEmpty());
        assertTrue(calls.containsAll(Arrays.asList("exitVideoMode", "setRecordingMode[false]", "removeObjectViews")));
    }

    @Test
    public void teamTacticAndPlayerEventsReachTheirPlayers() throws Exception {
        Player first = board.teamA.players[0].getPlayerData();
        first.setName("Zed");
        // The name is changed in the database, and the event makes the presenter rebind slot 0
        // with a freshly read Player named "Zed".
        app.getDatabaseHelper().getPlayerDao().update(first);
        post(new PlayerEditedEvent(first.getId()));
        await("bindFieldPlayerData", 1);
        assertEquals(Arrays.asList(0, "Zed"), Arrays.asList(args.get("bindFieldPlayerData")[0],
                ((Player) args.get("bindFieldPlayerData")[1]).getName()));
        assertEquals("Zed", board.teamA.players[0].getPlayerData().getName());

        // Team 2's eleven players take slots 11 to 21, and each one gets setPlayerColors. The last
        // arguments, 6 and 4, come in the reverse of the event's order.
        post(new TeamColorChangedEvent(2, 4, 6));
        assertEquals(11, count("setPlayerColors"));
        assertTrue(calls.contains("setPlayerColors[21, 6, 4]"));
        // With a count of 3, team B's third player (slot 11 + 2 = 13) is shown and its fourth
        // (slot 14, index 3) is hidden.
        post(new TeamPlayersCountChangedEvent(2, 3));
        assertTrue(calls.containsAll(Arrays.asList("showPlayer[13]", "hidePlayer[14]")));
        assertTrue(board.teamB.players[3].isHidden());
        post(new TeamChangedEvent(true));
        await("bindFieldPlayer", 11);
        assertSame(board.teamA.players[10], args.get("bindFieldPlayer")[1]);
        post(new PlayersOrderChangedEvent(1));
        await("placeTeamAPlayer", 11);

        // A tactic with two players on a 1000 by 500 board centers the first player at (700, 330).
        // It shows slot 1, hides slot 2, removes eleven players and sets team A's count to 2.
        new HawkBoardSettings().setBoardSize(1000, 500);
        post(new TacticsAppliedEvent(new Tactic(Arrays.asList(new TacticPlayer(30, 18), new TacticPlayer(50, 38)))));
        assertTrue(calls.containsAll(Arrays.asList("centerPlayer[700, 330, 0]", "showPlayer[1]", "hidePlayer[2]")));
        assertEquals(11, count("removePlayer"));
        assertEquals(2, new HawkBoardSettings().getTeamAPlayersCount());
    }

    /**
     * Saves through the event, waits for hideProgress, and takes the last Board row as the id of
     * the play just saved.
     */
    private int save(String name) throws Exception {
        post(new SaveGameEvent(Arrays.asList("1"), name, "", "", "", false));
        await("hideProgress", 1);
        List<Board> boards = app.getDatabaseHelper().getBoardDao().queryForAll();
        return boards.get(boards.size() - 1).getId();
    }

    /**
     * Clears the log before posting, so counts and waits see only what this event causes.
     */
    private void post(Object event) {
        calls.clear();
        EventBus.getDefault().post(event);
    }

    /**
     * A call matches on its exact bare name or its name followed by "[", so "placeTeamBPlayer"
     * does not match "placeTeamBPlayerAtStub[...]".
     */
    private int count(String name) {
        return (int) calls.stream().filter(c -> c.equals(name) || c.startsWith(name + "[")).count();
    }

    private void await(String name, int n) {
        BoardScreen.await(() -> count(name) >= n);
    }

    /**
     * getDeclaredField looks only at the runtime class's own fields, not inherited ones, and
     * setAccessible opens private fields.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
