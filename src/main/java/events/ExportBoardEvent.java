package events;

/**
 * boardId -1 is the play on the board. image holds the play's picture for an image export.
 */
public class ExportBoardEvent {

    private final int boardId;
    private final String title;
    private final boolean video;
    public final byte[] image;

    public ExportBoardEvent(int boardId, String title, boolean video, byte[] image) {
        this.boardId = boardId;
        this.title = title;
        this.video = video;
        this.image = image;
    }

    public int getBoardId() {
        return boardId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVideo() {
        return video;
    }
}
