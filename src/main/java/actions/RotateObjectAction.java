/*
 * Records one rotation as the rotation value before and after it, together with the rotated
 * object; both read 0 until set.
 */
package actions;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public class RotateObjectAction extends BoardAction {

    private BoardObject object;
    /**
     * Stored exactly as given, so any int, negative or large, comes back unchanged from its
     * getter.
     */
    private int oldRotation, newRotation;

    public RotateObjectAction(ActionType type) {
        super(type);
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }

    public void setOldRotation(int value) {
        oldRotation = value;
    }

    public void setNewRotation(int value) {
        newRotation = value;
    }

    public int getOldRotation() {
        return oldRotation;
    }

    public int getNewRotation() {
        return newRotation;
    }
}
