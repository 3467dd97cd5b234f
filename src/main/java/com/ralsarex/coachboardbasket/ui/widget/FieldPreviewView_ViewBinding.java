/*
 * Binder that ButterKnife.bind returns for FieldPreviewView. The constructor fills ivPatternView
 * and ivImageView from the inflated layout, and unbind clears them. findRequiredViewAsType fails,
 * naming the quoted field, when an id is missing or has the wrong view type.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;

public class FieldPreviewView_ViewBinding implements Unbinder {

    private FieldPreviewView target;

    public FieldPreviewView_ViewBinding(FieldPreviewView target, View sourceView) {
        this.target = target;

        target.ivPatternView = Utils.findRequiredViewAsType(sourceView, R.id.ivPatternView, "field 'ivPatternView'", PatternView.class);
        target.ivImageView = Utils.findRequiredViewAsType(sourceView, R.id.ivImageView, "field 'ivImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FieldPreviewView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes any later unbind throw the exception above
        // instead of running again.
        this.target = null;

        target.ivPatternView = null;
        target.ivImageView = null;
    }
}
