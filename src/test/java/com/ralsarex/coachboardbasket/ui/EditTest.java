/*
 * Exercises the board's editing under Robolectric. Each test starts MainActivity through
 * BoardScreen and feeds gestures as synthetic MotionEvents and DragEvents. It then compares the
 * views on screen with the model held in the presenter's boardData field, read by reflection. The
 * drag helpers must run in order: startDrag's down and move make the view begin a framework drag,
 * and drop reads that drag's local state and clip back from the window before delivering started,
 * drop and ended events. assertHistory is called after edits so each one's effect on the undo and
 * redo arrows is checked along with its result.
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import app.board.AppPrefs;
import app.board.BoardManager;
import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.BoardModeEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;
import utils.BoardResources;

/** The board's editing jobs, from the user's gesture through BoardManager and back to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class EditTest {
    /**
     * Set at the start of every test, because manager, assertHistory, offers, draw and drop all
     * read it.
     */
    private MainActivity a;

    @Test
    public void playerDraggedToANewPlaceIsStoredAndUndoneAndRedone() {
        a = BoardScreen.start();
        PlayerView player = a.teamAplayers[0];
        float stubX = player.getX();
        assertHistory(false, false);
        startDrag(player);
        // Dropping at (300, 200) puts the player at 295 on screen and 195 in the model, 5 less on
        // each axis, the same offset as the (5, 5) touch in startDrag.
        assertTrue(drop(a.mainContainer, 300, 200));
        assertEquals(295, player.getX(), 0);
        assertEquals(195, player.getPlayer().getY(), 0);
        // The view's PlayerOnBoard is the very object in team A's players array, so the move is in
        // boardData too.
        assertSame(player.getPlayer(), manager().teamA.players[0]);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertHistory(true, false);
        // Undo puts the stored x and the view x back at the start place; redo brings both back to
        // 295.
        click(a.ivUndoActionArrow);
        assertEquals(stubX, player.getPlayer().getX(), 0);
        assertEquals(stubX, player.getX(), 0);
        assertHistory(false, true);
        click(a.ivRedoActionArrow);
        assertEquals(295, player.getPlayer().getX(), 0);
        assertHistory(true, false);
    }

    @Test
    public void objectAddedMovedAndEditedThroughItsPopupThenUndone() {
        a = BoardScreen.start();
        click(a.iv_board_objects);
        // A bare down on the cone in the objects panel starts the drag that drop then ends at
        // (400, 100).
        touch(a.findViewById(R.id.ivObjectCone), MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(drop(a.mainContainer, 400, 100));
        View cone = a.objectsContainer.getChildAt(a.objectsContainer.getChildCount() - 1);
        BoardObject stored = manager().getObject(cone.getId());
        assertEquals(2, stored.getType());
        assertEquals(395, cone.getX(), 0);
        startDrag(cone);
        // Moving the placed cone to (500, 150) gives x 495 on screen and y 145 in the model, the
        // same 5 offset as before.
        assertTrue(drop(a.mainContainer, 500, 150));
        assertEquals(495, cone.getX(), 0);
        assertEquals(145, stored.getY(), 0);

        // Two taps 150 ms apart, each 50 ms long, open the object popup.
        doubleTap(cone);
        assertTrue(a.objectsPopup.isShowing());
        View popup = a.objectsPopup.getContentView();
        // One rotate click turns the cone by 45 degrees in both the view and the model.
        click(popup.findViewById(R.id.popupRotate));
        assertEquals(45, cone.getRotation(), 0);
        assertEquals(45, stored.getRotation());
        SeekBar size = popup.findViewById(R.id.popupSize);
        // One DPAD_LEFT key steps the size bar down once: the cone's view scale becomes 0.75 and
        // the stored scale 1.
        size.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(0.75f, cone.getScaleX(), 0);
        assertEquals(1, stored.getScale());
        click(popup.findViewById(R.id.popupDuplicate));
        assertEquals(2, manager().getBoardObjects().size());
        // Delete closes the popup and only hides the original cone: alpha 0 in the view and the
        // hidden flag in the model.
        click(popup.findViewById(R.id.popupDelete));
        assertFalse(a.objectsPopup.isShowing());
        assertEquals(0, cone.getAlpha(), 0);
        assertTrue(stored.isHidden());

        // Edits so far are add, move, rotate, resize, duplicate and delete; five undos reverse all
        // but the add, so the cone is shown again at its first drop place, unscaled and unrotated.
        for (int i = 0; i < 5; i++) {
            click(a.ivUndoActionArrow);
        }
        assertFalse(stored.isHidden());
        assertEquals(1, cone.getScaleX(), 0);
        assertEquals(0, stored.getRotation());
        assertEquals(395, cone.getX(), 0);
        assertEquals(395, stored.getX(), 0);
        // A sixth undo reverses the add by hiding the object, and leaves nothing to undo.
        click(a.ivUndoActionArrow);
        assertTrue(stored.isHidden());
        assertHistory(false, true);
    }

    @Test
    public void lineDrawnInTheChosenStyleThenUndoneRedoneAndRemoved() {
        a = BoardScreen.start();
        click(a.ivBlockDrawing);
        click(a.ivSelectLineColor);
        // Picking a color closes the color grid, and picking a line type closes the options grid.
        click(a.findViewById(R.id.ivLineColorRed));
        assertEquals(View.GONE, a.glLineColorsContainer.getVisibility());
        click(a.ivSelectLineThickness);
        click(a.findViewById(R.id.ivLineThickness2));
        click(a.ivSelectLineType);
        click(a.ivLineDashArrowEnding);
        assertEquals(View.GONE, a.glLineOptionsContainer.getVisibility());
        // Down at (100, 100), then moves to (150, 120) and (200, 160); the up repeats the last
        // point and adds no point, so the line has three.
        draw(100, 100, 150, 120, 200, 160);
        Line line = a.boardView.getLinesToDraw().get(0);
        assertEquals(BoardResources.lineColor(a, 0), line.getLineColor());
        // Thickness 2 comes from ivLineThickness2, and the dash-arrow option gives drawing type 1
        // and ending type 1.
        assertEquals(2, line.getLineThickness());
        assertEquals(1, line.getLineDrawingType());
        assertEquals(1, line.getLineEndingType());
        assertEquals(3, line.getLinePoints().size());
        // peek returns the newest stored line, and it is the same object the board view draws.
        assertSame(line, manager().getLines().peek());
        assertHistory(true, false);

        click(a.ivUndoActionArrow);
        assertTrue(a.boardView.getLinesToDraw().isEmpty());
        assertTrue(manager().getLines().isEmpty());
        assertHistory(false, true);
        click(a.ivRedoActionArrow);
        assertSame(line, a.boardView.getLinesToDraw().get(0));
        assertSame(line, manager().getLines().peek());
        assertHistory(true, false);
        // Trash removes the line from view and model and leaves neither undo nor redo.
        click(a.iv_trash);
        assertTrue(a.boardView.getLinesToDraw().isEmpty());
        assertTrue(manager().getLines().isEmpty());
        assertHistory(false, false);

        // After the pencil button is clicked in this state, a stroke on the board stores no line.
        click(a.pencil);
        draw(100, 100, 200, 160);
        assertTrue(manager().getLines().isEmpty());
    }

    @Test
    public void freeUserIsOfferedThePurchaseForPremiumLinesBenchAndLockedObjects() {
        a = BoardScreen.start();
        click(a.ivBlockDrawing);
        click(a.ivSelectLineType);
        click(a.findViewById(R.id.ivLineContArrowEndingStraight));
        // Each premium-only choice adds one more upgrade_dialog fragment: the straight arrow type,
        // the bench and the first locked object. The options grid stays open and the bench stays
        // hidden, so nothing premium was applied.
        assertEquals(1, offers());
        assertEquals(View.VISIBLE, a.glLineOptionsContainer.getVisibility());
        click(a.ivSubstitutesIcon);
        assertEquals(2, offers());
        assertEquals(View.GONE, a.llSubstitutesTeamA.getVisibility());
        click(a.iv_board_objects);
        click(a.lockedObjectsViews.get(0));
        assertEquals(3, offers());
    }

    @Test
    public void premiumUserSubstitutesFromTheBenchAndDrawsStraightLines() {
        // Premium is stored before the activity starts, so it is already in place when the board
        // comes up.
        new AppPrefs(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).setUserPremium(true);
        a = BoardScreen.start();
        click(a.ivSubstitutesIcon);
        assertEquals(View.VISIBLE, a.llSubstitutesTeamA.getVisibility());
        PlayerView bench = a.teamASubstitutes[0];
        PlayerView field = a.teamAplayers[4];
        PlayerOnBoard in = bench.getPlayer();
        PlayerOnBoard out = field.getPlayer();
        // Dropping bench player 0 on field player 4 swaps them: the views and the team's players
        // and substitutes arrays exchange the same two objects.
        startDrag(bench);
        assertTrue(drop(field, 5, 5));
        assertSame(in, field.getPlayer());
        assertSame(in, manager().teamA.players[4]);
        assertSame(out, manager().teamA.substitutes[0]);
        // Settles before the next drag so work posted by the first drop has finished.
        BoardScreen.settle();
        // Dragging the field player back onto the bench swaps the two again.
        startDrag(field);
        assertTrue(drop(bench, 5, 5));
        assertSame(out, field.getPlayer());
        assertSame(in, bench.getPlayer());
        assertSame(out, manager().teamA.players[4]);

        click(a.ivBlockDrawing);
        // The straight arrow keeps only the end points: three touch points give two, the second at
        // x 200.
        click(a.findViewById(R.id.ivLineContArrowEndingStraight));
        draw(100, 100, 150, 120, 200, 160);
        Line line = a.boardView.getLinesToDraw().get(0);
        assertEquals(2, line.getLinePoints().size());
        assertEquals(200, line.getLinePoints().get(1).x, 0);
    }

    @Test
    public void resetAsksUntilToldNotToThenClearsTheBoard() {
        a = BoardScreen.start();
        PlayerView player = a.teamAplayers[0];
        float stubX = player.getX();
        startDrag(player);
        drop(a.mainContainer, 300, 200);
        // The default ball dragged onto the board gives boardData its one object.
        touch(a.defaultBall, MotionEvent.ACTION_DOWN, 5, 5, 0);
        drop(a.mainContainer, 400, 100);
        click(a.ivReset);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, manager().getBoardObjects().size());
        // Ticking the box before confirming stops later resets from asking.
        click(dialog.findViewById(R.id.cbDontShowAgain));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Reset puts the player back in view and model, empties boardData's objects and history,
        // and leaves 22 children in objectsContainer.
        assertEquals(stubX, player.getX(), 0);
        assertEquals(stubX, player.getPlayer().getX(), 0);
        assertTrue(manager().getBoardObjects().isEmpty());
        assertEquals(22, a.objectsContainer.getChildCount());
        assertHistory(false, false);

        startDrag(player);
        drop(a.mainContainer, 300, 200);
        // No new dialog is made, since the latest is still the first one, and the board resets
        // straight away.
        click(a.ivReset);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(stubX, player.getPlayer().getX(), 0);
    }

    @Test
    public void settingsEventsRestyleTheBoard() {
        a = BoardScreen.start();
        EventBus bus = EventBus.getDefault();
        bus.post(new BoardColorEvent(1));
        bus.post(new BoardModeEvent(2));
        bus.post(new PlayerSizeEvent(150));
        bus.post(new PlayerStyleEvent(1));
        bus.post(new BallVisibilityEvent(false));
        assertEquals(BoardResources.boardLines(2, 1), shadowOf(a.ivBoardLines.getDrawable()).getCreatedFromResId());
        // Team A's field, team B's field and team B's bench all get black text in child 1 and a
        // width of 54 on child 0 after PlayerSizeEvent(150).
        for (PlayerView player : new PlayerView[]{a.teamAplayers[0], a.teamBplayers[10], a.teamBSubstitutes[8]}) {
            assertEquals(0xFF000000, ((TextView) player.getChildAt(1)).getCurrentTextColor());
            assertEquals(54, player.getChildAt(0).getLayoutParams().width);
        }
        // After PlayerStyleEvent(1), child 1 of team A player 0 is empty and child 0 shows "1".
        assertEquals("", ((TextView) a.teamAplayers[0].getChildAt(1)).getText().toString());
        assertEquals("1", ((TextView) a.teamAplayers[0].getChildAt(0)).getText().toString());
        assertEquals(View.GONE, a.defaultBall.getVisibility());
    }

    @Test
    public void hintsFollowTheirChainAndWaitWhileAScreenIsOpen() {
        a = BoardScreen.start();
        // hint_save_play is already 1 right after start, while hint_drawing only becomes 1 later
        // and so is awaited.
        assertEquals(1, a.intPrefs.getInt("hint_save_play"));
        BoardScreen.await(() -> a.intPrefs.getInt("hint_drawing") == 1);
        // With settings open, three settles pass and hint_reset_board stays at 0.
        click(a.iv_settings);
        BoardScreen.settle();
        BoardScreen.settle();
        BoardScreen.settle();
        assertEquals(0, a.intPrefs.getInt("hint_reset_board"));
        // After back and an idle, a player drag sets hint_edit_player to 1.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        startDrag(a.teamAplayers[0]);
        drop(a.mainContainer, 300, 200);
        assertEquals(1, a.intPrefs.getInt("hint_edit_player"));
    }

    /**
     * Reads the presenter's private boardData field by reflection, so tests check the very model
     * objects the presenter edits.
     */
    private BoardManager manager() {
        return ReflectionHelpers.getField(a.presenter, "boardData");
    }

    /**
     * Each arrow's enabled state must match whether its image tint is cleared: enabled means
     * untinted, disabled means tinted.
     */
    private void assertHistory(boolean undo, boolean redo) {
        assertEquals(undo, a.ivUndoActionArrow.isEnabled());
        assertEquals(undo, ImageViewCompat.getImageTintList(a.ivUndoActionArrow) == null);
        assertEquals(redo, a.ivRedoActionArrow.isEnabled());
        assertEquals(redo, ImageViewCompat.getImageTintList(a.ivRedoActionArrow) == null);
    }

    /**
     * Counts fragments tagged upgrade_dialog, so every offer still present in the fragment manager
     * adds one.
     */
    private int offers() {
        int count = 0;
        for (Fragment fragment : a.getSupportFragmentManager().getFragments()) {
            count += "upgrade_dialog".equals(fragment.getTag()) ? 1 : 0;
        }
        return count;
    }

    /**
     * Runs what is due now on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike AnimatedPlayTest's click, this neither checks that the view is shown and enabled nor
     * settles background tasks; it only idles the main looper.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * time is added to the event time but not the down time, which lets doubleTap and draw space a
     * gesture's events apart.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, x, y, 0));
    }

    /**
     * A down at (5, 5) and a move to (60, 60) 10 ms later start the drag; drop needs the drag
     * state this leaves on the view root.
     */
    private static void startDrag(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 5, 5, 0);
        touch(view, MotionEvent.ACTION_MOVE, 60, 60, 10);
    }

    private static void doubleTap(View view) {
        for (int time : new int[]{0, 150}) {
            touch(view, MotionEvent.ACTION_DOWN, 5, 5, time);
            touch(view, MotionEvent.ACTION_UP, 5, 5, time + 50);
        }
        idle();
    }

    /**
     * xy holds x, y pairs and needs at least one. The first pair is the down, each further pair a
     * move with an event time of i ms, and the up repeats the last pair.
     */
    private void draw(float... xy) {
        touch(a.boardView, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0);
        for (int i = 2; i < xy.length; i += 2) {
            touch(a.boardView, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], i);
        }
        touch(a.boardView, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], xy.length);
        idle();
    }

    /** Delivers the started drag as the framework does: started, dropped at (x, y) in the view, ended. */
    private boolean drop(View over, float x, float y) {
        View root = a.getWindow().getDecorView();
        // mLocalDragState is read from the view root and given to each event, so handlers that
        // read getLocalState see the same object as in a real drag.
        Object state = ReflectionHelpers.getField(root.getViewRootImpl(), "mLocalDragState");
        // The clip the last started drag carried, whose description goes on every event.
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        int[] at = new int[2];
        // The target's window position is added to (x, y), since the decor view takes drag events
        // in window coordinates.
        over.getLocationInWindow(at);
        boolean result = false;
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            boolean handled = root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                    .setX(at[0] + x).setY(at[1] + y).setLocalState(state).setClipDescription(clip.getDescription())
                    .setClipData(action == DragEvent.ACTION_DROP ? clip : null).setResult(result).build());
            // result changes only on ACTION_DROP, so drop returns whether any view handled the
            // drop.
            result = action == DragEvent.ACTION_DROP ? handled : result;
        }
        idle();
        return result;
    }
}
