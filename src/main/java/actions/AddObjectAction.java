package actions;

/**
 * getType is the action type; getObjectType is the type of the object that was added.
 */
public class AddObjectAction extends BoardAction {

    private int objectType, x, y;

    public AddObjectAction(ActionType type) {
        super(type);
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
