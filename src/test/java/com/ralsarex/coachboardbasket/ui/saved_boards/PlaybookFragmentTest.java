/*
 * Drives PlaybookFragment under Robolectric against the app's own database. setUp stores two
 * plays, hands the fragment its loading, deleting, folder and preference collaborators through the
 * FragmentHost.start callback, adds it and waits for its folder sections to fill. The tests then
 * act only through the UI: action() opens a row's actions dialog and picks an item, and listed()
 * reads the sections back as text. Database queries and the events FragmentHost records check the
 * rest. Checks poll through await because the injected tasks run through the background executor.
 */
package com.ralsarex.coachboardbasket.ui.saved_boards;

import static com.ralsarex.coachboardbasket.ui.FragmentHost.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.board.AppPrefs;
import app.board.tasks.BoardListLoader;
import app.board.tasks.FolderAddTaskFactory;
import app.board.tasks.FolderAddTaskInjector;
import app.board.tasks.LoadAll;
import app.board.tasks.LoadAllFactory;
import app.board.tasks.LoadAllInjector;
import app.board.tasks.DeleteBoard;
import app.board.tasks.DeleteBoardFactory;
import app.board.tasks.DeleteBoardInjector;
import events.ShareBoardEvent;
import executor.BackgroundTaskExecutor;
import repository.BoardRepository;
import storage.BoardStorage;

@RunWith(RobolectricTestRunner.class)
public class PlaybookFragmentTest {
    /**
     * One executor instance is shared by every task injected in setUp.
     */
    private final BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
    private DatabaseHelper db;
    private FragmentHost host;
    private Board zone, flex;

    @Before
    public void setUp() throws Exception {
        App app = App.getInstance();
        // The repository becomes a lambda with an empty body, so any call the app makes through it
        // during the test does nothing.
        app.repository = (name, params) -> { };
        db = app.getDatabaseHelper();
        // Zone press is filed in folders 1 and 2 and Flex only in folder 2. That is why the
        // awaited text shows Zone press alone in the first section and Flex with Zone press in the
        // second.
        zone = play("Zone press", 1, 2);
        flex = play("Flex", 2);
        LoadAll loadAll = LoadAllFactory.newInstance(executor);
        LoadAllInjector.injectDatabase(loadAll, db);
        DeleteBoard deleteBoard = DeleteBoardFactory.newInstance(executor, new BoardRepository(db));
        DeleteBoardInjector.injectDatabase(deleteBoard, db);
        // The callback receives the fragment as a plain Fragment, hence the cast before the
        // injectors set each collaborator.
        host = FragmentHost.start(fragment -> {
            PlaybookFragment playbook = (PlaybookFragment) fragment;
            PlaybookFragmentInjector.injectLoadAll(playbook, loadAll);
            PlaybookFragmentInjector.injectBoardListLoader(playbook, new BoardListLoader(executor, new BoardRepository(db)));
            PlaybookFragmentInjector.injectDeleteBoard(playbook, deleteBoard);
            PlaybookFragmentInjector.injectFolderAddTask(playbook, FolderAddTaskFactory.create(executor));
            PlaybookFragmentInjector.injectAppPrefs(playbook, new AppPrefs(app.getSharedPreferences("test", 0)));
        });
        host.add(PlaybookFragment.newInstance());
        await(() -> "Zone press|Flex Zone press".equals(listed()));
    }

    @After
    public void tearDown() {
        // The host collects posted events (the share test reads a ShareBoardEvent from it).
        // Unregistering it here keeps the shared default bus from holding it into the next test.
        EventBus.getDefault().unregister(host);
    }

    private Board play(String name, int... folderIds) throws Exception {
        Board board = new Board();
        board.setName(name);
        db.getBoardDao().create(board);
        for (int folderId : folderIds) {
            // The folder is only looked up by id, so each id passed must name a folder that
            // already exists in the database.
            db.getFolderEntryDao().create(new FolderEntry(board, (Folder) db.getFolderDao().queryForId(folderId), 0));
        }
        return board;
    }

    /** The plays of each folder section, sorted; sections separated by '|'. */
    private String listed() {
        ViewGroup folders = host.findViewById(R.id.ll_folders);
        StringBuilder text = new StringBuilder();
        // A missing folder container gives the empty string instead of throwing, which lets await
        // keep polling before the fragment has laid out.
        for (int i = 0; folders != null && i < folders.getChildCount(); i++) {
            ViewGroup plays = folders.getChildAt(i).findViewById(R.id.ll_plays);
            java.util.List<String> names = new java.util.ArrayList<>();
            for (int j = 0; j < plays.getChildCount(); j++) {
                names.add(((TextView) plays.getChildAt(j).findViewById(R.id.tv_play_name)).getText().toString());
            }
            // Sorting makes the check independent of row order within a section. An emptied
            // section still adds its '|' with nothing after it, as in "Zone press|".
            java.util.Collections.sort(names);
            text.append(i > 0 ? "|" : "").append(String.join(" ", names));
        }
        return text.toString();
    }

    /**
     * Returns the first row in the given 0-based section whose name matches, or null. Callers
     * dereference the result at once, so a missing row ends the test with an exception.
     */
    private View row(int folder, String name) {
        ViewGroup plays = ((ViewGroup) host.findViewById(R.id.ll_folders)).getChildAt(folder).findViewById(R.id.ll_plays);
        for (int j = 0; j < plays.getChildCount(); j++) {
            if (((TextView) plays.getChildAt(j).findViewById(R.id.tv_play_name)).getText().toString().equals(name)) {
                return plays.getChildAt(j);
            }
        }
        return null;
    }

    /**
     * Clicks every list item whose text equals label in the newest dialog Robolectric recorded. If
     * none matches, nothing is clicked and the dialog stays open.
     */
    private void action(int folder, String name, String label) {
        row(folder, name).findViewById(R.id.btn_play_actions).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (label.equals(dialog.getListView().getAdapter().getItem(i))) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
    }

    @Test
    public void deletesFromAFolderOrWholly() throws Exception {
        // Removing Zone press from the second section leaves it only in the first. Deleting Flex
        // then empties the second section, removes the Flex board itself and leaves Zone press
        // with one of its two folder entries.
        action(1, "Zone press", "Remove from folder");
        await(() -> "Zone press|Flex".equals(listed()));
        action(1, "Flex", "Delete");
        await(() -> "Zone press|".equals(listed()));
        assertNull(db.getBoard(flex.getId()));
        assertEquals(1, db.getFolderEntryDao().queryForEq("boardId", zone.getId()).size());
    }

    @Test
    public void sharesTheStoredPicture() throws Exception {
        byte[] png = {1, 2, 3};
        // Three bytes go into the file BoardStorage keeps for Zone press. The event is then
        // expected to carry exactly those bytes, so the share action must read the stored file.
        try (FileOutputStream out = new FileOutputStream(BoardStorage.file(App.getInstance(), zone.getId()))) {
            out.write(png);
        }
        action(0, "Zone press", "Share image");
        assertArrayEquals(png, host.last(ShareBoardEvent.class).image);
    }
}
