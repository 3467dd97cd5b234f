/*
 * Fills its area with a repeating bitmap pattern. The constructor builds a rectangle path the size
 * of the whole display in pixels, and onDraw fills it with patternPaint, with the canvas clipping
 * it to the view's bounds. setPattern decodes a drawable and installs it on that paint as a tiling
 * shader.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class PatternView extends View {

  private Paint patternPaint;
  private Path patternPath;

  public PatternView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initScreenPath();
  }

  private void initScreenPath() {
    // Display size rather than view size, so the path covers the view at any laid-out size that
    // fits on the screen.
    int width = getResources().getDisplayMetrics().widthPixels;
    int height = getResources().getDisplayMetrics().heightPixels;

    patternPath = new Path();
    patternPath.moveTo(0, 0);
    patternPath.lineTo(width, 0);
    patternPath.lineTo(width, height);
    patternPath.lineTo(0, height);
    patternPath.close();
    patternPaint = new Paint();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Before setPattern is called, the paint has no shader and fills with its plain color.
    canvas.drawPath(patternPath, patternPaint);
  }

  public void setPattern(int drawableRes) {
    // invalidate only schedules a redraw, so when called on the main thread the shader set below
    // is already in place when onDraw runs.
    invalidate();
    Bitmap patternBitmap = BitmapFactory.decodeResource(getResources(),
        drawableRes);
    patternPaint.setShader(new BitmapShader(patternBitmap,
        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

  }
}
