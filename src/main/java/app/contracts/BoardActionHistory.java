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

/**
 * Keeps two stacks with the newest action on top. Every recording method pushes onto the undo
 * stack only; the redo stack is filled only through pushRedo.
 */
public class BoardActionHistory implements BoardActionRecorder {

    /**
     * These are raw stacks that hold Object, so the pop methods cast back to BoardAction.
     */
    private Stack undoStack = new Stack();
    private Stack redoStack = new Stack();

    private void push(BoardAction record) {
        undoStack.push(record);
    }


    @Override
    public void removeObject(int frameNumber, BoardObject object) {
        RemoveObjectAction r = new RemoveObjectAction(BoardAction.ActionType.REMOVE_EXTRA_OBJECT);
        r.setObjectId(frameNumber);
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
        // Throws EmptyStackException on an empty stack; gate calls with canUndo.
        return (BoardAction) undoStack.pop();
    }

    @Override
    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    @Override
    public void moveObject(float x, float y, float targetX, float targetY, int objectId) {
        MoveExtraObjectAction r = new MoveExtraObjectAction(BoardAction.ActionType.MOVE_EXTRA_OBJECT);
        // Float coordinates are cast to int, which truncates toward zero: 12.9f becomes 12 and
        // -0.7f becomes 0.
        r.setOldX((int) targetX);
        r.setOldY((int) targetY);
        r.setNewX((int) x);
        r.setNewY((int) y);
        r.setObjectId(objectId);
        push(r);
    }

    @Override
    public void movePlayer(float x, float y, float targetX, float targetY, int frameNumber, PlayerOnBoard player) {
        MovePlayerAction r = new MovePlayerAction(BoardAction.ActionType.MOVE_PLAYER);
        r.setOldX((int) targetX);
        r.setOldY((int) targetY);
        r.setNewX((int) x);
        r.setNewY((int) y);
        r.setObjectId(frameNumber);
        push(r);
    }

    @Override
    public BoardAction popRedo() {
        // Throws EmptyStackException when nothing has been pushed with pushRedo.
        return (BoardAction) redoStack.pop();
    }

    @Override
    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    @Override
    public void pushUndo(BoardAction action) {
        undoStack.push(action);
    }

    @Override
    public void resizeObject(int layerId, BoardObject obj, int size, int targetSize) {
        ResizeObjectAction r = new ResizeObjectAction(BoardAction.ActionType.RESIZE_EXTRA_OBJECT);
        r.setObjectId(layerId);
        r.setObject(obj);
        r.setOldScale(size);
        r.setNewScale(targetSize);
        push(r);
    }

    @Override
    public void editNote(int oldText, String newText, int frameNumber, int size) {
        EditNoteAction r = new EditNoteAction(BoardAction.ActionType.EDIT_NOTE_OBJECT);
        r.setObjectId(oldText);
        r.setNote(newText);
        r.setTextSize(size);
        r.setTextStyle(frameNumber);
        push(r);
    }

    @Override
    public void addObject(int frameNumber, float x, float y, int size) {
        AddObjectAction r = new AddObjectAction(BoardAction.ActionType.ADD_EXTRA_OBJECT);
        r.setObjectId(size);
        push(r);
    }

    @Override
    public void drawLine(Line line) {

        DrawLineAction r = new DrawLineAction(BoardAction.ActionType.DRAW_LINE);
        r.setLine(line);
        push(r);
    }

    @Override
    public void pushRedo(BoardAction action) {
        redoStack.push(action);
    }

    @Override
    public void rotateObject(int layerId, BoardObject obj, int size, int targetSize) {

        RotateObjectAction r = new RotateObjectAction(BoardAction.ActionType.ROTATE_EXTRA_OBJECT);
        r.setObjectId(layerId);
        r.setObject(obj);
        r.setOldRotation(size);
        r.setNewRotation(targetSize);
        push(r);
    }

}
