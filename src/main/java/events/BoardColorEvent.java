/*
 * Event carrying a single board colour value, fixed at construction.
 */
package events;

public class BoardColorEvent {

    private final int color;

    public BoardColorEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
