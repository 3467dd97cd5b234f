/*
 * Event carrying a single flag telling whether the ball is shown.
 */
package events;

public class BallVisibilityEvent {

    private final boolean visible;

    public BallVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
