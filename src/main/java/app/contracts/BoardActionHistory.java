/*
 * Keeps board edits in two stacks of BoardAction records: an undo stack and a redo stack. Each
 * recording method builds one typed action for a single board change, fills in the fields it
 * receives, and pushes it onto the undo stack; none of them touches the redo stack. Callers move
 * actions between the stacks with popUndo, pushRedo, popRedo and pushUndo. They should check
 * canUndo or canRedo before popping, because popping an empty Stack throws EmptyStackException.
 * clear empties both stacks together.
 */
package app.contracts;

import actions.AddObjectAction;
import actions.BoardAction;
import actions.DrawLineAction;
import actions.EditNoteAction;
import actions.MoveExtraObjectAction;
import actions.MovePlayerAction;
import actions.RemoveObjectAction;
import actions.ResizeObjectAction;
import actions.RotateObjectAction;

import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

import java.util.Stack;

public class BoardActionHistory implements BoardActionRecorder {

    /**
     * Raw Stack with the most recent action on top; the pop methods cast elements back to
     * BoardAction, and every push path in this class only accepts a BoardAction.
     */
    private Stack undoStack = new Stack();
    private Stack redoStack = new Stack();

    /**
     * All recording methods go through this helper, so every new change lands on the undo stack
     * and leaves the redo stack as it was.
     */
    private void push(BoardAction record) {
        undoStack.push(record);
    }


    @Override
    public void removeObject(int objectId, BoardObject object) {
        RemoveObjectAction r = new RemoveObjectAction(BoardAction.ActionType.REMOVE_EXTRA_OBJECT);
        r.setObjectId(objectId);
        r.setObject(object);
        push(r);
    }

    @Override
    public void clear() {
        undoStack.clear();
        redoStack.clear();
    }

    @Override
    public BoardAction popUndo() {
        // Throws EmptyStackException when nothing is recorded, so call canUndo first.
        return (BoardAction) undoStack.pop();
    }

    @Override
    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    @Override
    public void moveObject(float newX, float newY, float oldX, float oldY, int objectId) {
        MoveExtraObjectAction r = new MoveExtraObjectAction(BoardAction.ActionType.MOVE_EXTRA_OBJECT);
        // Casting float to int truncates toward zero, so 12.9 is stored as 12 and -0.5 as 0; the
        // action holds whole-pixel positions.
        r.setOldX((int) oldX);
        r.setOldY((int) oldY);
        r.setNewX((int) newX);
        r.setNewY((int) newY);
        r.setObjectId(objectId);
        push(r);
    }

    @Override
    public void movePlayer(float newX, float newY, float oldX, float oldY, int playerId, PlayerOnBoard player) {
        MovePlayerAction r = new MovePlayerAction(BoardAction.ActionType.MOVE_PLAYER);
        // Player moves store the same four truncated coordinates as object moves, with the player
        // id kept in the object id field.
        r.setOldX((int) oldX);
        r.setOldY((int) oldY);
        r.setNewX((int) newX);
        r.setNewY((int) newY);
        r.setObjectId(playerId);
        push(r);
    }

    @Override
    public BoardAction popRedo() {
        // Throws EmptyStackException when the redo stack is empty, so check canRedo before
        // calling.
        return (BoardAction) redoStack.pop();
    }

    @Override
    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    @Override
    public void pushUndo(BoardAction action) {
        // Writes straight to the undo stack, the same way push does, so a popped action can be put
        // back or moved over from redo.
        undoStack.push(action);
    }

    @Override
    public void resizeObject(int objectId, BoardObject object, int oldScale, int newScale) {
        ResizeObjectAction r = new ResizeObjectAction(BoardAction.ActionType.RESIZE_EXTRA_OBJECT);
        r.setObjectId(objectId);
        r.setObject(object);
        r.setOldScale(oldScale);
        r.setNewScale(newScale);
        push(r);
    }

    @Override
    public void editNote(int objectId, String oldNote, int oldTextStyle, int oldTextSize) {
        EditNoteAction r = new EditNoteAction(BoardAction.ActionType.EDIT_NOTE_OBJECT);
        r.setObjectId(objectId);
        // The action keeps the note text, style and size passed in as the old values, which is the
        // state before the edit.
        r.setNote(oldNote);
        r.setTextSize(oldTextSize);
        r.setTextStyle(oldTextStyle);
        push(r);
    }

    @Override
    public void addObject(int objectType, float x, float y, int objectId) {
        AddObjectAction r = new AddObjectAction(BoardAction.ActionType.ADD_EXTRA_OBJECT);
        r.setObjectId(objectId);
        push(r);
    }

    @Override
    public void drawLine(Line line) {

        DrawLineAction r = new DrawLineAction(BoardAction.ActionType.DRAW_LINE);
        // The Line reference is stored as passed in, so the action refers to that same Line
        // object.
        r.setLine(line);
        push(r);
    }

    @Override
    public void pushRedo(BoardAction action) {
        // Redo entries arrive only through this method, since no recording method writes to the
        // redo stack.
        redoStack.push(action);
    }

    @Override
    public void rotateObject(int objectId, BoardObject object, int oldRotation, int newRotation) {

        RotateObjectAction r = new RotateObjectAction(BoardAction.ActionType.ROTATE_EXTRA_OBJECT);
        r.setObjectId(objectId);
        r.setObject(object);
        r.setOldRotation(oldRotation);
        r.setNewRotation(newRotation);
        push(r);
    }

}
