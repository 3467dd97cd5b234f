package actions;

/**
 * A player's move, recorded like an object's: x and y after it, targetX and targetY before it.
 */
public class MovePlayerAction extends MoveExtraObjectAction {

    public MovePlayerAction(ActionType type) {
        super(type);
    }
}
