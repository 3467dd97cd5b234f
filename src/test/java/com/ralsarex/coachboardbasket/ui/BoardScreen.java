package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity as Android does (App first, then the launcher activity) and lets its
 * start-up run: the first layout, the posted delays and the background loads.
 */
public final class BoardScreen {
    private BoardScreen() {
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.teamAplayers[0].getPlayer() != null);
        settle();
        return activity;
    }

    /** Lets background tasks finish and the main thread run what they and the delays posted. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    /** Runs the main thread, 100 ms of its clock a step, until done holds (5 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            step();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
