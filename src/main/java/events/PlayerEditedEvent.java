/*
 * Event carrying only a player id; AddPlayerFragment posts it after a successful update.
 */
package events;

public class PlayerEditedEvent {

    private final int playerId;

    public PlayerEditedEvent(int playerId) {
        this.playerId = playerId;
    }

    public int getPlayerId() {
        return playerId;
    }
}
