package com.ralsarex.coachboardbasket.ui.main_board;

import static com.ralsarex.coachboardbasket.ui.FragmentHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.BoardManager;
import app.board.tasks.BoardExporter;
import app.board.tasks.BoardLoadTaskFactory;
import app.board.tasks.BoardLoadTaskInjector;
import app.board.tasks.FolderAddTask;
import app.board.tasks.FolderAddTaskFactory;
import app.board.tasks.FolderAddTaskInjector;
import app.board.tasks.LoadAllFactory;
import app.board.tasks.LoadAllInjector;
import app.board.tasks.LoaderProvider;
import app.board.tasks.BoardLoadTask;
import app.board.tasks.LoadAll;
import app.contracts.FolderPresenter;
import events.EditGameEvent;
import events.SaveGameEvent;
import executor.BackgroundTaskExecutor;
import teams.TeamBoard;

@RunWith(RobolectricTestRunner.class)
public class SaveEditBoardDialogFragmentTest {
    private final BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
    private final List<Boolean> saved = new ArrayList<>();
    private DatabaseHelper db;
    private BoardManager board;
    private FragmentHost host;

    @Before
    public void setUp() throws Exception {
        App app = App.getInstance();
        app.repository = (name, params) -> { };
        db = app.getDatabaseHelper();
        board = new BoardManager(null, null, null, null, LoaderProvider.create(() -> executor, () -> null,
                () -> new app.board.AppPrefs(app.getSharedPreferences("test", 0)), () -> db).get(),
                new BoardExporter(executor, db), null);
        board.teamA = new TeamBoard.Builder().team(db.getTeam(1)).players(Collections.emptyList()).substitutes(Collections.emptyList()).build();
        board.teamB = new TeamBoard.Builder().team(db.getTeam(2)).players(Collections.emptyList()).substitutes(Collections.emptyList()).build();
        LoadAll loadAll = LoadAllFactory.newInstance(executor);
        LoadAllInjector.injectDatabase(loadAll, db);
        BoardLoadTask loadTask = BoardLoadTaskFactory.create(executor);
        BoardLoadTaskInjector.injectDatabase(loadTask, db);
        FolderAddTask addTask = FolderAddTaskFactory.create(executor);
        FolderAddTaskInjector.injectDatabase(addTask, db);
        host = FragmentHost.start(fragment -> {
            SaveEditBoardDialogFragmentInjector.injectPresenter((SaveEditBoardDialogFragment) fragment,
                    new FolderPresenter(loadAll, loadTask, new BoardExporter(executor, db)));
            SaveEditBoardDialogFragmentInjector.injectFolderAddTask((SaveEditBoardDialogFragment) fragment, addTask);
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(host);
    }

    // What BoardPresenter does with the two events, minus its view.
    @Subscribe
    public void onSave(SaveGameEvent e) {
        board.saveBoard(e.getParts(), e.getDate(), e.getTime(), e.getDuration(), e.getLocation(), picture(), new ArrayList<>(), new Done());
    }

    @Subscribe
    public void onEdit(EditGameEvent e) {
        board.exportBoard(e.getGameId(), e.getParts(), e.getDate(), e.getTime(), e.getDuration(), e.getLocation(), new ArrayList<>(), picture(), new Done());
    }

    private static Bitmap picture() {
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    private class Done implements BoardManager.SaveCallback, BoardManager.ExportCallback {
        public void onSuccess() { saved.add(true); }
        public void onSuccess(int id) { saved.add(true); }
        public void onError() { saved.add(false); }
    }

    private LinearLayout folders() {
        return host.findViewById(R.id.ll_folders);
    }

    private void type(int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    @Test
    public void savesANewPlayIntoANewFolder() throws Exception {
        host.add(SaveEditBoardDialogFragment.newInstance(0, false));
        await(() -> folders().getChildCount() == 2);
        type(R.id.et_board_name, "Horns");
        type(R.id.et_board_notes, "Early offense");
        type(R.id.et_board_points, "Screen high");
        type(R.id.et_board_progressions, "Slip");
        type(R.id.et_new_folder, "Set plays");
        host.findViewById(R.id.btn_add_folder).performClick();
        await(() -> folders().getChildCount() == 3);
        assertTrue(((CheckBox) folders().getChildAt(2)).isChecked());

        host.findViewById(R.id.btn_save).performClick();
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
        await(() -> saved.size() == 1);
        assertEquals(Collections.singletonList(true), saved);
        Folder folder = (Folder) db.getFolderDao().queryForEq("name", "Set plays").get(0);
        Board play = (Board) db.getBoardsInFolder(folder.getId()).get(0);
        assertEquals("Horns/Early offense/Screen high/Slip", play.getName() + "/" + play.getNotes() + "/" + play.getPoints() + "/" + play.getProgressions());
        assertEquals(1, db.getFolderEntryDao().queryForEq("boardId", play.getId()).size());
    }

    @Test
    public void editShowsThePlayAndItsFoldersAndWritesOverIt() throws Exception {
        Board play = new Board();
        play.setName("Flex");
        play.setNotes("Cuts");
        play.setTeamA(db.getTeam(1));
        play.setTeamB(db.getTeam(2));
        db.getBoardDao().create(play);
        db.getFolderEntryDao().create(new FolderEntry(play, (Folder) db.getFolderDao().queryForId(2), 0));

        host.add(SaveEditBoardDialogFragment.newInstance(play.getId(), false));
        EditText name = host.findViewById(R.id.et_board_name);
        await(() -> "Flex".equals(name.getText().toString()) && folders().getChildCount() == 2);
        assertEquals("Cuts", ((EditText) host.findViewById(R.id.et_board_notes)).getText().toString());
        assertTrue(((CheckBox) folders().getChildAt(1)).isChecked());
        ((CheckBox) folders().getChildAt(0)).setChecked(true);
        type(R.id.et_board_name, "Flex right");

        host.findViewById(R.id.btn_save).performClick();
        await(() -> saved.size() == 1);
        assertEquals("Flex right", db.getBoard(play.getId()).getName());
        assertEquals(2, db.getFolderEntryDao().queryForEq("boardId", play.getId()).size());
    }

    @Test
    public void aLoadFailingAfterTheScreenClosedIsDropped() throws Exception {
        host.add(SaveEditBoardDialogFragment.newInstance(999, false));
        host.getSupportFragmentManager().popBackStackImmediate();
        // The worker runs tasks in order, so this one ends after the failing load of board 999.
        executor.execute(() -> true, new BackgroundTaskExecutor.Callback<Boolean>() {
            public void onResult(Boolean result) { saved.add(result); }
            public void onError(Exception e) { }
        });
        await(() -> saved.size() == 1);
    }
}
