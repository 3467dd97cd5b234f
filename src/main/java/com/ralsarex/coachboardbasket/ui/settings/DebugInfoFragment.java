/*
 * Shows billing counters and the premium flag, read from AppPrefs, in a text view under a toolbar
 * with an up button. The prefs come from the constructor or, when absent, are built in onAttach
 * from the default shared preferences. ButterKnife binds the views in onCreateView and unbinds
 * them in onDestroyView. The text is filled in onActivityCreated, after the views exist.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardbasket.R;

import app.board.AppPrefs;

public class DebugInfoFragment extends Fragment {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;
    /**
     * Source of every value shown. It is set by the one-argument constructor or filled in
     * onAttach, and it is read only in showDebugInfo.
     */
    AppPrefs billing;

    /**
     * Used when the system re-creates the fragment; onAttach then reads the app's prefs again.
     */
    public DebugInfoFragment() {
    }

    public DebugInfoFragment(AppPrefs appPrefs) {
        this.billing = appPrefs;
    }

    /**
     * Builds one string from five integer prefs and isUserPremium, using blank lines to group the
     * values. textView must already be bound, so this runs only after onCreateView.
     */
    private void showDebugInfo() {
        String info = "Billing SDK success: " + billing.getIntValue("billing_sdk_initialization");
        info += "\n\nNumber of purchases: " + billing.getIntValue("billing_purchases_count");
        info += "\n\nHas completed purchase: " + billing.getIntValue("billing_completed_purchases");
        info += "\nHas pending purchase: " + billing.getIntValue("billing_pending_purchases");
        info += "\nHas unknown state purchase: " + billing.getIntValue("billing_unspecified_state_purchases");
        info += "\n\nPremium version: " + billing.isUserPremium();
        textView.setText(info);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an AppCompatActivity for this cast. The toolbar becomes its action bar,
        // which is why getSupportActionBar is non-null on the next lines.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle("Debug info");
        showDebugInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills billing only when no constructor supplied it, so prefs passed through newInstance
        // are kept.
        if (billing == null) {
            billing = new AppPrefs(PreferenceManager.getDefaultSharedPreferences(context));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for this fragment to receive onOptionsItemSelected, including the home button.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_debug_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so it must pair with exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like a back press. Every item, home or not, is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public static DebugInfoFragment newInstance(AppPrefs appPrefs) {
        return new DebugInfoFragment(appPrefs);
    }

}
