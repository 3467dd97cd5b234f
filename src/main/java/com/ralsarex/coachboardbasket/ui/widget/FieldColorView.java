/*
 * A color swatch with a lock badge, inflated from its layout and bound through ButterKnife.
 * bindColor sets the swatch pattern and decides whether the lock shows. setSelected passes the
 * selection state on to the swatch so its highlight follows.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.ColorLockRules;

public class FieldColorView extends FrameLayout {

  @BindView(R.id.ivColorView)
  OvalColorSelectionView ivColorView;
  @BindView(R.id.ivLockImageView)
  ImageView ivLockImageView;

  public FieldColorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_field_color, this, true));
  }

  public void bindColor(int colorIndex, boolean isPurchasedColor) {
    ivColorView.setup(colorIndex);
    // A purchased color never shows the lock; otherwise ColorLockRules decides by index.
    // INVISIBLE, rather than GONE, keeps the layout size the same either way.
    if (isPurchasedColor) {
      ivLockImageView.setVisibility(View.INVISIBLE);
    } else {
      ivLockImageView.setVisibility(ColorLockRules.isLocked(colorIndex) ? View.VISIBLE :
          View.INVISIBLE);
    }
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    // OvalColorSelectionView draws its highlight from its own flag, so the state must be forwarded
    // here.
    ivColorView.setSelected(selected);
  }
}
