package com.ralsarex.coachboardbasket.ui.tactics.model;

/**
 * A player position in percent of the board width (xp) and height (yp).
 */
public class TacticPlayer {

    private final float xp;
    private float yp;

    public TacticPlayer(float xp, float yp) {
        this.xp = xp;
        this.yp = yp;
    }

    public float getXp() {
        return xp;
    }

    public float getYp() {
        return yp;
    }

    public void setYp(float yp) {
        this.yp = yp;
    }
}
