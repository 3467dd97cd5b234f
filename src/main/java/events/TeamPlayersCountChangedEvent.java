/*
 * Carries a team id and a players count, both fixed at construction and read through plain
 * getters.
 */
package events;

public class TeamPlayersCountChangedEvent {

    private final int teamId;
    /**
     * No range check: a negative or very large count is stored as is.
     */
    private final int playersCount;

    public TeamPlayersCountChangedEvent(int teamId, int playersCount) {
        this.teamId = teamId;
        this.playersCount = playersCount;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getPlayersCount() {
        return playersCount;
    }
}
