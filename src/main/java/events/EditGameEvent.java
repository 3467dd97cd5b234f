package events;

import java.util.List;

public class EditGameEvent {

    private final int gameId;
    private final List<String> parts;
    private final String date;
    private final String time;
    private final String duration;
    private final String location;
    private final boolean exportVideo;

    public EditGameEvent(int gameId, List<String> parts, String date, String time, String duration, String location, boolean exportVideo) {
        this.gameId = gameId;
        this.parts = parts;
        this.date = date;
        this.time = time;
        this.duration = duration;
        this.location = location;
        this.exportVideo = exportVideo;
    }

    public int getGameId() {
        return gameId;
    }

    public List<String> getParts() {
        return parts;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDuration() {
        return duration;
    }

    public String getLocation() {
        return location;
    }

    public boolean isExportVideo() {
        return exportVideo;
    }
}
