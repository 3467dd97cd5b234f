/*
 * Draws a pill-shaped color swatch in three layers: a background rounded rectangle, an optional
 * selection fill over it, and an inset rounded rectangle tiled with a pattern bitmap. The pattern
 * starts as a default drawable and is replaced by setup, which gets it from BoardResources for a
 * color index. setSelected stores its own flag and redraws, and onDraw reads that flag through
 * isSelected.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ralsarex.coachboardbasket.R;

import utils.BoardResources;

public class OvalColorSelectionView extends View {
    private Paint backgroundPaint;  // To draw oval shape
    private Paint selectedPaint; // To draw rounded rect of selected
    private Paint imagePaint;
    /**
     * Default pattern, used until setup is called.
     */
    private int patternResId = R.drawable.board_pattern_3;
    private boolean selected = false;

    public OvalColorSelectionView(Context context) {
        super(context);
        initPaints(null, 0);
    }

    public OvalColorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs, 0);
    }

    /**
     * Returns the field set in setSelected below, which onDraw uses to decide whether to draw the
     * selection fill.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    private void initPaints(AttributeSet attrs, int defStyle) {
        // Load the pattern bitmap and use it as a repeating shader
        Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(),
                patternResId);
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setStyle(Paint.Style.FILL);
        // REPEAT tiles the bitmap in both directions, so a small pattern fills a swatch of any
        // size.
        imagePaint.setShader(new BitmapShader(patternBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        // Set up a default Paint object
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getResources().getColor(R.color.swatch_background));

        // Selected Paint
        selectedPaint = new Paint();
        selectedPaint.setColor(getResources().getColor(R.color.swatch_selected));
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 200 x 100 view: selectionOffset 10, outerRadius 50, imageRadius 40. The
        // background is a pill over 0..200 by 0..100, and the pattern fills 10..190 by 10..90,
        // leaving a 10-pixel ring around it.
        int selectionOffset = (int) (getHeight() * 0.10f);
        int outerRadius = getHeight() / 2;
        int imageRadius = (getHeight() - selectionOffset * 2) / 2;
        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        RectF subjectRectF = new RectF(
                selectionOffset,
                selectionOffset,
                getWidth() - selectionOffset,
                getHeight() - selectionOffset);
        // Draw the background oval
        canvas.drawRoundRect(backgroundRect, outerRadius, outerRadius, backgroundPaint);
        // Draw selection state if needed
        if (isSelected()) {
            // Uses the same rectangle and radii as the background, so the selection color covers
            // it completely and shows as the ring around the pattern.
            canvas.drawRoundRect(backgroundRect, outerRadius, outerRadius, selectedPaint);
        }
        // Draw the image
        canvas.drawRoundRect(subjectRectF, imageRadius, imageRadius, imagePaint);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Kept separately so isSelected returns exactly the value set here.
        this.selected = selected;
        invalidate();
    }

    public void setup(int colorIndex) {
        // Decodes the new pattern and swaps in a new shader, and the redraw then shows it.
        patternResId = BoardResources.boardPattern(colorIndex);
        // Load the pattern bitmap and use it as a repeating shader
        Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(),
                patternResId);
        imagePaint.setShader(new BitmapShader(patternBitmap,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        invalidate();
    }
}
