/*
 * Defines the undo/redo recording contract that BoardActionHistory implements. One group of
 * methods records a single board change each, another pushes and pops actions on the undo and redo
 * stacks, two report whether either stack has entries, and clear resets both.
 */
package app.contracts;

import actions.BoardAction;

import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

public interface BoardActionRecorder {

    void removeObject(int objectId, BoardObject object);

    void clear();

    /**
     * In BoardActionHistory this throws when the undo stack is empty, so call canUndo first.
     */
    BoardAction popUndo();

    boolean canRedo();

    void moveObject(float newX, float newY, float oldX, float oldY, int objectId);

    void movePlayer(float newX, float newY, float oldX, float oldY, int playerId, PlayerOnBoard player);

    /**
     * Same rule for redo: check canRedo before calling.
     */
    BoardAction popRedo();

    boolean canUndo();

    void pushUndo(BoardAction action);

    void resizeObject(int objectId, BoardObject object, int oldScale, int newScale);

    void editNote(int objectId, String oldNote, int oldTextStyle, int oldTextSize);

    void addObject(int objectType, float x, float y, int objectId);

    void drawLine(Line line);

    void pushRedo(BoardAction action);

    void rotateObject(int objectId, BoardObject object, int oldRotation, int newRotation);
}
