/*
 * Connects the folder screen to data loading and EventBus. Saving and editing a board are posted
 * as events. Loading one board, or all folders, runs through injected tasks whose callbacks write
 * results to the view. The presenter also subscribes to folder-selected and folder-added events,
 * so it receives them only between attach and detach. The callbacks share the view field and check
 * it for null first, so a result delivered after detach is dropped.
 */
package app.contracts;

import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardLoadTask;
import app.board.tasks.LoadAll;

import errors.ErrorResult;

import events.EditGameEvent;
import events.FolderAddedEvent;
import events.FolderSelectedEvent;
import events.SaveGameEvent;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Posts folder-screen actions as events on EventBus and loads folders and boards into the
 * attached FolderView.
 */
public class FolderPresenter {

    /**
     * Null whenever no view is attached; detach resets it.
     */
    FolderView view;
    private final LoadAll loadAll;
    private final BoardLoadTask boardLoadTask;
    private final BoardUpdater boardUpdater;

    public FolderPresenter(LoadAll loadAll, BoardLoadTask boardLoadTask,
                           BoardUpdater boardUpdater) {
        this.loadAll = loadAll;
        this.boardLoadTask = boardLoadTask;
        this.boardUpdater = boardUpdater;
    }

    /**
     * Guards the load callbacks against writing to a view that has been detached.
     */
    private boolean hasView() {
        return view != null;
    }

    /**
     * Registers this presenter with EventBus; the view is assigned first so that it is already set
     * by then.
     */
    public void attach(FolderView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void detach() {
        this.view = null;
        // Unregistering stops the two subscriber methods, which read the view without checking
        // hasView.
        EventBus.getDefault().unregister(this);
    }

    public void updateBoard(int boardId, String progressions, String name, String notes,
                         String points, List folderIds, boolean isVideo) {

        // EditGameEvent takes these arguments in another order: folderIds second and progressions sixth.
        EditGameEvent event = new EditGameEvent(boardId, folderIds, name, notes,
                points, progressions, isVideo);
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onFolderSelected(FolderSelectedEvent event) {
        // Passes on both the folder and its selected flag, so the view can mark or unmark it.
        view.selectFolder(event.getFolder(), event.isSelected());
    }

    public void loadBoard(int boardId) {
        // The callback comes first and the board id second in the call to BoardLoadTask.
        boardLoadTask.loadBoard(new BoardLoadTask.Callback() {
            @Override
            public void onSuccess(Board board, List entries) {
                if (hasView()) {
                    // The entries list is passed on to the view together with the loaded board.
                    view.openBoard(board, entries);
                }
            }

            @Override
            public void onError(ErrorResult error) {
                if (hasView()) {
                    view.showMessage(error.getMessage());
                }
            }
        }, boardId);
    }

    public void loadFolders() {
        this.loadAll.loadAll(new LoadAll.LoadAllCallback() {
            @Override
            public void onSuccess(List folders) {
                if (hasView()) {
                    // An empty result shows the empty state instead of an empty list; otherwise
                    // the folder list is handed to showBoards.
                    if (folders.isEmpty()) {
                        view.showEmptyState();
                    } else {
                        view.showBoards(folders);
                    }
                }
            }

            @Override
            public void onError(ErrorResult error) {
                if (hasView()) {
                    // The error itself is not shown; the view only gets showFolders.
                    view.showFolders();
                }
            }
        });
    }

    public void createBoard(String progressions, String name, String notes,
                            String points, List folderIds, boolean isVideo) {
        // SaveGameEvent takes folderIds first and progressions fifth, unlike this method's parameter
        // order.
        EventBus.getDefault().post(new SaveGameEvent(folderIds, name, notes,
                points, progressions, isVideo));

    }

    @Subscribe
    public void onFolderAdded(FolderAddedEvent event) {
        try {
            // Queries every folder synchronously and treats the last one returned as the new
            // folder. This relies on queryForAll order, and an empty result makes get(-1) throw an
            // IndexOutOfBoundsException, which is not caught here.
            List folders = App.getInstance().getDatabaseHelper().getFolderDao().queryForAll();
            Folder folder = (Folder) folders.get(folders.size() - 1);
            view.addFolder(folder);
        } catch (SQLException e) {
            // A database failure reaches the user only as the exception message.
            view.showMessage(e.getMessage());
        }
    }
}
