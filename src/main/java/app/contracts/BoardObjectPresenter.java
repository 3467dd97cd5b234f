package app.contracts;

import app.board.tasks.AddTeamHost;
import app.board.tasks.PlayersRepository;

import events.NoteAddedEvent;
import events.NoteEditedEvent;

import android.graphics.Point;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns image and text additions into events posted on EventBus, and passes object selection
 * on to the attached listener.
 */
public class BoardObjectPresenter {

    private final AddTeamHost addTeamHost;
    BoardObjectListener listener;
    private final PlayersRepository teamLoader;

    public BoardObjectPresenter(AddTeamHost addTeamHost, PlayersRepository teamLoader) {
        this.addTeamHost = addTeamHost;
        this.teamLoader = teamLoader;
    }

    public void addImageObject(String name, int width, int height, Point imagePosition) {
        NoteAddedEvent event = new NoteAddedEvent(name, width, height, imagePosition);
        EventBus.getDefault().post(event);
    }

    public void attach(BoardObjectListener listener) {
        this.listener = listener;

    }

    public void detach() {
        this.listener = null;
    }

    public void addTextObject(int homeTeamId, String homeTeam, int guestTeam, int size) {
        NoteEditedEvent event = new NoteEditedEvent(homeTeamId, homeTeam, guestTeam, size);
        EventBus.getDefault().post(event);
    }

    public void notifyObjectSelected(BoardObject object) {
        // Needs an attached listener: after detach the field is null and this call throws
        // NullPointerException.
        listener.onObjectSelected(object);
    }

}
