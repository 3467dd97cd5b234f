/*
 * Keeps the removed BoardObject with the action so it can be referred to later; getObject returns
 * null until setObject runs.
 */
package actions;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public class RemoveObjectAction extends BoardAction {

    private BoardObject object;

    public RemoveObjectAction(ActionType type) {
        super(type);
    }

    public BoardObject getObject() {
        return object;
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }
}
