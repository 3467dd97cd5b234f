/*
 * A touch drawing surface that records finger strokes as Line objects and redraws all of them on
 * every onDraw. ACTION_DOWN starts currentLine with the color, thickness and type settings held at
 * that moment. Moves add points once they leave a touchSlop square around the last point.
 * ACTION_UP moves the line into lines if it has at least two points and tells the listener. Each
 * line is drawn as a path, styled by setPaintOptionsForLine on two shared Paint objects and
 * finished by drawLineEnding at its last point. Lines can also be added with addLine, removed with
 * undoLastLine or all cleared.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.LinePoint;

import utils.BoardResources;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BoardView extends View {
    private OnLineDrawnListener boardListener;
    /**
     * Half the side of the square around the last point that a move must leave to be recorded; see
     * isFarFromLastPoint.
     */
    private final float touchSlop;
    private boolean drawingEnabled = true;
    private final int baseStrokeWidth;
    private final int dashOn;
    private final int dashOff;
    private final float arrowSize;
    private int lineColor;
    /**
     * 1 makes moves replace the last point, and any other value makes them append.
     */
    private int drawMode = 0;
    private int lineDrawingType = 0;
    private int lineEndingType = 0;
    private int lineThickness = 0;

    public BoardView(Context context) {
        this(context, null);
    }

    /**
     * Builds one Path from the line's points. Intermediate points are used only for drawing types
     * 0 and 1, so for any other type the path runs straight from the first point to the last. For
     * example, points A, B and C with type 3 give the single segment A to C.
     */
    private void drawLine(Line line, Canvas canvas) {
       setPaintOptionsForLine(line);
        List<PointF> linePoints = line.getLinePoints();
        Path path = new Path();
        for (int i = 0; i < linePoints.size(); i++) {
            PointF pointF = linePoints.get(i);
            // A line with one point only ever reaches this branch, so drawLineEnding, which needs
            // two points, is never called for it.
            if (i == 0) {
                path.moveTo(pointF.x, pointF.y);
            } else if ((linePoints.size() - 1) == i) {
                path.lineTo(pointF.x, pointF.y);
                // The ending goes onto the canvas before the path is drawn below, so the line
                // stroke is painted over it.
                drawLineEnding(line, canvas);
            } else {
                if (line.getLineDrawingType() == 0
                        || line.getLineDrawingType() == 1) {
                    path.lineTo(pointF.x, pointF.y);
                }
            }
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * Orients the ending by the final segment, from the second-to-last point to the last. It
     * rotates the canvas about the last point and restores it after each stroke, so later drawing
     * is not rotated. Types 4, 2 and 1 are drawn, and any other value draws nothing.
     */
    private void drawLineEnding(Line line, Canvas canvas) {
      Path path = new Path();
      List<PointF> linePoints = line.getLinePoints();
      PointF pointF = linePoints.get(linePoints.size() - 1);
      PointF prePointF = linePoints.get(linePoints.size() - 2);
      switch (line.getLineEndingType()) {
          // Two strokes of length 2 * arrowSize, centred on the end point at 45 and 135 degrees to
          // the segment, so they cross as an X.
          case 4: {
              canvas.save();
              double rotationAngle = angleBetween(pointF, prePointF);
              canvas.rotate((float) rotationAngle + 45f, pointF.x, pointF.y);
              path.moveTo(pointF.x - arrowSize, pointF.y);
              path.lineTo(pointF.x + arrowSize, pointF.y);
              canvas.drawPath(path, arrowPaint);
              canvas.restore();
              canvas.save();
              Path bottomArrowPath = new Path();
              canvas.rotate((float) rotationAngle + 135f, pointF.x, pointF.y);
              bottomArrowPath.moveTo(pointF.x + arrowSize, pointF.y);
              bottomArrowPath.lineTo(pointF.x - arrowSize, pointF.y);
              canvas.drawPath(bottomArrowPath, arrowPaint);
              canvas.restore();
              break;
          }
          // One stroke of length 2 * arrowSize through the end point, at right angles to the
          // segment.
          case 2: {
              canvas.save();
              double rotationAngle = angleBetween(pointF, prePointF);
              canvas.rotate((float) rotationAngle + 90f, pointF.x, pointF.y);
              path.moveTo(pointF.x - arrowSize, pointF.y);
              path.lineTo(pointF.x + arrowSize, pointF.y);
              canvas.drawPath(path, arrowPaint);
              canvas.restore();
              break;
          }
          case 1: {
            canvas.save();
            double rotationAngle = angleBetween(pointF, prePointF);
            // After rotating by angle - 90, local "up" points back along the line, so the V below
            // has its tip on the end point and its arms trailing behind. For a segment heading
            // right (angle 0), both arms point to the left of the tip.
            canvas.rotate((float) rotationAngle - 90f, pointF.x, pointF.y);
            path.moveTo(pointF.x + arrowSize, pointF.y - arrowSize);
            path.lineTo(pointF.x, pointF.y);
            path.lineTo(pointF.x - arrowSize, pointF.y - arrowSize);
            canvas.drawPath(path, arrowPaint);
            canvas.restore();
            break;
          }
      }
    }

    private void drawAllLines(Canvas canvas) {
        // lines is a raw List, so this cast is unchecked.
        for(Line line : (List<Line>) lines) {
            drawLine(line, canvas);
        }
    }

    /**
     * Calculates angle between two points, in degrees from 0 to 360
     */
    private double angleBetween(PointF center, PointF p) {
        // Gives the direction from p to center. Example: center (10, 0) and p (0, 10) give
        // atan2(-10, 10) = -45 degrees, which is returned as 315. Screen y grows downward, so 90
        // means heading down.
        double rad = Math.atan2(center.y - p.y, center.x - p.x);
        double deg = Math.toDegrees(rad);
        return (deg < 0) ? deg + 360 : deg;
    }

    /**
     * linePaint and arrowPaint are shared by all lines, so every setting is reapplied for each
     * line. Drawing types 0 and 3 are solid and 1 is dashed. Any other value keeps the style and
     * path effect left by the previous line. arrowPaint never gets a path effect, so endings are
     * drawn solid.
     */
    private void setPaintOptionsForLine(Line line) {
        switch (line.getLineDrawingType()) {
            case 0:
            case 3: {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setPathEffect(null);
                break;
            }
            case 1: {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setPathEffect(dashEffect);
                break;
            }
        }

      float thickness = BoardResources.getStrokeWidth(baseStrokeWidth, line.getLineThickness());
      linePaint.setStrokeWidth(thickness);
      linePaint.setColor(line.getLineColor());

      arrowPaint.setStrokeWidth(thickness);
      arrowPaint.setColor(line.getLineColor());
    }

    public interface OnLineDrawnListener {
        void onLineDrawn(Line line);
    }
    //region Properties
    private RectF hitRect = new RectF();

    /**
     * Committed lines, drawn in insertion order; undoLastLine removes from the end.
     */
    List lines = new ArrayList();
    /**
     * The stroke in progress between ACTION_DOWN and ACTION_UP, drawn after the committed lines;
     * it is null otherwise.
     */
    private Line currentLine;
    private Paint linePaint;
    private DashPathEffect dashEffect;
    private Paint arrowPaint;

    public OnLineDrawnListener getBoardListener() {
        return boardListener;
    }

    public int getLineColor() {
        // 0 is treated as "no color set", and black is used instead.
        if (lineColor == 0) {
            return ContextCompat.getColor(getContext(), android.R.color.black);
        }
        return lineColor;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    /**
     * Returns the list this view draws from, so changes the caller makes show on the next redraw.
     */
    public List<Line> getLinesToDraw() {
        return lines;
    }

    /**
     * Does nothing when there are no lines. A stroke still in progress is not affected.
     */
    public void undoLastLine() {
        if (!lines.isEmpty()) {
            lines.remove(lines.size() - 1);
            invalidate();
        }
    }

    /**
     * Stored for the next ACTION_DOWN, which passes the line type to the new Line. drawMode 1 makes
     * moves replace the last point instead of adding one.
     */
    public void setLineType(int drawMode, int lineDrawingType, int lineEndingType) {
        this.drawMode = drawMode;
        this.lineDrawingType = lineDrawingType;
        this.lineEndingType = lineEndingType;
    }

    //endregion

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each size is read from a dimension resource, cast to int and passed through
        // ScreenUtils.dpToPx. The dash effect is built once and shared by every dashed line.
        baseStrokeWidth = ScreenUtils.dpToPx(getContext(), (int) getResources().getDimension(R.dimen.line_stroke_width));
        touchSlop = ScreenUtils.dpToPx(getContext(), (int) getResources().getDimension(R.dimen.line_touch_slop));
        arrowSize = ScreenUtils.dpToPx(getContext(), (int) getResources().getDimension(R.dimen.line_arrow_size));
        dashOn = ScreenUtils.dpToPx(getContext(), (int) getResources().getDimension(R.dimen.line_dash_on));
        dashOff = ScreenUtils.dpToPx(getContext(), (int) getResources().getDimension(R.dimen.line_dash_off));
        dashEffect = new DashPathEffect(new float[]{dashOn, dashOff},0);


        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.RED);
        // Starting values only: setPaintOptionsForLine overwrites the width and color of both
        // paints before each line is drawn.
        linePaint.setStrokeWidth(BoardResources.getStrokeWidth(baseStrokeWidth, lineThickness));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setColor(Color.RED);
        arrowPaint.setStrokeWidth(BoardResources.getStrokeWidth(baseStrokeWidth, lineThickness));
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Committed lines are drawn first and the stroke in progress last, so the stroke appears
        // on top.
        drawAllLines(canvas);

        if (currentLine != null) {
            drawLine(currentLine,canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        // While drawing is disabled, every event is consumed and nothing is recorded.
        if (drawingEnabled) {
            if (action == MotionEvent.ACTION_DOWN) {
                // New line
                currentLine = new Line(lineDrawingType, lineEndingType);
                currentLine.setLineColor(getLineColor());
                currentLine.setLineThickness(getLineThickness());
                // add the point to current line
                currentLine.addLinePoint(new PointF(x, y));
                invalidate();
                // Returning true on ACTION_DOWN is what lets the view receive the MOVE and UP
                // events that follow; those branches return false.
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // In mode 1 a far-enough move takes the place of the last point, so the number of
                // points does not grow during the gesture.
                if (drawMode == 1) {
                    PointF point = new PointF(x, y);
                    if (currentLine != null && isFarFromLastPoint(point)) {
                        // replace the last point.
                        currentLine.removeLastLinePoint();
                        currentLine.addLinePoint(point);
                        invalidate();
                    }
                } else {
                    PointF point = new PointF(x, y);
                    // Moves inside the touchSlop square are dropped, so jitter does not pile up
                    // points close together.
                    if (currentLine != null && isFarFromLastPoint(point)) {
                        currentLine.addLinePoint(point);
                        invalidate();
                    }
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // save current line.
                if(currentLine != null && currentLine.getLinePoints().size() >=2) {
                    // A stroke with fewer than two points, such as a tap, is discarded, and the
                    // listener hears only about committed lines.
                    lines.add(currentLine);

                   if( boardListener != null) {
                       boardListener.onLineDrawn(currentLine);
                   }
                }
                // Cleared in every case so the next ACTION_DOWN starts a new stroke.
                currentLine = null;
                invalidate();
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Check for distance between current touch position and last position on current line
     */
    boolean isFarFromLastPoint(PointF point) {
        // With no line or no points there is nothing to compare against, so it returns true and
        // the point is accepted.
        if (currentLine == null || currentLine.getLinePoints() == null
                || currentLine.getLinePoints().isEmpty()) {
            return true;
        }
        PointF lastPoint = currentLine.getLinePoints().get(currentLine.getLinePoints().size() - 1);
        // The square extends touchSlop on each side. Example: with touchSlop 10 and last point
        // (100, 100), (105, 108) is inside, giving false, while (111, 100) gives true.
        // RectF.contains excludes the right and bottom edges, so (110, 100) also counts as far.
        hitRect.left = lastPoint.x - touchSlop;
        hitRect.right = lastPoint.x + touchSlop;
        hitRect.top = lastPoint.y - touchSlop;
        hitRect.bottom = lastPoint.y + touchSlop;
        return !hitRect.contains(point.x, point.y);
    }

    public void setBoardListener(OnLineDrawnListener boardListener) {
        this.boardListener = boardListener;
    }

    public void setIsDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    /**
     * Null is ignored. When the line carries stored LinePoint values, its drawing points are
     * rebuilt from them and replace any already present. Otherwise its existing points are drawn
     * as they are. There is no two-point check here.
     */
    public void addLine(Line line) {
        if (line == null) {
            return;
        }
        if(line.getPoints() != null && !line.getPoints().isEmpty()) {
            line.getLinePoints().clear();
            for(LinePoint linePoint : line.getPoints()) {
                line.addLinePoint(new PointF(linePoint.getX(), linePoint.getY()));
            }
        }
        lines.add(line);
        invalidate();
    }

    public void clearLines() {
        lines.clear();
        invalidate();
    }
}
