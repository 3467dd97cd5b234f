/*
 * Holds an immutable snapshot of a complete board: team boards, objects, lines, per-frame object
 * and player states, frame count, colour, mode, and how many players of each team are active. It
 * can only be created through the nested Builder, whose setters return the builder for chaining
 * and whose build copies every field into the final fields. The fields are final, but the lists
 * are the same lists handed to the builder, not copies, so later changes to those lists show
 * through the getters.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

import java.util.ArrayList;
import java.util.List;

import teams.TeamBoard;

/**
 * A whole board: both teams, objects, lines, frames, board colour and mode. Built by the loaders
 * and by BoardManager when it saves.
 */
public class BoardState {
    private final int boardColor;
    private final int boardMode;
    private final TeamBoard teamA;
    private final TeamBoard teamB;
    private final List<BoardObject> objects;
    private final List<Line> lines;
    private final int teamAActiveCount;
    private final int teamBActiveCount;
    private final List<VideoFrameObject> frameObjects;
    private final List<VideoFramePlayer> framePlayers;
    private final int frames;

    /**
     * Reads the builder's fields as they are at build time; calling build again after more setter
     * calls yields a separate state with the new values.
     */
    private BoardState(Builder b) {
        boardColor = b.boardColor;
        boardMode = b.boardMode;
        teamA = b.teamA;
        teamB = b.teamB;
        objects = b.objects;
        lines = b.lines;
        teamAActiveCount = b.teamAActiveCount;
        teamBActiveCount = b.teamBActiveCount;
        frameObjects = b.frameObjects;
        framePlayers = b.framePlayers;
        frames = b.frames;
    }

    public int getBoardColor() {
        return boardColor;
    }

    public int getBoardMode() {
        return boardMode;
    }

    public TeamBoard getTeamA() {
        return teamA;
    }

    public TeamBoard getTeamB() {
        return teamB;
    }

    public List<BoardObject> getObjects() {
        return objects;
    }

    public List<Line> getLines() {
        return lines;
    }

    public int getTeamAActiveCount() {
        return teamAActiveCount;
    }

    public int getTeamBActiveCount() {
        return teamBActiveCount;
    }

    public List<VideoFrameObject> getFrameObjects() {
        return frameObjects;
    }

    public List<VideoFramePlayer> getFramePlayers() {
        return framePlayers;
    }

    /**
     * This getter is named getFrameCount while the builder setter is frames; both refer to the
     * same count.
     */
    public int getFrameCount() {
        return frames;
    }

    /**
     * Lists start as empty ArrayLists, so a state built without calling objects, lines,
     * frameObjects or framePlayers returns empty lists rather than null; unset ints stay 0 and
     * unset teams stay null.
     */
    public static class Builder {
        private int boardColor;
        private int boardMode;
        private TeamBoard teamA;
        private TeamBoard teamB;
        private List<BoardObject> objects = new ArrayList<>();
        private List<Line> lines = new ArrayList<>();
        private int teamAActiveCount;
        private int teamBActiveCount;
        private List<VideoFrameObject> frameObjects = new ArrayList<>();
        private List<VideoFramePlayer> framePlayers = new ArrayList<>();
        private int frames;

        public Builder boardColor(int boardColor) {
            this.boardColor = boardColor;
            return this;
        }

        public Builder boardMode(int boardMode) {
            this.boardMode = boardMode;
            return this;
        }

        public Builder teamA(TeamBoard teamA) {
            this.teamA = teamA;
            return this;
        }

        public Builder teamB(TeamBoard teamB) {
            this.teamB = teamB;
            return this;
        }

        /**
         * Takes a raw List, so element types are not checked here; passing null replaces the empty
         * default with null.
         */
        public Builder objects(List objects) {
            this.objects = objects;
            return this;
        }

        public Builder lines(List lines) {
            this.lines = lines;
            return this;
        }

        public Builder teamAActiveCount(int count) {
            this.teamAActiveCount = count;
            return this;
        }

        public Builder teamBActiveCount(int count) {
            this.teamBActiveCount = count;
            return this;
        }

        public Builder frameObjects(List frameObjects) {
            this.frameObjects = frameObjects;
            return this;
        }

        public Builder framePlayers(List framePlayers) {
            this.framePlayers = framePlayers;
            return this;
        }

        public Builder frames(int frames) {
            this.frames = frames;
            return this;
        }

        public BoardState build() {
            return new BoardState(this);
        }
    }
}
