/*
 * Shows a purchase dialog for the "premium_version" product through BillingHelper, which reports
 * back via the BillingListener callbacks this class implements. onCreateView binds the views,
 * creates the helper and asks for product details. onProductDetailsLoaded then puts the formatted
 * price into the text, and the upgrade button starts the purchase. The helper and the view
 * bindings live from onCreateView to onDestroyView, where both are released. Sizing is done twice:
 * onStart stretches the window to fill its parent, and onResume, which runs after it, may replace
 * that with fixed dimensions.
 */
package com.ralsarex.coachboardbasket.ui.upgrade;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import billing.BillingHelper;
import billing.BillingListener;
import billing.ProductDetails;

import com.ralsarex.coachboardbasket.R;

public class UpgradeDialogFragment extends DialogFragment implements BillingListener {

  private Toolbar toolbar;
  @BindView(R.id.upgradeBtn)
  Button upgradeBtn;
  @BindView(R.id.for_just_textview)
  TextView forJustTextView;
  Unbinder unbinder;
  BillingHelper billing;

  /**
   * Static entry point that needs only a FragmentManager. Each call creates a new instance and
   * shows it under the tag "upgrade_dialog".
   */
  public static void show(FragmentManager fragmentManager) {
    UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
    upgradeDialogFragment.show(fragmentManager, "upgrade_dialog");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, 2132017165);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(2131558474, container, false);
    // Fills upgradeBtn and forJustTextView through UpgradeDialogFragment_ViewBinding, and the
    // returned Unbinder is kept to clear them in onDestroyView. The toolbar has no annotation, so
    // it is looked up by hand below.
    unbinder = ButterKnife.bind(this, view);
    // The helper gets this fragment as its listener, so the price and the purchase result arrive
    // in the callbacks at the end of the class. The details query starts at once so the price can
    // be filled in as soon as possible.
    billing = new BillingHelper(this);
    billing.queryProductDetails("premium_version");
    toolbar = view.findViewById(R.id.toolbar);
    upgradeBtn.setOnClickListener(v -> startPurchase(v));
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    toolbar.setTitle(2131952113);
    // Until onProductDetailsLoaded runs, this string is formatted with a blank price argument. The
    // callback formats the same string again with the real price.
    forJustTextView.setText(getString(2131951999, ""));
    upgradeBtn.setText(getString(2131951700));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Released here to pair with its creation in onCreateView, so a recreated view gets a new
    // helper and a new query. unbind throws if it is called twice, so it must stay paired with the
    // single bind.
    billing.release();
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs after onStart. Where the boolean resource is true, the fixed size set here replaces the
    // full-screen layout from onStart.
    adjustDialogSize();
  }

  private void onBackClick(View v) {
    dismiss();
  }

  private void startPurchase(View v) {
    billing.launchPurchase("premium_version");
  }

  public void adjustDialogSize() {

    // When the boolean resource is false, the MATCH_PARENT layout set in onStart stays in force.
    if (!getResources().getBoolean(2131034117)) {
      return;
    }

    Dialog dialog = getDialog();
    // The window's attributes are read, changed and written back with setAttributes, because
    // changing the width and height fields alone does not resize the window.
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.width = getResources().getDimensionPixelSize(2131166081);
    layoutParams.height = getResources().getDimensionPixelSize(2131166080);
    dialog.getWindow().setAttributes(layoutParams);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // getDialog returns null when the fragment is not shown as a dialog, so the window is touched
    // only when one exists.
    if (dialog != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onPurchaseFinished(boolean isSuccessfulPurchase) {
    // dismiss is reached only on success. A failed or cancelled purchase leaves the dialog as it is.
    if (isSuccessfulPurchase) {
      dismiss();
    }
  }

  @Override
  public void onWaitingChanged(boolean isWaitingForBilling) {
  }

  @Override
  public void onProductDetailsLoaded(ProductDetails productDetail) {
    // Called by BillingHelper once the details query from onCreateView completes. The button text
    // is set again from the same string resource.
    String price = productDetail.getFormattedPrice();
    forJustTextView.setText(getString(2131951999, price));
    upgradeBtn.setText(2131951700);
  }
}
