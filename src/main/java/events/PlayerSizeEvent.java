/*
 * Event carrying a single player size value, fixed at construction.
 */
package events;

public class PlayerSizeEvent {

    private final int size;

    public PlayerSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
