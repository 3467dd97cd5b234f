/*
 * Shows one saved board's details in a dialog, loaded by id through the injected BoardLoadTask
 * once the view is built. The id travels in the fragment arguments from newInstance to
 * onCreateView. A successful load fills the text views and wires Edit, which posts an
 * EditGameDetailsEvent with the id and whether the board has more than one frame, then dismisses.
 * A failed load only shows a toast. However the dialog closes, onDestroy then asks a Refreshable
 * host activity to refresh.
 */
package com.ralsarex.coachboardbasket.ui.board_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Board;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.board.tasks.BoardLoadTask;
import app.contracts.Refreshable;
import dagger.android.HasAndroidInjector;
import errors.ErrorResult;
import events.EditGameDetailsEvent;

/**
 * Shows the opened play's name, notes, points and progressions; Edit opens the save/edit screen
 * for it.
 */
public class BoardDetailsFragment extends DialogFragment {

    /**
     * Set by injection in onAttach; onCreateView calls it with no null check, so the injection
     * must already have run.
     */
    BoardLoadTask boardLoadTask;

    /**
     * The id is kept in the arguments rather than a field so it survives the system recreating the
     * fragment.
     */
    public static BoardDetailsFragment newInstance(int boardId) {
        BoardDetailsFragment fragment = new BoardDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("boardId", boardId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host context must implement HasAndroidInjector, or the cast throws. Injection runs
     * before super.onAttach so the fields are set before any later lifecycle call.
     */
    @Override
    public void onAttach(Context context) {
        ((HasAndroidInjector) context).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_board_details, container, false);
        root.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        int boardId = requireArguments().getInt("boardId");
        boardLoadTask.loadBoard(new BoardLoadTask.Callback() {
            @Override
            public void onError(ErrorResult errorResult) {
                // The load result can arrive after the dialog is detached, when there is no
                // context to show the toast with.
                if (getContext() != null) {
                    Toast.makeText(getContext(), errorResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Board board, List entries) {
                ((TextView) root.findViewById(R.id.tv_board_name)).setText(board.getName());
                ((TextView) root.findViewById(R.id.tv_board_notes)).setText(board.getNotes());
                ((TextView) root.findViewById(R.id.tv_board_points)).setText(board.getPoints());
                ((TextView) root.findViewById(R.id.tv_board_progressions)).setText(board.getProgressions());
                View edit = root.findViewById(R.id.btn_edit);
                // The Edit button gets its listener only here, so it does nothing until the board
                // has loaded.
                edit.setEnabled(true);
                edit.setOnClickListener(v -> {
                    // More than one frame marks the board as a video: a board with 3 frames posts
                    // true, one with 1 frame posts false.
                    EventBus.getDefault().post(new EditGameDetailsEvent(boardId, board.getFrames() > 1));
                    dismiss();
                });
            }
        }, boardId);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A host activity implementing Refreshable refreshes whenever this dialog is destroyed,
        // whether through Close, Edit or the system.
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }
}
