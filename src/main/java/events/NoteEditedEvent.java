/*
 * Event carrying a note id with its text, style and size codes, all fixed at construction; unlike
 * NoteAddedEvent it identifies the note by id and carries no position.
 */
package events;

public class NoteEditedEvent {

    private final int id;
    private final String note;
    private final int textStyle;
    private final int textSize;

    public NoteEditedEvent(int id, String note, int textStyle, int textSize) {
        this.id = id;
        this.note = note;
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }
}
