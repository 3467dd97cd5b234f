/*
 * Robolectric tests on the main board. One drops a note, fills in its dialog, edits it through the
 * object popup and steps through undo and redo. The other edits a player through its dialog and
 * checks the player view on the board. Both open the popups and dialogs with a synthetic double
 * tap, and they follow each action with settle() or await() before reading the screen.
 */
package com.ralsarex.coachboardbasket.ui;

import static com.ralsarex.coachboardbasket.ui.BoardScreen.await;
import static com.ralsarex.coachboardbasket.ui.BoardScreen.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Typeface;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class NotesAndPlayersTest {

    @Test
    public void noteIsAddedEditedThroughThePopupAndUndone() {
        MainActivity a = BoardScreen.start();
        // Drops at (300, 200) with local state 99. The test later finds the new note by tag 99 and
        // expects it at exactly those coordinates.
        a.mainDragListener.onDrag(a.mainContainer, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setX(300).setY(200).setLocalState(99)
                .setClipData(new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""))).build());
        settle();
        // The test expects the drop to have opened the note dialog as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_note)).setText("Press!");
        ((RadioButton) dialog.findViewById(R.id.rb_note_bold)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.rb_note_large)).setChecked(true);
        dialog.findViewById(R.id.btn_save).performClick();
        settle();
        TextView note = a.objectsContainer.findViewWithTag(99);
        assertEquals("Press!", note.getText().toString());
        assertEquals(Typeface.BOLD, note.getTypeface().getStyle());
        // getX and getY are floats, so the joined string reads 300.0 200.0.
        assertEquals("300.0 200.0", note.getX() + " " + note.getY());

        doubleTap(note);
        settle();
        a.objectsPopup.getContentView().findViewById(2131362182).performClick();
        settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText text = edit.findViewById(R.id.et_note);
        assertEquals("Press!", text.getText().toString());
        text.setText("Box");
        edit.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Box", note.getText().toString());

        // Undo is expected to restore the text from before the edit, and redo to bring back the
        // edited text.
        a.ivUndoActionArrow.performClick();
        settle();
        assertEquals("Press!", note.getText().toString());
        a.ivRedoActionArrow.performClick();
        settle();
        assertEquals("Box", note.getText().toString());
    }

    @Test
    public void editedPlayerShowsOnTheBoard() {
        MainActivity a = BoardScreen.start();
        PlayerView view = a.teamAplayers[2];
        doubleTap(view);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_player_name);
        Spinner position = dialog.findViewById(R.id.sp_player_position);
        // The dialog's fields fill in later, so the test waits until the name shows Player 3 for
        // the third slot and the position spinner holds five entries.
        await(() -> "Player 3".equals(name.getText().toString()) && position.getCount() == 5);
        assertEquals(2, position.getSelectedItemPosition());
        name.setText("Jordan");
        ((EditText) dialog.findViewById(R.id.et_player_number)).setText("23");
        position.setSelection(0);
        dialog.findViewById(R.id.btn_save).performClick();
        TextView label = (TextView) view.getChildAt(1);
        await(() -> "Jordan".equals(label.getText().toString()));
        assertEquals("23", ((TextView) view.getChildAt(0)).getText().toString());
        // Choosing spinner entry 0 is expected to store position id 1.
        assertEquals(1, view.getPlayer().getPlayerData().getPositionID());
    }

    /**
     * Sends a down at 0 ms, an up at 50 ms and a second down at 150 ms, all at (5, 5). A second
     * down this soon after a first tap is the pattern that counts as a double tap. No final up is
     * sent.
     */
    private static void doubleTap(View view) {
        for (int t : new int[]{0, 50, 150}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, t, t == 50 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_DOWN, 5, 5, 0));
        }
    }
}
