/*
 * Event carrying a single board mode value, fixed at construction.
 */
package events;

public class BoardModeEvent {

    private final int mode;

    public BoardModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
