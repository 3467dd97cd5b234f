/*
 * Persists one drawn line in the Line table with its colour, thickness, drawing and ending types
 * and its animation frame. It keeps its points in two ways: the stored LinePoint rows, filled
 * eagerly when the line is read, and an in-memory PointF list that grows while the user draws. The
 * in-memory list is not a database field, so it starts empty for lines read back; only the
 * LinePoint collection carries saved geometry.
 */
package com.ralsarex.coachboardbasket.data.models;

import android.graphics.PointF;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn line. Its stored points load with it; linePoints holds the points being drawn.
 */
@DatabaseTable(tableName = "Line")
public class Line {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Board board;
    @DatabaseField
    private int lineColor;
    @DatabaseField
    private int lineThickness;
    @DatabaseField
    private int lineDrawingType;
    @DatabaseField
    private int lineEndingType;
    /**
     * Index of the animation frame the line was drawn on.
     */
    @DatabaseField
    private int frame;
    @ForeignCollectionField(eager = true)
    private ForeignCollection<LinePoint> points;

    private final List<PointF> linePoints = new ArrayList<>();

    Line() {
    }

    public Line(int lineDrawingType, int lineEndingType) {
        this.lineDrawingType = lineDrawingType;
        this.lineEndingType = lineEndingType;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    public int getLineDrawingType() {
        return lineDrawingType;
    }

    public int getLineEndingType() {
        return lineEndingType;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public ForeignCollection<LinePoint> getPoints() {
        return points;
    }

    public List<PointF> getLinePoints() {
        return linePoints;
    }

    public void addLinePoint(PointF point) {
        linePoints.add(point);
    }

    /**
     * A straight line's end point goes, so the next one replaces it; its start point stays.
     */
    public void removeLastLinePoint() {
        // Requiring a size above one keeps the start point. With one point nothing is removed, so
        // for points A, B, C a call leaves A, B, and repeated calls stop at A.
        if (linePoints.size() > 1) {
            linePoints.remove(linePoints.size() - 1);
        }
    }
}
