/*
 * Builds HashMaps from a frame's object list or player list, keyed by aniObjID, so callers can
 * look up an item's state by id.
 */
package com.ralsarex.coachboardbasket.data.video;

import java.util.HashMap;
import java.util.List;

/**
 * A frame's objects and players keyed by their animation object id.
 */
public final class VideoFrameMaps {
    private VideoFrameMaps() {
    }

    public static HashMap<Integer, VideoFrameObject> objectsById(List<VideoFrameObject> objects) {
        HashMap<Integer, VideoFrameObject> map = new HashMap<>();
        for (VideoFrameObject object : objects) {
            // On duplicate ids the later entry wins; an empty list gives an empty map.
            map.put(object.getAniObjID(), object);
        }
        return map;
    }

    public static HashMap<Integer, VideoFramePlayer> playersById(List<VideoFramePlayer> players) {
        HashMap<Integer, VideoFramePlayer> map = new HashMap<>();
        for (VideoFramePlayer player : players) {
            map.put(player.getAniObjID(), player);
        }
        return map;
    }
}
