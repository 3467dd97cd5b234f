package actions;

/**
 * Redo shows the object again under its id; it is only flagged while undone.
 */
public class AddObjectAction extends BoardAction {

    public AddObjectAction(ActionType type) {
        super(type);
    }
}
