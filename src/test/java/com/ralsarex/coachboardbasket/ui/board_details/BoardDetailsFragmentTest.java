package com.ralsarex.coachboardbasket.ui.board_details;

import static com.ralsarex.coachboardbasket.ui.FragmentHost.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.tasks.BoardLoadTask;
import app.board.tasks.BoardLoadTaskFactory;
import app.board.tasks.BoardLoadTaskInjector;
import events.EditGameDetailsEvent;
import executor.BackgroundTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class BoardDetailsFragmentTest {
    private FragmentHost host;

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(host);
    }

    @Test
    public void showsThePlayAndOpensItsEditing() throws Exception {
        DatabaseHelper db = App.getInstance().getDatabaseHelper();
        Board play = new Board();
        play.setName("Horns");
        play.setPoints("Screen high");
        play.setFrames(3);
        db.getBoardDao().create(play);
        BoardLoadTask load = BoardLoadTaskFactory.create(new BackgroundTaskExecutor());
        BoardLoadTaskInjector.injectDatabase(load, db);
        host = FragmentHost.start(fragment -> BoardDetailsFragmentInjector.injectBoardLoadTask((BoardDetailsFragment) fragment, load));
        BoardDetailsFragment fragment = BoardDetailsFragment.newInstance(play.getId());
        fragment.show(host.getSupportFragmentManager(), "boardDetailsFragment");
        host.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = fragment.getDialog();
        await(() -> dialog.findViewById(R.id.btn_edit).isEnabled());
        assertEquals("Horns", ((TextView) dialog.findViewById(R.id.tv_board_name)).getText().toString());
        assertEquals("Screen high", ((TextView) dialog.findViewById(R.id.tv_board_points)).getText().toString());

        dialog.findViewById(R.id.btn_edit).performClick();
        EditGameDetailsEvent edit = host.last(EditGameDetailsEvent.class);
        assertEquals(play.getId() + " true", edit.getGameId() + " " + edit.isPlayback());
    }
}
