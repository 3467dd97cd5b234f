/*
 * Stores one team member in the Player table: name, number, note, position text and position id,
 * sort order, owning team and optional image. Team and image are auto-refreshed foreign rows, so
 * reading a player also loads them. The deleted column is an int read as a boolean, and this class
 * has no setter for it.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A player of a team; deleted is 0 or 1.
 */
@DatabaseTable(tableName = "Player")
public class Player {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int number;
    @DatabaseField
    private String note;
    @DatabaseField
    private String position;
    /**
     * Starts at -1 for a new player until setPositionID sets it.
     */
    @DatabaseField(columnName = "positionID")
    private int positionID = -1;
    @DatabaseField
    private int order;
    /**
     * Stored in the teamId column; auto refresh fills the whole Team on read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "teamId")
    private Team team;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Image image;
    @DatabaseField
    private boolean deletable;
    @DatabaseField
    private int deleted;

    public Player() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionID(int positionID) {
        this.positionID = positionID;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Any non-zero stored value counts as deleted, not only 1.
     */
    public boolean isDeleted() {
        return deleted != 0;
    }

    public String getNote() {
        return note;
    }

    public int getPositionID() {
        return positionID;
    }
}
