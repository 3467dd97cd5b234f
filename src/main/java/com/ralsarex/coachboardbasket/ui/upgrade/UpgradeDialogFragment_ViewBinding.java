/*
 * Binder that ButterKnife.bind returns for UpgradeDialogFragment. The constructor fills
 * forJustTextView and upgradeBtn from the inflated view, and unbind clears them again.
 * findRequiredViewAsType fails, naming the quoted field, when an id is missing or has the wrong
 * view type.
 */
package com.ralsarex.coachboardbasket.ui.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;

public class UpgradeDialogFragment_ViewBinding implements Unbinder {

    private UpgradeDialogFragment target;

    public UpgradeDialogFragment_ViewBinding(UpgradeDialogFragment target, View sourceView) {
        this.target = target;

        target.forJustTextView = Utils.findRequiredViewAsType(sourceView, R.id.for_just_textview, "field 'forJustTextView'", TextView.class);
        target.upgradeBtn = Utils.findRequiredViewAsType(sourceView, R.id.upgradeBtn, "field 'upgradeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        UpgradeDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes any later unbind throw the exception above
        // instead of running again.
        this.target = null;

        target.forJustTextView = null;
        target.upgradeBtn = null;
    }
}
