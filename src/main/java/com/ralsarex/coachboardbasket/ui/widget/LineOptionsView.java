/*
 * A RelativeLayout whose two constructors both pass through readAttributes. That method obtains
 * the LineOptionsView styleable array for the given attribute set, or for none with the
 * one-argument constructor, and recycles it.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsarex.coachboardbasket.R;

public class LineOptionsView extends RelativeLayout {

  public LineOptionsView(Context context) {
    super(context);
    readAttributes(null, 0);
  }

  public LineOptionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs, 0);
  }

  private void readAttributes(AttributeSet attrs, int defStyle) {
    // Load attributes
    final TypedArray typedArray = getContext().obtainStyledAttributes(
        attrs, R.styleable.LineOptionsView, defStyle, 0);


    // A TypedArray must be recycled after use so the framework can reuse it.
    typedArray.recycle();
  }

}
