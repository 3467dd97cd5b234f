package com.ralsarex.coachboardbasket.ui.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.board.AppPrefs;

/**
 * Stand-in for the ad manager (no ad network is served): a plain dialog in place of the ad, for
 * free users only.
 */
public class ManagerAdFragment extends DialogFragment {

    public static boolean shouldShow(AppPrefs appPrefs) {
        return !appPrefs.isUserPremium();
    }

    public static void show(FragmentManager fragmentManager, AppPrefs appPrefs) {
        if (shouldShow(appPrefs)) {
            new ManagerAdFragment().show(fragmentManager, "ManagerAdFragment");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage("Advertisement")
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
