package actions;

/**
 * Holds one set of note values. Undo and redo swap them with the note's current values through
 * its setters.
 */
public class EditNoteAction extends BoardAction {

    private String note;
    private int textStyle, textSize;

    public EditNoteAction(ActionType type) {
        super(type);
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

    public void setNote(String note) {
        this.note = note;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
