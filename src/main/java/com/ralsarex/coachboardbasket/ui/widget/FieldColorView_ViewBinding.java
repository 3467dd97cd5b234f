/*
 * Binder that ButterKnife.bind returns for FieldColorView. The constructor fills ivColorView and
 * ivLockImageView from the inflated layout, and unbind clears them. findRequiredViewAsType fails,
 * naming the quoted field, when an id is missing or has the wrong view type.
 */
package com.ralsarex.coachboardbasket.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;

public class FieldColorView_ViewBinding implements Unbinder {

    private FieldColorView target;

    public FieldColorView_ViewBinding(FieldColorView target, View sourceView) {
        this.target = target;

        target.ivColorView = Utils.findRequiredViewAsType(sourceView, R.id.ivColorView, "field 'ivColorView'", OvalColorSelectionView.class);
        target.ivLockImageView = Utils.findRequiredViewAsType(sourceView, R.id.ivLockImageView, "field 'ivLockImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FieldColorView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes any later unbind throw the exception above
        // instead of running again.
        this.target = null;

        target.ivColorView = null;
        target.ivLockImageView = null;
    }
}
