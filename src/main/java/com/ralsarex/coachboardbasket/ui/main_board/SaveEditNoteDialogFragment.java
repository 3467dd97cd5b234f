/*
 * Dialog form for a board note: text, a style radio group and a size radio group. Before the
 * dialog is shown, the caller sets either a position (new note) or a board object with its index
 * (edit). On creation the dialog attaches to the BoardObjectPresenter and, when editing, asks it
 * to report the object, whose values onObjectSelected copies into the form. Save turns the checked
 * radio positions into a style and a size from SIZES, calls addNote or editNote, then dismisses.
 */
package com.ralsarex.coachboardbasket.ui.main_board;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.BoardObject;

import app.contracts.BoardObjectListener;
import app.contracts.BoardObjectPresenter;
import app.contracts.Refreshable;
import dagger.android.HasAndroidInjector;

/**
 * Adds a text note at the set position, or edits the set note object (its view id is the object
 * index). Style is a Typeface style; size is in sp.
 */
public class SaveEditNoteDialogFragment extends DialogFragment implements BoardObjectListener {

    /**
     * Sizes in sp, in the order of the size group's radio buttons: the button at position i means
     * SIZES[i], so the second button means 16.
     */
    private static final int[] SIZES = {12, 16, 20};

    BoardObjectPresenter presenter;

    private Point position;
    /**
     * Null means a new note at position. Non-null means the note at objectIndex is edited, and
     * position is then unused.
     */
    private BoardObject boardObject;
    private int objectIndex;
    private EditText text;
    private RadioGroup style, size;

    public void setPosition(Point position) {
        this.position = position;
    }

    public void setBoardObject(BoardObject boardObject) {
        this.boardObject = boardObject;
    }

    public void setObjectIndex(int objectIndex) {
        this.objectIndex = objectIndex;
    }

    @Override
    public void onAttach(Context context) {
        ((HasAndroidInjector) context).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_save_edit_note, container, false);
        text = root.findViewById(R.id.et_note);
        style = root.findViewById(R.id.rg_note_style);
        size = root.findViewById(R.id.rg_note_size);
        root.findViewById(R.id.btn_save).setOnClickListener(v -> save());
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // Attached before notifyObjectSelected so this listener is registered when the object is
        // reported.
        presenter.attach(this);
        if (boardObject != null) {
            presenter.notifyObjectSelected(boardObject);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof Refreshable) {
            ((Refreshable) getActivity()).onRefresh();
        }
    }

    @Override
    public void onObjectSelected(BoardObject object) {
        text.setText(object.getNote());
        check(style, object.getTextStyle());
        // A size not in SIZES, such as 14, leaves the size group as it was.
        for (int i = 0; i < SIZES.length; i++) {
            if (SIZES[i] == object.getTextSize()) {
                check(size, i);
            }
        }
    }

    /**
     * Indexes outside the group's children are ignored, so an out-of-range style value checks
     * nothing.
     */
    private static void check(RadioGroup group, int index) {
        if (index >= 0 && index < group.getChildCount()) {
            ((RadioButton) group.getChildAt(index)).setChecked(true);
        }
    }

    /**
     * Returns the checked button's position among the group's children, the same index check uses.
     * Saving an unchanged note therefore gives back the style and size it was shown with.
     */
    private static int checked(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    private void save() {
        String note = text.getText().toString();
        int textSize = SIZES[checked(size)];
        if (boardObject == null) {
            // The checked style button's position is passed as the style value itself.
            presenter.addNote(note, checked(style), textSize, position);
        } else {
            presenter.editNote(objectIndex, note, checked(style), textSize);
        }
        dismiss();
    }
}
