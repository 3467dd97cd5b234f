/*
 * Records where one board object stands and how it looks in a single animation frame, stored in
 * the VideoFrameObject table. The copy constructor snapshots the position, scale, rotation, text
 * style, text size and note from a BoardObject and links them by the object's aniObjID. The caller
 * must then set the frame index and the board before saving, since the constructor leaves frame at
 * 0 and board null.
 */
package com.ralsarex.coachboardbasket.data.video;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;

/**
 * A board object's state in one animation frame, keyed by the object's aniObjID.
 */
@DatabaseTable(tableName = "VideoFrameObject")
public class VideoFrameObject {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Board board;
    /**
     * Frame index; it stays 0 until setFrame is called.
     */
    @DatabaseField
    private int frame;
    @DatabaseField(columnName = "aniObjID")
    private int aniObjID;
    @DatabaseField
    private float x;
    @DatabaseField
    private float y;
    @DatabaseField
    private int scale;
    @DatabaseField
    private int rotation;
    @DatabaseField
    private int textStyle;
    @DatabaseField
    private int textSize;
    @DatabaseField
    private String note;

    VideoFrameObject() {
    }

    /**
     * Copies each value, so moving or resizing the BoardObject later leaves this frame's state as
     * it was.
     */
    public VideoFrameObject(BoardObject object) {
        aniObjID = object.getAniObjID();
        x = object.getX();
        y = object.getY();
        scale = object.getScale();
        rotation = object.getRotation();
        textStyle = object.getTextStyle();
        textSize = object.getTextSize();
        note = object.getNote();
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getAniObjID() {
        return aniObjID;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getScale() {
        return scale;
    }

    public int getRotation() {
        return rotation;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getNote() {
        return note;
    }
}
