/*
 * Settings screen that builds its own preferences, board settings and purchase prompter in
 * onAttach. It hands them to its BoardSettingsFragment child through an attach listener rather
 * than through arguments. The child page is added once into settingsPageContainer. The FAQ, more
 * apps and debug info buttons replace this whole screen in its parent container, while the upgrade
 * button opens the purchase prompt. When the screen is destroyed, a host that is Refreshable is
 * told to refresh.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.board.AppPrefs;
import app.board.BoardSettings;
import app.board.HawkBoardSettings;
import app.contracts.Refreshable;
import billing.PurchasePrompter;
import premium.PremiumDialogs;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.more_apps.MoreAppsFragment;

/**
 * The settings screen, embedded in the board's fragment container: a toolbar, links to the FAQ,
 * more apps, upgrade and debug info pages, and the board settings page below them.
 */
public class SettingsDialogFragment extends DialogFragment {
    AppPrefs appPrefs;
    BoardSettings boardSettings;
    PurchasePrompter purchasePrompter;

    public static SettingsDialogFragment newInstance(int boardMode, int boardColor) {
        Bundle args = new Bundle();
        args.putInt("boardType", boardMode);
        args.putInt("boardColor", boardColor);
        SettingsDialogFragment fragment = new SettingsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These objects are built before the listener below is registered, so the listener never
        // hands a child a null.
        appPrefs = new AppPrefs(PreferenceManager.getDefaultSharedPreferences(context));
        boardSettings = new HawkBoardSettings();
        purchasePrompter = new PremiumDialogs(requireActivity());
        // Also runs for a page the system re-creates.
        getChildFragmentManager().addFragmentOnAttachListener((fragmentManager, child) -> {
            // Children of other types are left as they are; the page's purchaseManager field
            // receives the same AppPrefs instance.
            if (child instanceof BoardSettingsFragment) {
                BoardSettingsFragment page = (BoardSettingsFragment) child;
                page.settingsStore = boardSettings;
                page.purchaseManager = appPrefs;
                page.purchasePrompter = purchasePrompter;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the child manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.settingsPageContainer, BoardSettingsFragment.newInstance()).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_dialog, container, false);
        Toolbar toolbar = view.findViewById(R.id.settingsToolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        view.findViewById(R.id.btnSettingsFaq).setOnClickListener(v -> openPage(new FAQFragment(), "faqFragment"));
        view.findViewById(R.id.btnSettingsMoreApps).setOnClickListener(v -> openPage(new MoreAppsFragment(), "moreAppsFragment"));
        view.findViewById(R.id.btnSettingsDebugInfo).setOnClickListener(
                v -> openPage(DebugInfoFragment.newInstance(appPrefs), "debugInfoFragment"));
        View upgrade = view.findViewById(R.id.btnSettingsUpgrade);
        // The premium flag is checked only when the view is built, so a purchase made while the
        // screen is open hides the button only after the view is rebuilt.
        upgrade.setVisibility(appPrefs.isUserPremium() ? View.GONE : View.VISIBLE);
        upgrade.setOnClickListener(v -> purchasePrompter.showPurchase());
        return view;
    }

    // Back on the board the hints come back, as when the board's other screens close.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // instanceof is also false when there is no activity, so a detached fragment skips the
        // refresh.
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }

    // The page takes this screen's place in the same container; back returns to it.
    private void openPage(Fragment page, String name) {
        getParentFragmentManager().beginTransaction().replace(getId(), page, name).addToBackStack(name).commit();
    }
}
