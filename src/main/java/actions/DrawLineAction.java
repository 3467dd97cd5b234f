/*
 * Carries the Line of one draw step as an undoable action; getLine returns whatever setLine last
 * stored, null before.
 */
package actions;

import com.ralsarex.coachboardbasket.data.models.Line;

public class DrawLineAction extends BoardAction {

    private Line line;

    public DrawLineAction(ActionType type) {
        super(type);
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
