/*
 * Event naming a board by id with two flags, needToImport and keepFrame, all fixed at
 * construction; the event only carries them and acts on none of them.
 */
package events;

public class LoadGameEvent {

    private final int boardId;
    private final boolean needToImport;
    private final boolean keepFrame;

    public LoadGameEvent(int boardId, boolean needToImport, boolean keepFrame) {
        this.boardId = boardId;
        this.needToImport = needToImport;
        this.keepFrame = keepFrame;
    }

    public int getBoardId() {
        return boardId;
    }

    public boolean isNeedToImport() {
        return needToImport;
    }

    public boolean isKeepFrame() {
        return keepFrame;
    }
}
