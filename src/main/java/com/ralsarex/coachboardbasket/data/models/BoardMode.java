package com.ralsarex.coachboardbasket.data.models;

/**
 * Board modes 1-5: full court, half court, outer lines only, empty, second half court.
 */
public final class BoardMode {
    public static boolean isAllowed(int mode) {
        return mode >= 1 && mode <= 5;
    }
}
