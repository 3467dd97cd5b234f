/*
 * Stores one player's x, y position in a single animation frame, keyed by the player slot's
 * aniObjID and tied to its board and frame index. The constructor copies the slot's current
 * position; frame and board must be set separately before the row is written.
 */
package com.ralsarex.coachboardbasket.data.video;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

/**
 * A player's position in one animation frame, keyed by the player's aniObjID.
 */
@DatabaseTable(tableName = "VideoFramePlayer")
public class VideoFramePlayer {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Board board;
    @DatabaseField
    private int frame;
    @DatabaseField(columnName = "aniObjID")
    private int aniObjID;
    @DatabaseField
    private float x;
    @DatabaseField
    private float y;

    VideoFramePlayer() {
    }

    // BoardPresenter passes empty (null) slots too; they keep the defaults.
    public VideoFramePlayer(PlayerOnBoard player) {
        // For a null slot, aniObjID, x and y stay 0, so that entry carries key 0, which no slot
        // made by PlayerOnBoard(Player) gets.
        if (player != null) {
            aniObjID = player.getAniObjID();
            x = player.getX();
            y = player.getY();
        }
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
}
