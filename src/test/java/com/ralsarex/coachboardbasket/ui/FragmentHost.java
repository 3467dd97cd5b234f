/*
 * Test activity that hosts a fragment with a back stack and a swappable Dagger injector, and logs
 * each event posted on the default EventBus while it is registered. start builds the activity
 * through Robolectric, then sets the injector and registers for events, so the injector must be
 * set before add is called. onDestroy unregisters it. last searches the log newest first, and
 * await polls a condition while draining the main looper.
 */
package com.ralsarex.coachboardbasket.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Hosts a fragment the way MainActivity does (its own injector, back stack), and records the
 * events posted meanwhile.
 */
public class FragmentHost extends FragmentActivity implements HasAndroidInjector {
    public AndroidInjector<Object> injector;
    public final List<Object> events = new ArrayList<>();

    public static FragmentHost start(AndroidInjector<Object> injector) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.injector = injector;
        EventBus.getDefault().register(host);
        return host;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    public void add(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack("test").commit();
        // Runs the commit now, so the fragment is attached by the time add returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Returns the newest recorded event of the given type, or null when none matches. Subclasses
     * also count as matches.
     */
    public <T> T last(Class<T> type) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (type.isInstance(events.get(i))) {
                return type.cast(events.get(i));
            }
        }
        return null;
    }

    /** Lets background tasks finish and their results reach the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs up to 500 rounds of 10 ms, about five seconds, before the final assertion
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
