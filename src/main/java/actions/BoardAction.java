package actions;

/**
 * One undoable board edit. getId is the view id of the object or player it acts on.
 */
public abstract class BoardAction {

    public enum ActionType {
        DRAW_LINE, MOVE_EXTRA_OBJECT, MOVE_PLAYER, ADD_EXTRA_OBJECT, REMOVE_EXTRA_OBJECT,
        ROTATE_EXTRA_OBJECT, RESIZE_EXTRA_OBJECT, EDIT_NOTE_OBJECT
    }

    private final ActionType type;
    int id;

    protected BoardAction(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setObjectId(int id) {
        this.id = id;
    }
}
