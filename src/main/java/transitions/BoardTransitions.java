package transitions;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

public class BoardTransitions {
    /**
     * The short fade and move used when the drawing tools and pickers show or hide.
     */
    public static Transition create() {
        return new AutoTransition().setDuration(150L);
    }
}
