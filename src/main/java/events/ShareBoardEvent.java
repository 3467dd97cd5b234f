package events;

/**
 * image holds the play's picture; when null the board on screen is shared.
 */
public class ShareBoardEvent {

    public byte[] image;
}
