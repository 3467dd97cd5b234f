package utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GestureDetectorCompat;

/**
 * Feeds every touch to a gesture detector (taps, double taps) and calls onStartDrag once per
 * gesture, when the finger has moved further than the touch slop from where it went down.
 */
public class GestureTouchListener implements View.OnTouchListener {
    private final View view;
    private final Callback callback;
    private final GestureDetectorCompat detector;
    private float downX;
    private float downY;
    private boolean dragStarted;

    /**
     * view and callback may be null; the callback then hears of no drag.
     */
    public GestureTouchListener(View view, Callback callback, GestureDetectorCompat detector) {
        this.view = view;
        this.callback = callback;
        this.detector = detector;
    }

    protected void onStartDrag() {
        if (callback != null) {
            callback.onStartDrag(view);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        detector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragStarted = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragStarted
                && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
            dragStarted = true;
            onStartDrag();
        }
        return true;
    }

    public interface Callback {
        void onStartDrag(View view);
    }
}
