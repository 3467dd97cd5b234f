package com.ralsarex.coachboardbasket.ui.main_board;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.ui.FragmentHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.tasks.AddTeamHostFactory;
import app.contracts.BoardObjectPresenter;
import events.NoteAddedEvent;
import events.NoteEditedEvent;
import executor.BackgroundTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class SaveEditNoteDialogFragmentTest {
    private FragmentHost host;

    @Before
    public void setUp() {
        host = FragmentHost.start(fragment -> SaveEditNoteDialogFragmentInjector.injectPresenter(
                (SaveEditNoteDialogFragment) fragment,
                new BoardObjectPresenter(AddTeamHostFactory.newInstance(new BackgroundTaskExecutor()), null)));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(host);
    }

    private SaveEditNoteDialogFragment show() {
        SaveEditNoteDialogFragment fragment = new SaveEditNoteDialogFragment();
        fragment.setPosition(new Point(120, 80));
        return fragment;
    }

    @Test
    public void addsANoteWithItsTextStyleAndSize() {
        SaveEditNoteDialogFragment fragment = show();
        fragment.show(host.getSupportFragmentManager(), "addNoteFragment");
        host.getSupportFragmentManager().executePendingTransactions();
        EditText text = fragment.getDialog().findViewById(R.id.et_note);
        text.setText("Press!");
        ((RadioButton) fragment.getDialog().findViewById(R.id.rb_note_bold)).setChecked(true);
        ((RadioButton) fragment.getDialog().findViewById(R.id.rb_note_large)).setChecked(true);
        fragment.getDialog().findViewById(R.id.btn_save).performClick();

        NoteAddedEvent added = host.last(NoteAddedEvent.class);
        assertEquals("Press! 1 20 120,80", added.getText() + " " + added.getTextStyle() + " " + added.getTextSize()
                + " " + added.getPosition().x + "," + added.getPosition().y);
    }

    @Test
    public void editsTheGivenNote() {
        SaveEditNoteDialogFragment fragment = show();
        fragment.setBoardObject(new BoardObject(99, "Box", 2, 16, 120, 80));
        fragment.setObjectIndex(7);
        fragment.show(host.getSupportFragmentManager(), "addNoteFragment");
        host.getSupportFragmentManager().executePendingTransactions();
        EditText text = fragment.getDialog().findViewById(R.id.et_note);
        assertEquals("Box", text.getText().toString());
        text.setText("Box and one");
        fragment.getDialog().findViewById(R.id.btn_save).performClick();

        NoteEditedEvent edited = host.last(NoteEditedEvent.class);
        assertEquals("7 Box and one 2 16", edited.getId() + " " + edited.getNote() + " " + edited.getTextStyle() + " " + edited.getTextSize());
    }
}
