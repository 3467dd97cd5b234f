package events;

public class LoadGameEvent {

    private final int gameId;
    private final boolean needToImport;
    private final boolean keepFrame;

    public LoadGameEvent(int gameId, boolean needToImport, boolean keepFrame) {
        this.gameId = gameId;
        this.needToImport = needToImport;
        this.keepFrame = keepFrame;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isNeedToImport() {
        return needToImport;
    }

    public boolean isKeepFrame() {
        return keepFrame;
    }
}
