/*
 * Carries the Tactic that was applied, set once in the constructor and read through getTactic.
 */
package events;

import com.ralsarex.coachboardbasket.ui.tactics.model.Tactic;

public class TacticsAppliedEvent {

    private final Tactic tactic;

    public TacticsAppliedEvent(Tactic tactic) {
        this.tactic = tactic;
    }

    public Tactic getTactic() {
        return tactic;
    }
}
