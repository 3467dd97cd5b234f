package com.ralsarex.coachboardbasket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboardbasket.R;

import utils.BoardResources;

public class FieldPreviewView extends FrameLayout {

  @BindView(R.id.ivPatternView)
  PatternView ivPatternView;
  @BindView(R.id.ivImageView)
  ImageView ivImageView;

  public FieldPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_field_preview, this, true));
  }

  /**
   * The same boardColor picks both the pattern and the field image, so the two layers match.
   * boardMode changes only the image.
   */
  public void setPreview(int boardColor, int boardMode) {
    ivPatternView.setPattern(BoardResources.boardPattern(boardColor));
    ivImageView.setImageResource(BoardResources.boardLines(boardMode, boardColor));
  }
}
