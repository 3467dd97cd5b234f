/*
 * Lists other apps by name and lets a tap open one through MoreAppsPresenter. The presenter is
 * built once per fragment in onCreate, around a LoadAppAssets task with a BackgroundTaskExecutor
 * and a MyAppsAssetLoader. onCreateView registers this fragment as the listener and starts the
 * load. The result arrives in onAppsLoaded or onError, and onDestroyView clears the listener
 * because both callbacks write to views of this layout.
 */
package com.ralsarex.coachboardbasket.ui.more_apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.board.tasks.LoadAppAssets;
import app.moreapps.MoreAppsListener;
import app.moreapps.MoreAppsPresenter;
import executor.BackgroundTaskExecutor;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.more_apps.model.MyApp;
import com.ralsarex.coachboardbasket.ui.more_apps.utils.MyAppsAssetLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more apps" page: the list from the app's asset file; a tap opens the app's store page.
 */
public class MoreAppsFragment extends Fragment implements MoreAppsListener {
    private MoreAppsPresenter presenter;
    private ListView list;
    private TextView error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader gets the application context, so it holds no reference to this fragment's
        // activity.
        presenter = new MoreAppsPresenter(new LoadAppAssets(new BackgroundTaskExecutor(),
                new MyAppsAssetLoader(requireContext().getApplicationContext())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings_more_apps);
        // The toolbar's navigation button acts like the system back press.
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        list = view.findViewById(R.id.moreAppsList);
        error = view.findViewById(R.id.moreAppsError);
        list.setOnItemClickListener((parent, item, position, id) -> presenter.openApp(position));
        presenter.setListener(this);
        presenter.loadApps();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearListener();
    }

    @Override
    public void onAppsLoaded(List<MyApp> apps) {
        List<String> names = new ArrayList<>();
        // Names keep the order of apps, so a tapped row's position is the index passed to openApp.
        for (MyApp app : apps) {
            names.add(app.getName());
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onError(String message) {
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
