package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image row that a team or a player points to.
 */
@DatabaseTable(tableName = "Image")
public class Image {

    @DatabaseField(generatedId = true)
    private int id;

    public int getId() {
        return id;
    }
}
