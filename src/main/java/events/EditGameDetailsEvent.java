package events;

public class EditGameDetailsEvent {

    private final int gameId;
    private final boolean playback;

    public EditGameDetailsEvent(int gameId, boolean playback) {
        this.gameId = gameId;
        this.playback = playback;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isPlayback() {
        return playback;
    }
}
