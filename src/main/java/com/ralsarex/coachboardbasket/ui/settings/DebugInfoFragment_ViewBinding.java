/*
 * Fills DebugInfoFragment's textView and toolbar from the inflated layout and nulls them again on
 * unbind. It throws IllegalStateException if either id is missing or has the wrong type.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;

public class DebugInfoFragment_ViewBinding implements Unbinder {
  private DebugInfoFragment target;

  public DebugInfoFragment_ViewBinding(DebugInfoFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DebugInfoFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.toolbar = null;
  }
}
