/*
 * Shows the FAQ layout under a toolbar that it installs as the host activity's action bar, and
 * sends the toolbar's home arrow to the activity's back dispatcher. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView, so the toolbar field can only be used
 * between those two calls.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsarex.coachboardbasket.R;

/**
 * The FAQ page: static questions and answers under a toolbar whose home item goes back.
 */
public class FAQFragment extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected below is never called for the home arrow.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an AppCompatActivity, or this cast fails.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only because setSupportActionBar ran on
        // the line before.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.settings_faq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through the dispatcher means registered back callbacks and the back stack
            // behave as they do for the back key; returning true marks the item as handled.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
