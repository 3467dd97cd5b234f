/*
 * Robolectric test that wires SaveEditBoardDialogFragment by hand, with a presenter built on one
 * shared BackgroundTaskExecutor. It opens the fragment for board 999 and closes it before the load
 * ends. A marker task queued on the same executor finishes after that load, so await passing
 * without an exception shows the late result was handled.
 */
package com.ralsarex.coachboardbasket.ui.main_board;

import static com.ralsarex.coachboardbasket.ui.FragmentHost.await;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardLoadTask;
import app.board.tasks.BoardLoadTaskFactory;
import app.board.tasks.BoardLoadTaskInjector;
import app.board.tasks.LoadAll;
import app.board.tasks.LoadAllFactory;
import app.board.tasks.LoadAllInjector;
import app.contracts.FolderPresenter;
import executor.BackgroundTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class SaveEditBoardDialogFragmentTest {

    @Test
    public void aLoadFailingAfterTheScreenClosedIsDropped() throws Exception {
        BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
        DatabaseHelper db = App.getInstance().getDatabaseHelper();
        LoadAll loadAll = LoadAllFactory.newInstance(executor);
        LoadAllInjector.injectDatabase(loadAll, db);
        BoardLoadTask loadTask = BoardLoadTaskFactory.create(executor);
        BoardLoadTaskInjector.injectDatabase(loadTask, db);
        // The injector lambda hands each fragment the presenter, and FragmentHost must hold it
        // before add is called.
        FragmentHost host = FragmentHost.start(fragment -> SaveEditBoardDialogFragmentInjector.injectPresenter(
                (SaveEditBoardDialogFragment) fragment, new FolderPresenter(loadAll, loadTask, new BoardUpdater(executor, db))));
        host.add(SaveEditBoardDialogFragment.newInstance(999, false));
        // Pops the fragment off the back stack at once, so it is gone before its load finishes.
        host.getSupportFragmentManager().popBackStackImmediate();
        List<Boolean> done = new ArrayList<>();
        // The worker runs tasks in order, so this one ends after the failing load of board 999.
        executor.execute(() -> true, new BackgroundTaskExecutor.Callback<Boolean>() {
            public void onResult(Boolean result) { done.add(result); }
            public void onError(Exception e) { }
        });
        await(() -> done.size() == 1);
        // Unregisters here because the host is not destroyed in this test.
        EventBus.getDefault().unregister(host);
    }
}
