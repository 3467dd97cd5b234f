package com.ralsarex.coachboardbasket.data.video;

import com.ralsarex.coachboardbasket.data.models.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * One frame of an animated play: where the players and objects stand, and the lines drawn on it.
 */
public class VideoFrame {
    private final List<VideoFramePlayer> players;
    private final List<VideoFrameObject> objects;
    private final List<Line> lines;

    /**
     * Keeps its own copy of the lines, since callers pass the board's live stack.
     */
    public VideoFrame(int index, List players, List objects, List lines) {
        this.players = players;
        this.objects = objects;
        this.lines = new ArrayList<Line>(lines);
    }

    public List<VideoFramePlayer> getPlayers() {
        return players;
    }

    public List<VideoFrameObject> getObjects() {
        return objects;
    }

    public List<Line> getLines() {
        return lines;
    }
}
