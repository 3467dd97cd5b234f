package com.ralsarex.coachboardbasket.data.models;

/**
 * Where the board view placed a player view, and that view's id.
 */
public class PlayerPlacement {

    public final float x;
    public final float y;
    public final int viewId;

    public PlayerPlacement(float x, float y, int viewId) {
        this.x = x;
        this.y = y;
        this.viewId = viewId;
    }
}
