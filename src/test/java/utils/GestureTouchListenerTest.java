/*
 * Feeds hand-made touch events straight into GestureTouchListener.onTouch. It checks when the
 * listener starts a drag and that the events also reach the gesture detector it was given. An
 * anonymous subclass counts onStartDrag calls in counts[0], and the detector's listener counts
 * double taps in counts[1].
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureTouchListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final View view = new View(app);
    private final int[] counts = new int[2];
    private final GestureTouchListener listener = new GestureTouchListener(null, null,
            new GestureDetectorCompat(app, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    counts[1]++;
                    return true;
                }
            })) {
        @Override
        protected void onStartDrag() {
            counts[0]++;
        }
    };

    /**
     * Every event has y fixed at 10 and equal down and event times, so movement runs along x only.
     */
    private void touch(long time, int action, float x) {
        listener.onTouch(view, MotionEvent.obtain(time, time, action, x, 10, 0));
    }

    @Test
    public void dragStartsOncePerGesturePastTheTouchSlop() {
        // A move of exactly the slop from the down point starts nothing, while one pixel more
        // starts a drag. Later moves in the same gesture start no other, until a new DOWN begins a
        // gesture that can start the second.
        int slop = ViewConfiguration.get(app).getScaledTouchSlop();
        touch(0, MotionEvent.ACTION_DOWN, 10);
        touch(10, MotionEvent.ACTION_MOVE, 10 + slop);
        assertEquals(0, counts[0]);
        touch(20, MotionEvent.ACTION_MOVE, 11 + slop);
        touch(30, MotionEvent.ACTION_MOVE, 100);
        assertEquals(1, counts[0]);
        touch(1000, MotionEvent.ACTION_DOWN, 10);
        touch(1010, MotionEvent.ACTION_MOVE, 100);
        assertEquals(2, counts[0]);
    }

    @Test
    public void doubleTapReachesTheDetector() {
        touch(0, MotionEvent.ACTION_DOWN, 10);
        touch(50, MotionEvent.ACTION_UP, 10);
        // The second down comes 100 ms after the first up, inside the platform's double-tap
        // timeout, so the detector fires onDoubleTap. No move occurs, so no drag starts.
        touch(150, MotionEvent.ACTION_DOWN, 10);
        assertEquals(1, counts[1]);
        assertEquals(0, counts[0]);
    }
}
