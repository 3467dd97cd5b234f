package actions;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public class RotateObjectAction extends BoardAction {

    private BoardObject object;
    private int lastAngle, newAngle;

    public RotateObjectAction(ActionType type) {
        super(type);
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }

    public void setLastAngle(int value) {
        lastAngle = value;
    }

    public void setNewAngle(int value) {
        newAngle = value;
    }

    public int getOldRotation() {
        return lastAngle;
    }

    public int getNewRotation() {
        return newAngle;
    }
}
