package com.ralsarex.coachboardbasket.data.models;

/**
 * Player size in percent of the normal size, set by the settings seek bar (max 8): progress 0-8
 * gives 60-140 %. A stored 0 means no size was chosen yet and reads as 100 %.
 */
public final class PlayerSizes {
    private static final int MIN_SIZE = 60;
    private static final int STEP = 10;
    private static final int DEFAULT_SIZE = 100;

    public static int toSize(int progress) {
        return MIN_SIZE + progress * STEP;
    }

    public static int toProgress(int size) {
        return ((size == 0 ? DEFAULT_SIZE : size) - MIN_SIZE) / STEP;
    }
}
