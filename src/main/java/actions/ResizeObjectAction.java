/*
 * Records one resize as the scale before and after it, together with the resized object; both
 * scales read 0 until set.
 */
package actions;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public class ResizeObjectAction extends BoardAction {

    private BoardObject object;
    /**
     * Plain ints with no range check; each getter returns exactly what its setter stored.
     */
    private int oldScale, newScale;

    public ResizeObjectAction(ActionType type) {
        super(type);
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }

    public void setOldScale(int value) {
        oldScale = value;
    }

    public void setNewScale(int value) {
        newScale = value;
    }

    public int getOldScale() {
        return oldScale;
    }

    public int getNewScale() {
        return newScale;
    }
}
