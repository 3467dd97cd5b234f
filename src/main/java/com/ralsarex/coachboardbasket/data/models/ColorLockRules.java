package com.ralsarex.coachboardbasket.data.models;

/**
 * The one rule for board colours 1-8: 1 white, 2 gray and 3 the first original colour are free,
 * 4-8 need premium.
 */
public final class ColorLockRules {
    private static final int LAST_FREE_COLOR = 3;
    private static final int LAST_COLOR = 8;

    public static boolean isLocked(int color) {
        return color > LAST_FREE_COLOR && color <= LAST_COLOR;
    }

    public static boolean isAllowed(int color) {
        return color >= 1 && color <= LAST_COLOR && !isLocked(color);
    }
}
