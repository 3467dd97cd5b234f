package app.contracts;

import app.board.tasks.AddTeamHost;
import app.board.tasks.PlayersRepository;

import events.AddImageEvent;
import events.AddTextEvent;

import android.graphics.Point;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

import l6.c_2;

/**
 * Turns image and text additions into events posted through c_2.c(), and passes object selection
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
        AddImageEvent event = new AddImageEvent(name, width, height, imagePosition);
        c_2.c().k(event);
    }

    public void attach(BoardObjectListener listener) {
        this.listener = listener;

    }

    public void detach() {
        this.listener = null;
    }

    public void addTextObject(int homeTeamId, String homeTeam, int guestTeam, int size) {
        AddTextEvent event = new AddTextEvent(homeTeamId, homeTeam, guestTeam, size);
        c_2.c().k(event);
    }

    public void notifyObjectSelected(BoardObject object) {
        // Needs an attached listener: after detach the field is null and this call throws
        // NullPointerException.
        listener.onObjectSelected(object);
    }

}
