package actions;

/**
 * newX and newY are the position after the move, oldX and oldY the one before it.
 */
public class MoveExtraObjectAction extends BoardAction {

    private int newX, newY, oldX, oldY;

    public MoveExtraObjectAction(ActionType type) {
        super(type);
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public void setNewY(int newY) {
        this.newY = newY;
    }

    public void setOldX(int oldX) {
        this.oldX = oldX;
    }

    public void setOldY(int oldY) {
        this.oldY = oldY;
    }

    public int getNewX() {
        return newX;
    }

    public int getNewY() {
        return newY;
    }

    public int getOldX() {
        return oldX;
    }

    public int getOldY() {
        return oldY;
    }
}
