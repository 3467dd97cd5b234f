/*
 * Event carrying a single player style value, fixed at construction.
 */
package events;

public class PlayerStyleEvent {

    private final int style;

    public PlayerStyleEvent(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
