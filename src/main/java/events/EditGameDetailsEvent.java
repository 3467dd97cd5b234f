/*
 * Event carrying a board id and a video flag, both fixed at construction; it holds no other game
 * data.
 */
package events;

public class EditGameDetailsEvent {

    private final int boardId;
    private final boolean video;

    public EditGameDetailsEvent(int boardId, boolean video) {
        this.boardId = boardId;
        this.video = video;
    }

    public int getBoardId() {
        return boardId;
    }

    public boolean isVideo() {
        return video;
    }
}
