/*
 * One stored x, y coordinate of a line, tied to its Line row by a foreign key so it loads with the
 * line's eager points collection.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored point of a line.
 */
@DatabaseTable(tableName = "LinePoint")
public class LinePoint {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Line line;
    @DatabaseField
    private float x;
    @DatabaseField
    private float y;

    /**
     * Public no-argument constructor for ORMLite reads.
     */
    public LinePoint() {
    }

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
