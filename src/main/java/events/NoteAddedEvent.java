/*
 * Event carrying a note's text, its style and size codes, and a Point position. The fields are
 * final, but the Point is the caller's own mutable object, so changing it later changes what
 * getPosition returns.
 */
package events;

import android.graphics.Point;

public class NoteAddedEvent {

    private final String text;
    private final int textStyle;
    private final int textSize;
    private final Point position;

    public NoteAddedEvent(String text, int textStyle, int textSize, Point position) {
        this.text = text;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public Point getPosition() {
        return position;
    }
}
