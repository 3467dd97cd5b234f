/*
 * Note additions and edits never reach the listener; they are wrapped in events and posted on the
 * default EventBus, where any registered subscriber receives them. Selection is the only call
 * routed through the attached listener, and that listener must be set between attach and detach.
 */
package app.contracts;

import app.board.tasks.AddTeamHost;
import app.board.tasks.PlayersRepository;

import events.NoteAddedEvent;
import events.NoteEditedEvent;

import android.graphics.Point;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns note additions and edits into events posted on EventBus, and passes object selection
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

    public void addNote(String note, int textStyle, int textSize, Point position) {
        NoteAddedEvent event = new NoteAddedEvent(note, textStyle, textSize, position);
        EventBus.getDefault().post(event);
    }

    public void attach(BoardObjectListener listener) {
        // Replaces any listener attached earlier; only one listener is held at a time.
        this.listener = listener;

    }

    public void detach() {
        this.listener = null;
    }

    public void editNote(int objectIndex, String note, int textStyle, int textSize) {
        // The object index goes into the event so a subscriber can find which note to change.
        NoteEditedEvent event = new NoteEditedEvent(objectIndex, note, textStyle, textSize);
        EventBus.getDefault().post(event);
    }

    public void notifyObjectSelected(BoardObject object) {
        // No null check here: calling this before attach or after detach throws
        // NullPointerException.
        listener.onObjectSelected(object);
    }

}
