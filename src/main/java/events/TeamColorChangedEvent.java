/*
 * Carries a team id with the color and shape values chosen for it, all three fixed at construction
 * and exposed through plain getters.
 */
package events;

public class TeamColorChangedEvent {

    private final int teamId;
    /**
     * Color and shape are stored as raw ints; no range is checked here.
     */
    private final int color;
    private final int shape;

    public TeamColorChangedEvent(int teamId, int color, int shape) {
        this.teamId = teamId;
        this.color = color;
        this.shape = shape;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getColor() {
        return color;
    }

    public int getShape() {
        return shape;
    }
}
