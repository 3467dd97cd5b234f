/*
 * Drives MainActivity's video mode under Robolectric on a landscape 800x480 dp screen, checking
 * playback, pausing, leaving video mode mid-playback, sharing and export. Each test builds frames
 * by moving a player through the presenter, adding and removing objects and drawing lines. Tests
 * start the board through BoardScreen, and the click helper asserts each view is shown and enabled
 * before settling the main looper, so steps run only in an order a user could follow. Export goes
 * through exportVideo, which answers the title dialog, the confirmation and the capture-consent
 * result in sequence. Premium status is switched on through AppPrefs in the default shared
 * preferences.
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import app.board.AppPrefs;
import events.ExportBoardEvent;
import recorder.ScreenRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AnimatedPlayTest {

    /**
     * Runs before each test and clears FileProvider's private static sCache map by reflection, so
     * share URIs in this test are resolved against this test's own directories rather than roots
     * cached by an earlier one.
     */
    @Before
    public void forgetOtherTestsCacheDirs() throws Exception {
        // FileProvider keeps each authority's roots in a static map, and every test has its own dirs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Frame 1 holds the player at (300, 200) with a ball. Frame 2 holds him at (500, 250) with the
     * ball removed and one pencil line. Seeking to 0 shows frame 1, and playback ends on frame 2.
     */
    @Test
    public void framesAreAddedBrowsedPlayedToTheEndAndRemoved() {
        MainActivity a = BoardScreen.start();
        PlayerView p = a.teamAplayers[0];
        float stubX = p.getX();
        click(a.iv_video);
        click(a.iv_add_video_frame);
        // Adding a frame before anything is placed only raises this warning, so no frame is
        // stored; the two later adds are what make the counter read 1/2.
        assertEquals(a.getString(R.string.note_title_waring_video_objects), title());

        move(a, p, 300, 200);
        a.presenter.addObject(1, 100, 100);
        // The newest child of objectsContainer is the ball just added; the reference is kept to
        // check after quitting that the view has been detached.
        View ball = a.objectsContainer.getChildAt(a.objectsContainer.getChildCount() - 1);
        click(a.iv_add_video_frame);
        move(a, p, 500, 250);
        a.presenter.removeObject(ball.getId());
        click(a.pencil);
        // With the pencil on, this down, move and up gesture along the diagonal from (10, 10) to
        // (200, 200) records one line in frame 2.
        touch(a.boardView, MotionEvent.ACTION_DOWN, 10);
        touch(a.boardView, MotionEvent.ACTION_MOVE, 200);
        touch(a.boardView, MotionEvent.ACTION_UP, 200);
        click(a.iv_add_video_frame);

        // Moving the seek bar to 0 shows frame 1: ball fully opaque and no line.
        a.iv_video_frame_seek_bar.setProgress(0);
        assertFrame(a, "1/2", 300, 200, 1f, 0);
        click(a.iv_play_video);
        // Waits, for at most BoardScreen's 5 s of looper time, until Play is enabled again; frame
        // 2 then shows the removed ball at alpha 0 and its one line.
        BoardScreen.await(() -> a.iv_play_video.isEnabled());
        assertFrame(a, "2/2", 500, 250, 0f, 1);

        a.iv_video_frame_seek_bar.setProgress(0);
        // Removing at position 0 deletes frame 1, so frame 2's state is all that is left, shown as
        // 1/1.
        click(a.iv_remove_video_frame);
        assertFrame(a, "1/1", 500, 250, 0f, 1);

        // Quitting restores the toolbar and returns the player to where he stood before video
        // mode. It also detaches the ball added during video mode and clears the drawn line.
        click(a.iv_quit_video_mode);
        assertEquals(View.VISIBLE, a.toolbar.getVisibility());
        assertEquals(stubX, p.getX(), 0f);
        assertNull(ball.getParent());
        assertEquals(0, a.boardView.getLinesToDraw().size());

        // Two frames with the player standing still, so no animator hurries Robolectric's clock
        // past the playback: it runs from 1 s to 2.6 s after Play, and each click settles 2 s.
        click(a.iv_video);
        move(a, p, 300, 200);
        click(a.iv_add_video_frame);
        click(a.iv_add_video_frame);
        // Play, Pause and Play again: by the end of the last click's settle the playback has
        // reached the last frame.
        click(a.iv_play_video);
        click(a.iv_pause_video);
        click(a.iv_play_video);
        assertEquals("2/2", a.iv_video_frame_text_view.getText().toString());
        // A further Play from 2/2 starts the playback that the next step interrupts.
        click(a.iv_play_video);
        // Video mode is left in the middle of a playback and entered again.
        click(a.iv_quit_video_mode);
        click(a.iv_video);
        // On re-entry the pause button is gone and the seek bar is enabled, so the interrupted
        // playback has left no state behind.
        assertEquals(View.GONE, a.iv_pause_video.getVisibility());
        assertTrue(a.iv_video_frame_seek_bar.isEnabled());
        // A fresh pair of frames plays to the end: the pause button shows while playing and the
        // counter ends at 2/2, which shows the frame list started empty again.
        move(a, p, 300, 200);
        click(a.iv_add_video_frame);
        click(a.iv_add_video_frame);
        click(a.iv_play_video);
        assertTrue(a.iv_pause_video.isShown());
        BoardScreen.await(() -> a.iv_play_video.isEnabled());
        assertEquals("2/2", a.iv_video_frame_text_view.getText().toString());

        // A player who goes out in one frame and back in the next is seen on his way back. With
        // the choreographer paused, animation frames come only as the clock goes.
        ShadowChoreographer.setPaused(true);
        // Frame 3 puts the player at (500, 250) and frame 4 brings him back to (300, 200), giving
        // four frames.
        move(a, p, 500, 250);
        click(a.iv_add_video_frame);
        move(a, p, 300, 200);
        click(a.iv_add_video_frame);
        click(a.iv_play_video);
        // Once the counter shows 4/4, another 900 ms of looper time catches the player between x
        // 300 and 500, on his way from frame 3's place to frame 4's.
        BoardScreen.await(() -> "4/4".equals(a.iv_video_frame_text_view.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(p.getX() > 300 && p.getX() < 500);
        BoardScreen.await(() -> a.iv_play_video.isEnabled());

        // Play, and video mode left before the first step: nothing of that playback runs later.
        a.iv_play_video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(a.iv_quit_video_mode);
        assertEquals(View.VISIBLE, a.toolbar.getVisibility());
    }

    /**
     * Builds the board twice, once for plain playback and once for export, and destroys the
     * activity right after starting. The test passes when the settle after destroy raises nothing.
     */
    @Test
    public void playbackAndExportStartedJustBeforeTheBoardClosesStopWithIt() {
        for (boolean export : new boolean[] {false, true}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity a = controller.get();
            // This test builds its own controller so it can destroy the activity, so it waits for
            // the first player to be bound as BoardScreen.start does.
            BoardScreen.await(() -> a.teamAplayers[0].getPlayer() != null);
            click(a.iv_video);
            move(a, a.teamAplayers[0], 300, 200);
            click(a.iv_add_video_frame);
            click(a.iv_add_video_frame);
            if (export) {
                // Marks the user premium so Export records instead of offering the upgrade, as the
                // export test below shows for each kind of user.
                new AppPrefs(PreferenceManager.getDefaultSharedPreferences(a)).setUserPremium(true);
                exportVideo(a, "Last");
            } else {
                a.iv_play_video.performClick();
            }
            // Pause, stop and destroy come straight after starting, before any settle, so the
            // playback or recording is still pending when the board closes.
            controller.pause().stop().destroy();
            BoardScreen.settle();
        }
    }

    /**
     * Shares the board image, then a saved play's image sent as JPEG bytes in an ExportBoardEvent,
     * and expects each shared file to start with the PNG signature.
     */
    @Test
    public void boardAndSavedPlayImagesAreSharedAsReadablePngs() throws Exception {
        MainActivity a = BoardScreen.start();
        click(a.iv_share_board);
        assertSharedPng(a);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4x3 JPEG, so a PNG at the shared Uri shows the image was re-encoded rather than passed
        // on as these bytes.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        EventBus.getDefault().post(new ExportBoardEvent(1, "Play", false, jpeg.toByteArray()));
        assertSharedPng(a);
    }

    @Test
    public void videoExportIsOfferedToFreeUsersAndRecordedForPremiumOnes() {
        MainActivity a = BoardScreen.start();
        PlayerView p = a.teamAplayers[0];
        click(a.iv_video);
        move(a, p, 300, 200);
        click(a.iv_add_video_frame);
        move(a, p, 500, 250);
        click(a.iv_add_video_frame);
        click(a.iv_export_video);
        // A free user's Export opens the fragment tagged upgrade_dialog instead of the title
        // dialog.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("upgrade_dialog"));

        new AppPrefs(PreferenceManager.getDefaultSharedPreferences(a)).setUserPremium(true);
        exportVideo(a, "Press");
        assertEquals("Press", a.recordHeaderTextView.getText().toString());
        assertEquals(View.VISIBLE, a.recordHeaderTextView.getVisibility());
        // The expected message joins the saved-to text, the Movies/AnimatedPlays/ folder and the
        // file name ScreenRecorder builds from exportStartTime with the mp4 extension.
        String message = a.getString(R.string.video_saved_to) + "Movies/AnimatedPlays/"
                + ScreenRecorder.buildFileName(a.exportStartTime, "mp4");
        BoardScreen.await(() -> message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(a.getString(R.string.video_exported_title), title());
        // After the recording the player stands at frame 2's x of 500 and the header is hidden
        // again.
        assertEquals(500, p.getX(), 0f);
        assertEquals(View.INVISIBLE, a.recordHeaderTextView.getVisibility());
        // The stand-in reported the stop, so the MediaStore row was published.
        assertEquals(a.videoUri, shadowOf(a.getContentResolver()).getUpdateStatements().get(0).getUri());

        // No MediaStore row, no output: the recorder's error is shown and nothing is reported as exported.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoRows());
        exportVideo(a, "Again");
        BoardScreen.await(() -> "Please contact support".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        BoardScreen.await(() -> a.recordHeaderTextView.getVisibility() == View.INVISIBLE);
        BoardScreen.settle();
        // Settling first lets any later dialog appear, so the title checks that the last dialog
        // shown is the recording error.
        assertEquals(a.getString(R.string.recording_error_title), title());

        // Before Android 10 the export waits for the storage grant, and then starts from frame 0.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(a.iv_export_video);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("Older");
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // Until the permission is answered the board is not rewound: the player stays at frame
            // 2's 500.
            assertEquals(500, p.getX(), 0f);
            ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
            shadowOf(a).grantPermissions(request.requestedPermissions);
            // The grant is delivered by calling onRequestPermissionsResult directly with the last
            // request's code, its permissions and a granted result.
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            // With the grant the export starts: the player is rewound to frame 1's 300 and the
            // header shows the typed title.
            assertEquals(300, p.getX(), 0f);
            assertEquals("Older", a.recordHeaderTextView.getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    /** The export dialog, the confirmation and the screen-capture consent, answered yes. */
    private static void exportVideo(MainActivity a, String title) {
        click(a.iv_export_video);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(title);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the title rewinds the board to frame 1, which every caller has set at x 300.
        assertEquals(300, a.teamAplayers[0].getX(), 0f);
        // The next latest dialog is the confirmation that follows the title dialog; its positive
        // button is pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The screen-capture consent is an activity started for result, answered here with
        // RESULT_OK and an empty Intent.
        ShadowActivity.IntentForResult consent = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * ContentProvider whose insert returns null and whose query returns no cursor, and which
     * updates and deletes nothing; registered under MediaStore's authority it leaves an export
     * without a row.
     */
    private static class NoRows extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A finger reaches only a shown, enabled view. ButterKnife takes the next click only once the
     * main thread has run after this one.
     */
    private static void click(View v) {
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        BoardScreen.settle();
    }

    /** As the board's drop handler moves a dragged player. */
    private static void move(MainActivity a, PlayerView p, float x, float y) {
        a.presenter.movePlayer(x, y, p.getX(), p.getY(), p.getId(), p.getPlayer());
    }

    /**
     * One single-pointer event at (at, at), so a move always goes along the diagonal; down time
     * and event time are both the current uptime.
     */
    private static void touch(View v, int action, float at) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0));
    }

    /**
     * Title of the most recent AlertDialog, whichever dialog that is.
     */
    private static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Reads the ball as the last child of objectsContainer, which holds only while no object has
     * been added after it. It then compares the counter text, team A player 0's position, the
     * ball's alpha and the line count.
     */
    private static void assertFrame(MainActivity a, String counter, float x, float y, float ballAlpha, int lines) {
        View ball = a.objectsContainer.getChildAt(a.objectsContainer.getChildCount() - 1);
        assertEquals(counter, a.iv_video_frame_text_view.getText().toString());
        assertEquals(x, a.teamAplayers[0].getX(), 0f);
        assertEquals(y, a.teamAplayers[0].getY(), 0f);
        assertEquals(ballAlpha, ball.getAlpha(), 0f);
        assertEquals(lines, a.boardView.getLinesToDraw().size());
    }

    /**
     * Takes the next started activity, expects a chooser and reads the EXTRA_STREAM Uri from the
     * share intent wrapped in its EXTRA_INTENT.
     */
    private static void assertSharedPng(MainActivity a) throws Exception {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertEquals("\u0089PNG", new String(in.readNBytes(4), "ISO-8859-1"));
        }
    }
}
