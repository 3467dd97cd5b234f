package app.contracts;

import actions.BoardAction;

import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

/**
 * Records board edits as BoardAction objects that can later be undone and redone.
 */
public interface BoardActionRecorder {

    void removeObject(int frameNumber, BoardObject object);

    void clear();

    /**
     * Check canUndo first; BoardActionHistory throws EmptyStackException when nothing is stored.
     */
    BoardAction popUndo();

    boolean canRedo();

    void moveObject(float x, float y, float targetX, float targetY, int objectId);

    void movePlayer(float x, float y, float targetX, float targetY, int playerId, PlayerOnBoard player);

    /**
     * Check canRedo first, for the same reason as popUndo.
     */
    BoardAction popRedo();

    boolean canUndo();

    void pushUndo(BoardAction action);

    void resizeObject(int frameNumber, BoardObject object, int lastSize, int newSize);

    void editNote(int frameNumber, String note, int xOffset, int yOffset);

    void addObject(int frameNumber, float x, float y, int layerId);

    void drawLine(Line line);

    void pushRedo(BoardAction action);

    void rotateObject(int objectId, BoardObject object, int lastAngle, int newAngle);
}
