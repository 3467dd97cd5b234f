package actions;

/**
 * x and y are the position after the move, targetX and targetY the one before it.
 */
public class MoveExtraObjectAction extends BoardAction {

    private int x, y, targetX, targetY;

    public MoveExtraObjectAction(ActionType type) {
        super(type);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setTargetX(int targetX) {
        this.targetX = targetX;
    }

    public void setTargetY(int targetY) {
        this.targetY = targetY;
    }

    public int getNewX() {
        return x;
    }

    public int getNewY() {
        return y;
    }

    public int getOldX() {
        return targetX;
    }

    public int getOldY() {
        return targetY;
    }
}
