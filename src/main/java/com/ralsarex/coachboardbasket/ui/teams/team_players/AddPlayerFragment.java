/*
 * Dialog that loads one player and the team's positions in two independent callbacks and fills the
 * form from them. On save it writes the form back into the loaded Player and passes that Player to
 * PlayerUpdateTask. Its dependencies are injected in onAttach through the host's
 * HasAndroidInjector. Save stays disabled until the player has loaded. selectPosition runs after
 * each load, so the spinner matches whichever load finishes last. Saving posts PlayerEditedEvent
 * only when the update succeeds, and closing the dialog asks a Refreshable host to refresh.
 */
package com.ralsarex.coachboardbasket.ui.teams.team_players;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.Position;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.board.tasks.GetPlayer;
import app.board.tasks.GetPositions;
import app.board.tasks.PlayerUpdateTask;
import app.contracts.Refreshable;
import dagger.android.HasAndroidInjector;
import errors.ErrorResult;
import events.PlayerEditedEvent;

/**
 * Edits a player's name, number, note and position, stores the player and posts
 * PlayerEditedEvent so the board shows the new data.
 */
public class AddPlayerFragment extends DialogFragment {

    GetPlayer getPlayer;
    GetPositions getPositions;
    PlayerUpdateTask playerUpdateTask;

    private Player player;
    /**
     * Raw list of Position objects, empty until the positions load; a spinner index is also the
     * index into this list.
     */
    private List positions = new ArrayList();
    private EditText name, number, note;
    private Spinner position;
    private View save;

    public static AddPlayerFragment newInstance(int playerId, int teamId) {
        AddPlayerFragment fragment = new AddPlayerFragment();
        Bundle args = new Bundle();
        args.putInt("playerId", playerId);
        args.putInt("teamId", teamId);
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
        View root = inflater.inflate(R.layout.fragment_add_player, container, false);
        name = root.findViewById(R.id.et_player_name);
        number = root.findViewById(R.id.et_player_number);
        note = root.findViewById(R.id.et_player_note);
        position = root.findViewById(R.id.sp_player_position);
        save = root.findViewById(R.id.btn_save);
        // save() writes into player, which stays null until the load below succeeds.
        save.setEnabled(false);
        save.setOnClickListener(v -> save());
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        getPlayer.getPlayer(new GetPlayer.GetPlayerCallback() {
            @Override
            public void onSuccess(Player result) {
                player = result;
                name.setText(result.getName());
                number.setText(String.valueOf(result.getNumber()));
                note.setText(result.getNote());
                selectPosition();
                save.setEnabled(true);
            }

            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }
        }, requireArguments().getInt("playerId"));
        getPositions.loadPositions(new GetPositions.GetPositionsCallback() {
            @Override
            public void onSuccess(List result) {
                positions = result;
                List<String> names = new ArrayList<>();
                for (Object item : result) {
                    names.add(((Position) item).getName());
                }
                position.setAdapter(new ArrayAdapter<>(root.getContext(), android.R.layout.simple_spinner_dropdown_item, names));
                selectPosition();
            }

            @Override
            public void onError(ErrorResult errorResult) {
                showMessage(errorResult.getMessage());
            }
        }, requireArguments().getInt("teamId"));
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host refreshes on every close, whether or not a save ran.
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }

    private void selectPosition() {
        // The loop does nothing while either load is missing. With both loaded it does not break,
        // so the last position whose id matches wins, and no match leaves the spinner as it was.
        for (int i = 0; player != null && i < positions.size(); i++) {
            if (((Position) positions.get(i)).getId() == player.getPositionID()) {
                position.setSelection(i);
            }
        }
    }

    private void save() {
        String digits = number.getText().toString();
        player.setName(name.getText().toString());
        // An empty number field saves 0: "" gives 0 and "23" gives 23.
        player.setNumber(digits.isEmpty() ? 0 : Integer.parseInt(digits));
        player.setNote(note.getText().toString());
        int selected = position.getSelectedItemPosition();
        // getSelectedItemPosition is -1 when nothing is selected, and positions may still be
        // empty; in either case the player keeps its stored position id.
        if (selected >= 0 && selected < positions.size()) {
            player.setPositionID(((Position) positions.get(selected)).getId());
        }
        // The application context outlives the dialog, which is dismissed below before the update
        // reports back.
        Context context = requireContext().getApplicationContext();
        playerUpdateTask.updatePlayer(new PlayerUpdateTask.Callback() {
            @Override
            public void onError(ErrorResult errorResult) {
                Toast.makeText(context, errorResult.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new PlayerEditedEvent(player.getId()));
            }
        }, player);
        // The dialog closes without waiting for the update; an error still shows through the
        // application-context toast.
        dismiss();
    }

    private void showMessage(String text) {
        // getContext is null once the fragment has detached, and then the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
