/*
 * One playing-position row with a name, an ordering value and an int deleted flag. The
 * three-argument constructor sets all three, and the no-argument one lets ORMLite build rows on
 * read.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A playing position (PG, SG, ...); deleted is 0 or 1.
 */
@DatabaseTable(tableName = "Position")
public class Position {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int posOrder;
    @DatabaseField
    private int deleted;

    Position() {
    }

    public Position(String name, int posOrder, int deleted) {
        this.name = name;
        this.posOrder = posOrder;
        this.deleted = deleted;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
