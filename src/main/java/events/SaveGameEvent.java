/*
 * Immutable carrier for a save request: the target folder ids, a name, notes, points and
 * progressions strings, and a video flag, all set once by the constructor and read through plain
 * getters.
 */
package events;

import java.util.List;

public class SaveGameEvent {

    private final List<String> folderIds;
    private final String name;
    private final String notes;
    private final String points;
    private final String progressions;
    private final boolean video;

    public SaveGameEvent(List<String> folderIds, String name, String notes, String points, String progressions, boolean video) {
        // The list reference is stored as given and not copied, so any later change the caller
        // makes to it shows through getFolderIds.
        this.folderIds = folderIds;
        this.name = name;
        this.notes = notes;
        this.points = points;
        this.progressions = progressions;
        this.video = video;
    }

    public List<String> getFolderIds() {
        return folderIds;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPoints() {
        return points;
    }

    public String getProgressions() {
        return progressions;
    }

    public boolean isVideo() {
        return video;
    }
}
