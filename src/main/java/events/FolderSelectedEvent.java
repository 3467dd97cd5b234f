/*
 * Event pairing a Folder with a flag telling whether it is selected; both are set once and never
 * change.
 */
package events;

import com.ralsarex.coachboardbasket.data.models.Folder;

public class FolderSelectedEvent {

    private final Folder folder;
    private final boolean selected;

    public FolderSelectedEvent(Folder folder, boolean selected) {
        this.folder = folder;
        this.selected = selected;
    }

    public Folder getFolder() {
        return folder;
    }

    public boolean isSelected() {
        return selected;
    }
}
