/*
 * Maps one saved board to the ORMLite Board table. Plain columns hold the name, the notes, the
 * points and progressions strings, the frame count, the colour and the mode. Foreign fields link a
 * folder and two teams. The four eager foreign collections are filled when the board row is read,
 * so lines, objects and per-frame states arrive without further queries. Lines go two levels deep
 * so that each line's points come along too. Setters fill a new or edited board before it is
 * written back.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

/**
 * A saved board. Its lines (with their points), objects and frame data load with it.
 */
@DatabaseTable(tableName = "Board")
public class Board {

    /**
     * The database assigns this on insert; it stays 0 until the board has been created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String notes;
    @DatabaseField
    private String points;
    @DatabaseField
    private String progressions;
    @DatabaseField
    private int frames;
    @DatabaseField
    private int boardColor;
    @DatabaseField
    private int boardMode;
    /**
     * Only the folder's id is stored and read back; without auto refresh, the folder's other
     * fields stay unset after a query.
     */
    @DatabaseField(foreign = true)
    private Folder folder;
    /**
     * Auto refresh loads the whole team row whenever the board is read, so the team's colour and
     * shape are usable at once.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Team teamA;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Team teamB;
    /**
     * maxEagerLevel 2 lets the eager load reach each line's own eager points collection.
     */
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private ForeignCollection<Line> lines;
    @ForeignCollectionField(eager = true)
    private ForeignCollection<BoardObject> objects;
    @ForeignCollectionField(eager = true)
    private ForeignCollection<VideoFrameObject> frameObjects;
    @ForeignCollectionField(eager = true)
    private ForeignCollection<VideoFramePlayer> framePlayers;

    public int getId() {
        return id;
    }

    public int getFrames() {
        return frames;
    }

    public int getBoardColor() {
        return boardColor;
    }

    public int getBoardMode() {
        return boardMode;
    }

    public Folder getFolder() {
        return folder;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public ForeignCollection<Line> getLines() {
        return lines;
    }

    public ForeignCollection<BoardObject> getObjects() {
        return objects;
    }

    public ForeignCollection<VideoFrameObject> getFrameObjects() {
        return frameObjects;
    }

    public ForeignCollection<VideoFramePlayer> getFramePlayers() {
        return framePlayers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setProgressions(String progressions) {
        this.progressions = progressions;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }

    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }

    public void setTeamB(Team teamB) {
        this.teamB = teamB;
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
}
