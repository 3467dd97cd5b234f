package com.ralsarex.coachboardbasket.ui.teams.team_players;

import static com.ralsarex.coachboardbasket.ui.FragmentHost.await;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.HawkBoardSettings;
import app.board.tasks.GetPlayerProvider;
import app.board.tasks.GetPositions;
import app.board.tasks.PlayerUpdateTask;
import app.board.tasks.PlayerUpdateTaskFactory;
import app.board.tasks.PlayerUpdateTaskInjector;
import events.PlayerEditedEvent;
import executor.BackgroundTaskExecutor;
import repository.DefaultLineupRepository;

@RunWith(RobolectricTestRunner.class)
public class AddPlayerFragmentTest {
    private FragmentHost host;

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(host);
    }

    @Test
    public void savesTheEditedPlayerAndTellsTheBoard() throws Exception {
        BackgroundTaskExecutor executor = new BackgroundTaskExecutor();
        DatabaseHelper db = App.getInstance().getDatabaseHelper();
        DefaultLineupRepository lineups = new DefaultLineupRepository(db, new HawkBoardSettings());
        PlayerUpdateTask update = PlayerUpdateTaskFactory.create(executor);
        PlayerUpdateTaskInjector.injectDatabase(update, db);
        host = FragmentHost.start(fragment -> {
            AddPlayerFragment player = (AddPlayerFragment) fragment;
            AddPlayerFragmentInjector.injectGetPlayer(player, GetPlayerProvider.create(() -> executor, () -> lineups, () -> db).get());
            AddPlayerFragmentInjector.injectGetPositions(player, new GetPositions(executor, lineups));
            AddPlayerFragmentInjector.injectPlayerUpdateTask(player, update);
        });
        AddPlayerFragment fragment = AddPlayerFragment.newInstance(3, 1);
        fragment.show(host.getSupportFragmentManager(), "EditPlayer");
        host.getSupportFragmentManager().executePendingTransactions();
        Dialog dialog = fragment.getDialog();
        EditText name = dialog.findViewById(R.id.et_player_name);
        Spinner position = dialog.findViewById(R.id.sp_player_position);
        await(() -> "Player 3".equals(name.getText().toString()) && position.getCount() == 5);
        assertEquals(2, position.getSelectedItemPosition());

        name.setText("Jordan");
        ((EditText) dialog.findViewById(R.id.et_player_number)).setText("23");
        position.setSelection(0);
        dialog.findViewById(R.id.btn_save).performClick();
        await(() -> host.last(PlayerEditedEvent.class) != null);

        assertEquals(3, host.last(PlayerEditedEvent.class).getPlayerId());
        Player saved = (Player) db.getPlayerDao().queryForId(3);
        assertEquals("Jordan 23 1", saved.getName() + " " + saved.getNumber() + " " + saved.getPositionID());
    }
}
