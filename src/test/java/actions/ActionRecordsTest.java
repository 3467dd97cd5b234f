package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.contracts.BoardActionHistory;

import org.junit.Test;

public class ActionRecordsTest {

    @Test
    public void recordsCarryWhatUndoAndRedoRead() {
        BoardActionHistory history = new BoardActionHistory();
        // BoardPresenter passes the position after the move first, then the one before it.
        history.moveObject(30.9f, 40f, 10f, 20f, 7);
        history.editNote(5, "old", 1, 18);

        EditNoteAction note = (EditNoteAction) history.popUndo();
        assertEquals(BoardAction.ActionType.EDIT_NOTE_OBJECT, note.getType());
        assertEquals(5, note.getId());
        assertEquals("old", note.getNote());
        assertEquals(1, note.getTextStyle());
        assertEquals(18, note.getTextSize());
        // Undo stores the note's current values on the action for the redo that follows.
        note.setNote("new");
        note.setTextStyle(2);
        note.setTextSize(24);
        assertEquals("new", note.getNote());
        assertEquals(2, note.getTextStyle());
        assertEquals(24, note.getTextSize());

        MoveExtraObjectAction move = (MoveExtraObjectAction) history.popUndo();
        assertEquals(7, move.getId());
        assertEquals(30, move.getNewX());
        assertEquals(40, move.getNewY());
        assertEquals(10, move.getOldX());
        assertEquals(20, move.getOldY());
        assertFalse(history.canUndo());
    }
}
