/*
 * Checks that a BoardView built in code draws a line added through addLine. It also checks that a
 * move arriving after drawing is switched on mid-gesture adds no line, so the count stays at one.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralsarex.coachboardbasket.data.models.Line;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardViewTest {
    private final BoardView view = new BoardView(RuntimeEnvironment.getApplication());

    private void touch(int action, float at) {
        long t = SystemClock.uptimeMillis();
        // Each event has a single pointer at (at, at), with down time and event time both taken
        // from the current uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0));
    }

    @Test
    public void aBoardMadeInCodeDrawsLinesAndAMoveWithNoLineIsIgnored() {
        Line line = new Line(0, 1);
        line.addLinePoint(new PointF(1, 2));
        line.addLinePoint(new PointF(30, 40));
        view.addLine(line);
        // Both points lie inside the 50 by 50 bitmap, so this draw pass renders the added line
        // onto a real canvas.
        view.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));

        // Drawing is turned on in the middle of a gesture, in the mode where a move replaces the
        // last point.
        view.setLineType(1, 0, 0);
        view.setIsDrawingEnabled(false);
        touch(MotionEvent.ACTION_DOWN, 10);
        view.setIsDrawingEnabled(true);
        touch(MotionEvent.ACTION_MOVE, 40);
        touch(MotionEvent.ACTION_UP, 40);
        assertEquals(1, view.getLinesToDraw().size());
    }
}
