/*
 * Carries a single home flag, fixed at construction and read through isHome.
 */
package events;

public class TeamChangedEvent {

    private final boolean home;

    public TeamChangedEvent(boolean home) {
        this.home = home;
    }

    public boolean isHome() {
        return home;
    }
}
