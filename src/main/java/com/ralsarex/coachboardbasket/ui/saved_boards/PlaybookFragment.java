/*
 * Shows the saved plays grouped by folder and handles what can be done with each. loadFolders
 * fetches all folders, adds one section per folder and starts a separate loadPlays for each, so
 * every section fills in on its own. Each play row opens the play or shows an action dialog. The
 * actions post EventBus events for sharing, exporting or video export, or call DeleteBoard and
 * reload all folders afterwards. Adding a folder also reloads everything, and destroying the
 * fragment refreshes a Refreshable host activity.
 */
package com.ralsarex.coachboardbasket.ui.saved_boards;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;

import org.greenrobot.eventbus.EventBus;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.board.AppPrefs;
import app.board.tasks.BoardListLoader;
import app.board.tasks.FolderAddTask;
import app.board.tasks.LoadAll;
import app.board.tasks.DeleteBoard;
import app.contracts.BoardScreenView;
import app.contracts.Refreshable;
import dagger.android.HasAndroidInjector;
import errors.ErrorResult;
import events.ExportBoardEvent;
import events.LoadGameEvent;
import events.ShareBoardEvent;
import results.BoardDeletionResult;
import storage.BoardStorage;

/**
 * The saved plays, folder by folder. A tap opens a play on the board; its actions share or export
 * its picture, export it as a video (premium), or delete it from the folder or wholly.
 */
public class PlaybookFragment extends Fragment {

    /**
     * Positions in the plays_actions string array. The dialog can hide VIDEO, so showActions maps
     * dialog positions back to these values.
     */
    private static final int SHARE = 0, EXPORT = 1, VIDEO = 2, REMOVE = 3, DELETE = 4;

    /**
     * All five are injected in onAttach and used without null checks afterwards.
     */
    LoadAll loadAll;
    BoardListLoader boardListLoader;
    DeleteBoard deleteBoard;
    FolderAddTask folderAddTask;
    AppPrefs appPrefs;

    private LinearLayout folders;
    private EditText newFolder;

    public static PlaybookFragment newInstance() {
        return new PlaybookFragment();
    }

