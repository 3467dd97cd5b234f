package actions;

/**
 * A player's move, recorded like an object's: newX and newY after it, oldX and oldY before it.
 */
public class MovePlayerAction extends MoveExtraObjectAction {

    public MovePlayerAction(ActionType type) {
        super(type);
    }
}
