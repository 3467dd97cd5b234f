package actions;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public class ResizeObjectAction extends BoardAction {

    private BoardObject object;
    private int lastSize, newSize;

    public ResizeObjectAction(ActionType type) {
        super(type);
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }

    public void setLastSize(int value) {
        lastSize = value;
    }

    public void setNewSize(int value) {
        newSize = value;
    }

    public int getOldScale() {
        return lastSize;
    }

    public int getNewScale() {
        return newSize;
    }
}