    @Override
    public void onAttach(Context context) {
        ((HasAndroidInjector) context).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_playbook, container, false);
        folders = root.findViewById(R.id.ll_folders);
        newFolder = root.findViewById(R.id.et_new_folder);
        root.findViewById(R.id.btn_close).setOnClickListener(v -> close());
        root.findViewById(R.id.btn_add_folder).setOnClickListener(v -> addNewFolder());
        // Loading starts with the view, and its results go into the folders layout found just
        // above.
        loadFolders();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }

    private void close() {
        getParentFragmentManager().popBackStackImmediate();
    }

    private void loadFolders() {
        loadAll.loadAll(new LoadAll.LoadAllCallback() {
            @Override
            public void onSuccess(List list) {
                // Results may come back after the view is destroyed; they are then dropped.
                if (getView() == null) {
                    return;
                }
                // Clearing first keeps a reload, such as after a delete or a new folder, from
                // adding the sections twice.
                folders.removeAllViews();
                for (Object item : list) {
                    Folder folder = (Folder) item;
                    View section = getLayoutInflater().inflate(R.layout.item_playbook_folder, folders, false);
                    ((TextView) section.findViewById(R.id.tv_folder_name)).setText(folder.getName());
                    folders.addView(section);
                    // Each folder's plays load in their own call and fill only that section's
                    // ll_plays.
                    loadPlays(folder.getId(), section.findViewById(R.id.ll_plays));
                }
            }

            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }
        });
    }

    private void loadPlays(int folderId, LinearLayout plays) {
        boardListLoader.loadInFolder(new BoardListLoader.Callback() {
            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }

            @Override
            public void onSuccess(List boards) {
                if (getView() == null) {
                    return;
                }
                // Rows are appended without clearing, which relies on loadFolders inflating a
                // fresh section each time.
                for (Object item : boards) {
                    Board board = (Board) item;
                    View row = getLayoutInflater().inflate(R.layout.item_playbook_play, plays, false);
                    TextView name = row.findViewById(R.id.tv_play_name);
                    name.setText(board.getName());
                    name.setOnClickListener(v -> open(board));
                    // The row's folder id is kept so Remove knows which folder to take the play
                    // out of.
                    row.findViewById(R.id.btn_play_actions).setOnClickListener(v -> showActions(board, folderId));
                    plays.addView(row);
                }
            }
        }, folderId);
    }

    private void open(Board board) {
        close();
        // A play with frames keeps them and is edited as a video; any other opens in edit mode.
        EventBus.getDefault().post(new LoadGameEvent(board.getId(), true, board.getFrames() > 1));
    }

    private void showActions(Board board, int folderId) {
        String[] labels = getResources().getStringArray(R.array.plays_actions);
        // actions.get(k) is the real action for dialog item k.
        List<Integer> actions = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            // Only a play with frames can be recorded as a video.
            if (i != VIDEO || board.getFrames() > 1) {
                actions.add(i);
                items.add(labels[i]);
            }
        }
        // For a play with 1 frame the items are labels 0, 1, 3 and 4. Tapping the third item
        // (which is 2) runs actions.get(2), which is REMOVE.
        new AlertDialog.Builder(requireContext())
                .setTitle(board.getName())
                .setItems(items.toArray(new String[0]), (dialog, which) -> onAction(actions.get(which), board, folderId))
                .show();
    }

    private void onAction(int action, Board board, int folderId) {
        if (action == SHARE) {
            ShareBoardEvent event = new ShareBoardEvent();
            // The image is null when the stored file cannot be read.
            event.image = image(board);
            EventBus.getDefault().post(event);
        } else if (action == EXPORT) {
            // false marks a picture export rather than a video; the image is read now.
            EventBus.getDefault().post(new ExportBoardEvent(board.getId(), board.getName(), false,
                    image(board)));
        } else if (action == VIDEO) {
            // A non-premium user gets the premium screen from the host activity, which must
            // implement BoardScreenView, and nothing is exported.
            if (!appPrefs.isUserPremium()) {
                ((BoardScreenView) requireActivity()).showPremium();
                return;
            }
            // The video export closes the playbook first and sends no image.
            close();
            EventBus.getDefault().post(new ExportBoardEvent(board.getId(), board.getName(), true, null));
        } else {
            // Every action other than SHARE, EXPORT and VIDEO lands here. REMOVE passes the folder
            // of the tapped row, and DELETE passes -1 to delete the play wholly.
            deleteBoard.deleteBoard(new DeleteBoard.DeleteBoardCallback() {
                @Override
                public void onSuccess(BoardDeletionResult result) {
                    if (getView() != null) {
                        // A successful delete redraws all folders, since the play may be gone from
                        // several.
                        loadFolders();
                    }
                }

                @Override
                public void onError(ErrorResult errorResult) {
                    showMessage(errorResult.getMessage());
                }
            }, board, action == REMOVE ? folderId : -1);
        }
    }

    private byte[] image(Board board) {
        // Reads the whole stored file for the board id into a byte array sized from the file's
        // length.
        File file = BoardStorage.file(requireContext(), board.getId());
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            // A read failure gives null instead of an exception, so share and export go on without
            // an image.
            return null;
        }
    }

    private void addNewFolder() {
        folderAddTask.addFolder(new FolderAddTask.Callback() {
            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }

            @Override
            public void onSuccess() {
                // Only with a live view does it clear the name field and reload every folder so
                // the new one appears.
                if (getView() != null) {
                    newFolder.setText("");
                    loadFolders();
                }
            }
        }, newFolder.getText().toString());
    }

    private void showMessage(String text) {
        // Messages can arrive after detach, when there is no context; they are then dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
