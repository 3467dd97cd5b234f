/*
 * Image view that reads its premium flag once from the isPremium layout attribute, with false as
 * the default, and can change it later through setIsPremium. Drawing first renders the image.
 * Then, while the flag is set, it paints a filled circle that touches the view's top and right
 * edges.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralsarex.coachboardbasket.R;

/**
 * Image button of a premium feature (app:isPremium in the layout). While it is marked premium it
 * shows a badge in its top right corner.
 */
public class PremiumAwareImageView extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean premium;

    public PremiumAwareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PremiumAwareImageView);
        premium = a.getBoolean(R.styleable.PremiumAwareImageView_isPremium, false);
        // The TypedArray goes back to the pool once the flag has been read.
        a.recycle();
        badgePaint.setColor(0xFFFFC107);
    }

    public boolean isPremium() {
        return premium;
    }

    public void setIsPremium(boolean premium) {
        this.premium = premium;
        // Forces a redraw so the badge appears or disappears at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (premium) {
            // The radius scales with the width: an 80 px wide view gets a 10 px radius centred at
            // (70, 10).
            float radius = getWidth() / 8f;
            canvas.drawCircle(getWidth() - radius, radius, radius, badgePaint);
        }
    }
}
