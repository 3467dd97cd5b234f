/*
 * Stores one team in the Team table with a name, note, colour, shape, deletable mark, int deleted
 * flag and optional image row. The id allows explicit inserts so fixed ids can be written, and
 * setId exists for that.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A team with its players; deleted is 0 or 1.
 */
@DatabaseTable(tableName = "Team")
public class Team {

    // The default teams keep their fixed ids 1 and 2.
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String note;
    @DatabaseField
    private int color;
    /**
     * New teams start with shape 1 unless setShape changes it; rows read back take the stored
     * value.
     */
    @DatabaseField
    private int shape = 1;
    @DatabaseField
    private boolean deletable;
    @DatabaseField
    private int deleted;
    /**
     * The image is stored by id in the image column without auto refresh, so only its id is set
     * after a read.
     */
    @DatabaseField(foreign = true, columnName = "image")
    private Image image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isDeleted() {
        return deleted != 0;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
