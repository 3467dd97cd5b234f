/*
 * Builds the save/edit form for a board: text fields for name, notes, points and progressions,
 * plus one checkbox per folder. The injected FolderPresenter drives it through the FolderView
 * callbacks. Once onViewCreated attaches the presenter, it is asked for the folders and, when
 * editing, for the board. It answers through showBoards, addFolder, openBoard and the empty-state
 * methods. selectedFolders holds the chosen folder ids and is what save sends; the checkboxes only
 * mirror it. Saving or cancelling pops this fragment off the back stack, and destruction refreshes
 * a Refreshable host activity.
 */
package com.ralsarex.coachboardbasket.ui.main_board;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.board.tasks.FolderAddTask;
import app.contracts.FolderPresenter;
import app.contracts.FolderView;
import app.contracts.Refreshable;
import dagger.android.HasAndroidInjector;
import errors.ErrorResult;
import events.FolderAddedEvent;
import events.FolderSelectedEvent;

/**
 * Saves the board as a new play (board id 0) or writes over the saved play with that id, in the
 * folders checked here. Shown in MainActivity's fragment container.
 */
public class SaveEditBoardDialogFragment extends Fragment implements FolderView {

    FolderPresenter presenter;
    FolderAddTask folderAddTask;

    /**
     * Ids of the checked folders, kept free of duplicates by selectFolder. It may hold ids whose
     * checkbox does not exist yet; addFolderView checks such a box when it creates it.
     */
    private final List<Integer> selectedFolders = new ArrayList<>();
    private EditText name, notes, points, progressions, newFolder;
    private LinearLayout folders;
    private TextView noFolders;

    /**
     * A boardId of 0 or less means a new board. isVideo only picks the title for a new board and
     * is passed on to the presenter on save.
     */
    public static SaveEditBoardDialogFragment newInstance(int boardId, boolean isVideo) {
        SaveEditBoardDialogFragment fragment = new SaveEditBoardDialogFragment();
        Bundle args = new Bundle();
        args.putInt("boardId", boardId);
        args.putBoolean("isVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        ((HasAndroidInjector) context).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_save_edit_board, container, false);
        name = root.findViewById(R.id.et_board_name);
        notes = root.findViewById(R.id.et_board_notes);
        points = root.findViewById(R.id.et_board_points);
        progressions = root.findViewById(R.id.et_board_progressions);
        newFolder = root.findViewById(R.id.et_new_folder);
        folders = root.findViewById(R.id.ll_folders);
        noFolders = root.findViewById(R.id.tv_no_folders);
        ((TextView) root.findViewById(R.id.tv_save_title)).setText(getBoardId() > 0 ? R.string.plays_edit_title
                : isVideo() ? R.string.plays_save_video_title : R.string.plays_save_title);
        root.findViewById(R.id.btn_save).setOnClickListener(v -> save());
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> close());
        root.findViewById(R.id.btn_add_folder).setOnClickListener(v -> addNewFolder());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is attached before any load call so it has this view to answer to;
        // onDestroyView detaches it again.
        presenter.attach(this);
        presenter.loadFolders();
        // Only an existing board (id above 0) has stored fields and folder entries to load into
        // the form.
        if (getBoardId() > 0) {
            presenter.loadBoard(getBoardId());
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }

    private int getBoardId() {
        return requireArguments().getInt("boardId");
    }

    private boolean isVideo() {
        return requireArguments().getBoolean("isVideo");
    }

    private void save() {
        int boardId = getBoardId();
        boolean isVideo = isVideo();
        List<String> folderIds = new ArrayList<>();
        // Ids go to the presenter as strings in selection order: selected folders 3 and then 7
        // become "3" and "7".
        for (int folderId : selectedFolders) {
            folderIds.add(String.valueOf(folderId));
        }
        // The field texts are read before close(), which pops this fragment and takes its view
        // away.
        String name = this.name.getText().toString(), notes = this.notes.getText().toString(),
                points = this.points.getText().toString(), progressions = this.progressions.getText().toString();
        // Closed first, so the board's picture is taken without this screen over it.
        close();
        // Both reach BoardSaver/BoardUpdater as name, notes, points, progressions.
        if (boardId > 0) {
            presenter.updateBoard(boardId, progressions, name, notes, points, folderIds, isVideo);
        } else {
            presenter.createBoard(progressions, name, notes, points, folderIds, isVideo);
        }
    }

    private void close() {
        // The pop runs at once rather than being scheduled, so the screen is already gone when
        // save goes on to call the presenter.
        getParentFragmentManager().popBackStackImmediate();
    }

    private void addNewFolder() {
        // Adds a folder named by the text field. On success the field is cleared and a
        // FolderAddedEvent is posted; the folder list is not changed here, so the new folder
        // reaches this screen only through whatever handles that event.
        folderAddTask.addFolder(new FolderAddTask.Callback() {
            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }

            @Override
            public void onSuccess() {
                newFolder.setText("");
                EventBus.getDefault().post(new FolderAddedEvent());
            }
        }, newFolder.getText().toString());
    }

    @Override
    public void selectFolder(Folder folder, boolean selected) {
        // Removing by Integer value rather than by int position drops the id wherever it sits.
        // Adding it back only when selected keeps at most one copy: selecting folder 5 twice
        // leaves [5].
        selectedFolders.remove(Integer.valueOf(folder.getId()));
        if (selected) {
            selectedFolders.add(folder.getId());
        }
        // The box's tag is the boxed folder id, matched by equals. The box is missing when the
        // folder list has not been drawn yet, and then only the list changes. setChecked on a box
        // already in that state does not fire its listener.
        CheckBox box = folders.findViewWithTag(folder.getId());
        if (box != null) {
            box.setChecked(selected);
        }
    }

    @Override
    public void showBoards(List folderList) {
        // Rebuilds every box from scratch. Each new box reads its checked state from
        // selectedFolders, so choices made before the redraw are kept.
        folders.removeAllViews();
        for (Object folder : folderList) {
            addFolderView((Folder) folder);
        }
    }

    private void addFolderView(Folder folder) {
        // Any added box hides the empty text; only showEmptyState and showFolders bring it back.
        noFolders.setVisibility(View.GONE);
        CheckBox box = new CheckBox(getContext());
        box.setText(folder.getName());
        box.setTag(folder.getId());
        box.setChecked(selectedFolders.contains(folder.getId()));
        // A tap does not change selectedFolders directly; it posts a FolderSelectedEvent with the
        // folder and the new state.
        box.setOnCheckedChangeListener((b, checked) -> EventBus.getDefault().post(new FolderSelectedEvent(folder, checked)));
        folders.addView(box);
    }

    @Override
    public void addFolder(Folder folder) {
        addFolderView(folder);
        // A folder added while the form is open starts checked.
        selectFolder(folder, true);
    }

    @Override
    public void showEmptyState() {
        folders.removeAllViews();
        noFolders.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFolders() {
        // The empty text shows exactly when no folder box is present.
        noFolders.setVisibility(folders.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openBoard(Board board, List entries) {
        name.setText(board.getName());
        notes.setText(board.getNotes());
        points.setText(board.getPoints());
        progressions.setText(board.getProgressions());
        // The loaded board's folder entries are selected one by one. If their boxes are not drawn
        // yet, the ids wait in selectedFolders until the boxes are created.
        for (Object entry : entries) {
            selectFolder(((FolderEntry) entry).getFolder(), true);
        }
    }

    @Override
    public void showMessage(String text) {
        // Messages can come from async work after this fragment is detached. With no context left,
        // the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
