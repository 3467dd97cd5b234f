package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Random;

/**
 * An object placed on a board; type 99 is a text note. Size steps 0..2 map to a view scale
 * through scaleFor. The deleted flag (0 or 1) hides the object.
 */
@DatabaseTable(tableName = "BoardObject")
public class BoardObject {

    private static final Random ANI_IDS = new Random();

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Board board;
    @DatabaseField
    private int type;
    @DatabaseField
    private float x;
    @DatabaseField
    private float y;
    @DatabaseField
    private int rotation;
    @DatabaseField
    private int scale;
    @DatabaseField
    private String note;
    @DatabaseField
    private int textStyle;
    @DatabaseField
    private int textSize = 12;
    // Key of this object in the animation frames.
    @DatabaseField(columnName = "aniObjID")
    private int aniObjID;
    @DatabaseField
    private int deleted;

    BoardObject() {
    }

    public BoardObject(int type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.aniObjID = ANI_IDS.nextInt(Integer.MAX_VALUE) + 1;
    }

    public BoardObject(int type, String note, int textStyle, int textSize, float x, float y) {
        this(type, x, y);
        this.note = note;
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    /**
     * Size steps shrink the object: 0 full size, 1 three quarters, 2 half. The popup's size bar
     * runs the other way (progress 2 - size), so its right end is full size.
     */
    public static float scaleFor(int size) {
        return 1f - size * 0.25f;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public int getAniObjID() {
        return aniObjID;
    }

    public int getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    // Each turn adds 45 degrees.
    public int getNextRotation() {
        return (rotation + 45) % 360;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    // BoardManager hides with setDeleted, BoardPresenter reads isHidden: one flag.
    public boolean isHidden() {
        return deleted != 0;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted ? 1 : 0;
    }
}
