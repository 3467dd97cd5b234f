/*
 * Robolectric tests on saving and loading plays. One runs a full round trip: save, reset, reopen,
 * edit and delete. Another checks the cap on saved plays for a free user, and a third checks that
 * a video play's second save reopens the edit form. The tests drive MainActivity through its views
 * and presenter, wait with settle() and await(), and check the results on screen, in the database
 * helper and in BoardStorage.
 */
package com.ralsarex.coachboardbasket.ui;

import static com.ralsarex.coachboardbasket.ui.BoardScreen.await;
import static com.ralsarex.coachboardbasket.ui.BoardScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.Board;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import storage.BoardStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PlaysTest {

    @Test
    public void playIsSavedFoundOpenedEditedAndDeleted() throws Exception {
        MainActivity a = BoardScreen.start();
        // After this call a view tagged 2 is expected on the board. Reset must remove it, and
        // reopening the play must bring it back.
        a.presenter.addObject(2, 100, 100);
        a.iv_save.performClick();
        settle();
        ViewGroup folders = a.findViewById(R.id.ll_folders);
        // The folder list starts with two children. Adding Set plays makes three, so the new
        // folder sits at index 2, which is what section() reads.
        await(() -> folders.getChildCount() == 2);
        text(a, R.id.et_board_name, "Horns");
        text(a, R.id.et_board_notes, "Early offense");
        text(a, R.id.et_board_points, "Screen high");
        text(a, R.id.et_board_progressions, "Slip");
        text(a, R.id.et_new_folder, "Set plays");
        a.findViewById(R.id.btn_add_folder).performClick();
        await(() -> folders.getChildCount() == 3);
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(View.VISIBLE, a.iv_save2.getVisibility());
        // A saved play must also have a non-empty file in BoardStorage under its board id.
        assertTrue(BoardStorage.file(a, a.infoBoardId).length() > 0);

        a.ivReset.performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(a.objectsContainer.findViewWithTag(2));
        playInSetPlays(a, "Horns").findViewById(R.id.tv_play_name).performClick();
        settle();
        assertEquals(View.VISIBLE, a.iv_save2.getVisibility());
        assertNotNull(a.objectsContainer.findViewWithTag(2));

        a.iv_info.performClick();
        settle();
        Dialog details = ShadowDialog.getLatestDialog();
        // The test waits for Edit to become enabled before it reads the name or taps Edit.
        await(() -> details.findViewById(R.id.btn_edit).isEnabled());
        assertEquals("Horns", ((TextView) details.findViewById(R.id.tv_board_name)).getText().toString());
        details.findViewById(R.id.btn_edit).performClick();
        settle();
        ViewGroup checks = a.findViewById(R.id.ll_folders);
        await(() -> "Horns".equals(((EditText) a.findViewById(R.id.et_board_name)).getText().toString()));
        // Editing reopens the save form with the play's folder ticked, and child 2 is Set plays.
        assertTrue(((CheckBox) checks.getChildAt(2)).isChecked());
        text(a, R.id.et_board_name, "Horns left");
        a.findViewById(R.id.btn_save).performClick();
        settle();
        Board play = App.getInstance().getDatabaseHelper().getBoard(a.infoBoardId);
        // Only the name changed. Notes, points and progressions must survive the edit, so they are
        // joined with slashes for a single comparison.
        assertEquals("Horns left/Early offense/Screen high/Slip", play.getName() + "/" + play.getNotes() + "/" + play.getPoints() + "/" + play.getProgressions());

        playInSetPlays(a, "Horns left").findViewById(R.id.btn_play_actions).performClick();
        // The test treats item 3 of the play actions list as delete. It then waits for the play to
        // leave the folder and for the database lookup to return null.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        await(() -> section(a).findViewById(R.id.tv_play_name) == null);
        assertNull(App.getInstance().getDatabaseHelper().getBoard(a.infoBoardId));
    }

    @Test
    public void aFreeUserGetsTheLimitAfterThreePlays() {
        MainActivity a = BoardScreen.start();
        // Makes three saves, each closed with cancel. The fourth save is expected to be refused.
        for (int i = 0; i < 3; i++) {
            a.iv_save.performClick();
            settle();
            a.findViewById(R.id.btn_save).performClick();
            settle();
            a.iv_cancel.performClick();
            settle();
        }
        a.iv_save.performClick();
        settle();
        // The fourth save must add no fragment and must show the free limit alert instead.
        assertNull(a.getSupportFragmentManager().findFragmentById(2131362097));
        assertEquals(a.getString(R.string.free_limit_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void aNewVideoPlayIsEditedOnTheNextSave() {
        MainActivity a = BoardScreen.start();
        a.presenter.addObject(2, 100, 100);
        a.iv_add_video_frame.performClick();
        settle();
        a.iv_add_video_frame.performClick();
        settle();
        a.iv_save_video.performClick();
        settle();
        text(a, R.id.et_board_name, "Weave");
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(View.VISIBLE, a.iv_save.getVisibility());
        // Once the play is saved, a second tap on the video save is expected to reopen the form
        // filled with Weave rather than a blank new play.
        a.iv_save_video.performClick();
        settle();
        await(() -> "Weave".equals(((EditText) a.findViewById(R.id.et_board_name)).getText().toString()));
    }

    private static void text(MainActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the third child of the folder list, which is Set plays once that folder has been
     * added. getChildAt returns null while the list is shorter.
     */
    private static View section(MainActivity a) {
        return ((ViewGroup) a.findViewById(R.id.ll_folders)).getChildAt(2);
    }

    /** Opens the playbook and finds the play in the third folder, "Set plays". */
    private static View playInSetPlays(MainActivity a, String name) {
        a.iv_load.performClick();
        settle();
        // The condition checks that section() is non-null first, because the folder list may still
        // have fewer than three children.
        await(() -> section(a) != null && section(a).findViewById(R.id.tv_play_name) != null
                && ((TextView) section(a).findViewById(R.id.tv_play_name)).getText().toString().equals(name));
        assertEquals("Set plays", ((TextView) section(a).findViewById(R.id.tv_folder_name)).getText().toString());
        return section(a);
    }
}
