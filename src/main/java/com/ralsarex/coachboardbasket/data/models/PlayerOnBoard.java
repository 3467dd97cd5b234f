package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Random;

/**
 * A player's place on a board: position, substitute and invisible flags. aniObjID is its key in
 * the animation frames.
 */
@DatabaseTable(tableName = "PlayerOnBoard")
public class PlayerOnBoard {

    private static final Random ANI_IDS = new Random();

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true)
    private Board board;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Player player;
    @DatabaseField
    private float x;
    @DatabaseField
    private float y;
    @DatabaseField
    private boolean substitute;
    @DatabaseField
    private boolean invisible;
    @DatabaseField(columnName = "aniObjID")
    private int aniObjID;

    public PlayerOnBoard() {
    }

    // A new slot gets its own key in the animation frames.
    public PlayerOnBoard(Player player) {
        this.player = player;
        this.aniObjID = ANI_IDS.nextInt(Integer.MAX_VALUE) + 1;
    }

    /**
     * The row id; a slot not stored yet (the default lineups) answers with its frame key, so
     * slots stay apart.
     */
    public int getId() {
        return id != 0 ? id : aniObjID;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public Player getPlayerData() {
        return player;
    }

    public void setPlayerData(Player player) {
        this.player = player;
    }

    // A slot without a player.
    public boolean isEmpty() {
        return player == null;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isSubstitute() {
        return substitute;
    }

    public void setSubstitute(boolean substitute) {
        this.substitute = substitute;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    // BoardPresenter's name for the invisible flag.
    public boolean isHidden() {
        return invisible;
    }

    public int getAniObjID() {
        return aniObjID;
    }
}
