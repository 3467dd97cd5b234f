/*
 * Carries the id of the team whose players were reordered, fixed once at construction.
 */
package events;

public class PlayersOrderChangedEvent {

    private final int teamId;

    public PlayersOrderChangedEvent(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }
}
