/*
 * Drives a sports board screen by turning user actions, dialog results and EventBus events into
 * changes to the BoardManager model, the BoardActionRecorder undo and redo stacks, and the
 * BoardScreenView. Edits to objects, lines and players are applied to the model and the view and
 * recorded in history, and refreshControls then sets the undo and redo buttons to match. A video
 * play is a list of frames held in the model; selectFrame and playAnimation copy one frame's
 * lines, objects and players onto the board, and animators, handler, progress and running hold the
 * shared playback state. Player views use slots 0-10 for team A and 11-21 for team B. attachView
 * must run before any other call because it sets the view and registers for events; onDestroy
 * cancels posted work, drops the view and unregisters.
 */
package app.contracts;

import android.animation.ObjectAnimator;
import android.os.Handler;

import actions.AddObjectAction;
import actions.BoardAction;
import actions.DrawLineAction;
import actions.EditNoteAction;
import actions.MoveExtraObjectAction;
import actions.MovePlayerAction;
import actions.RemoveObjectAction;
import actions.ResizeObjectAction;
import actions.RotateObjectAction;
import app.base.BasePresenter;
import app.board.AppPrefs;
import app.board.BoardManager;
import app.board.BoardSettings;
import errors.ErrorResult;
import events.BoardColorEvent;
import events.BoardModeEvent;
import events.EditGameDetailsEvent;
import events.EditGameEvent;
import events.LoadGameEvent;
import events.NoteAddedEvent;
import events.NoteEditedEvent;
import events.PlayerEditedEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;
import events.PlayersOrderChangedEvent;
import events.SaveGameEvent;
import events.TacticsAppliedEvent;
import events.TeamChangedEvent;
import events.TeamColorChangedEvent;
import events.TeamPlayersCountChangedEvent;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.PlayerPlacement;
import com.ralsarex.coachboardbasket.data.video.VideoFrame;
import com.ralsarex.coachboardbasket.data.video.VideoFrameMaps;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;
import com.ralsarex.coachboardbasket.ui.tactics.model.Tactic;
import com.ralsarex.coachboardbasket.ui.tactics.model.TacticPlayer;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import teams.TeamBoard;

public class BoardPresenter extends BasePresenter {
    /**
     * Supplies the new-board flag and the premium and board-limit checks that control saving, the
     * player picker and the export dialog.
     */
    private final AppPrefs playbackState;
    /**
     * Holds team ids, shapes, colors and player counts, plus board width and height. Team A's id
     * decides which half of the 22 view slots a team's players use.
     */
    private final BoardSettings settings;
    /**
     * The board model: objects keyed by view id, lines, both teams, video frames with a current
     * frame index, and the line and board appearance settings.
     */
    private final BoardManager boardData;

    /**
     * Set by attachView and set to null by onDestroy. Almost every method dereferences it, so
     * calls outside that window throw NullPointerException.
     */
    BoardScreenView view;
    /**
     * Undo and redo stacks. undoAction moves entries from undo to redo, and redoAction moves them
     * back. It is cleared whenever the board is replaced, a frame is added or all lines are
     * cleared.
     */
    private final BoardActionRecorder history;
    /**
     * Id of the video play being edited, for showPlayDialog; 0 means a new play.
     */
    int resumeFrame;
    /**
     * Passed to the view in playFrames and animateFrames. Every entry is cast to
     * ObjectAnimator, so only those may be added.
     */
    private List animators = new ArrayList<>();
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds the
     * presenter. All delayed playback and export steps are posted here, so one
     * removeCallbacksAndMessages(null) call cancels all of them.
     */
    private Handler handler = new Handler();
    /**
     * Frame index saved by pauseAnimation and passed to playFrames.
     */
    private int progress = 0;
    /**
     * Only onPlaybackStarted sets this to true; resetBoard, resetProgress and playAnimation set it
     * to false. pauseAnimation does its work only while it is true.
     */
    private boolean running = false;


    /**
     * Only stores the collaborators; the view arrives later through attachView.
     */
    public BoardPresenter(BoardSettings settings, BoardManager boardData, BoardActionRecorder history, AppPrefs playbackState) {
        this.settings = settings;
        this.boardData = boardData;
        this.history = history;
        this.playbackState = playbackState;
    }

    private boolean canRedo() {
        return history.canRedo();
    }

    private boolean canUndo() {
        return history.canUndo();
    }

    /**
     * Replaces the board with a loaded game. History is cleared first so entries that point at the
     * old board's object ids cannot be undone onto the new one. The view's info is hidden and the
     * lines cleared before the info for boardId is shown and the state is drawn. The method ends
     * by marking the board as no longer new.
     */
    private void restoreGame(int boardId, BoardState game) {
        history.clear();
        view.hideBoardInfo();
        view.clearLines();
        view.showBoardInfo(boardId);
        applyBoardState(game);
        // Example: a frame count of 1 leaves plain mode. A count of 3 enters video mode, sets the
        // counter to 3 frames at index 0, shows frame 0 and shows the export hint.
        if (game.getFrameCount() > 1) {
            view.enterVideoMode();
            view.setFrameCount(game.getFrameCount(), 0);
            selectFrame(0);
            view.showVideoHint(AnimationCode.CODE_EXPORT_ANIMATION);
        }
        playbackState.setNewBoardMode(false);
    }

    /**
     * applyNameColor runs only when boardColor is 1.
     */
    private void applyLastGame(int boardColor, BoardState game) {
        // Only players are placed here; unlike applyBoardState, no objects or lines are drawn.
        restorePlayers(game);
        if (boardColor == 1) {
            applyNameColor(boardColor);
        }
    }

    /**
     * Resumes playback: playFrames receives the frame index that pauseAnimation saved in progress,
     * together with the shared animator list and handler.
     */
    private void updateAnimation() {
        view.playFrames(
                boardData.getFrames(),
                boardData.getBoardObjects(),
                animators,
                handler,
                progress
        );
    }

    /**
     * Starts playback from the beginning through animateFrames. The last argument is false here,
     * while exportAnimation passes true.
     */
    private void startAnimation() {
        view.animateFrames(
                boardData.getFrames(),
                boardData.getBoardObjects(),
                animators,
                handler,
                false
        );
    }

    /**
     * Together the two loops visit view slots 0 to 21, team A and then team B, so every field
     * player gets the same name color.
     */
    private void setFieldPlayersNameColor(int color) {
        for (int i = 0; i < 11; i++) {
            view.setPlayerNameColor(i, color);
        }
        for (int i = 11; i < 22; i++) {
            view.setPlayerNameColor(i, color);
        }
    }

    /**
     * Gives all 22 field slots one size: 0-10 first, then 11-21.
     */
    private void setFieldPlayersSize(int size) {
        for (int i = 0; i < 11; i++) {
            view.setPlayerSize(i, size);
        }
        for (int i = 11; i < 22; i++) {
            view.setPlayerSize(i, size);
        }
    }

    /**
     * Gives all 22 field slots one style, using the same two ranges as the size and color helpers.
     */
    private void setFieldPlayersStyle(int style) {
        for (int i = 0; i < 11; i++) {
            view.setPlayerStyle(i, style);
        }

        for (int i = 11; i < 22; i++) {
            view.setPlayerStyle(i, style);
        }
    }

    /**
     * Shows or hides one team's players slot by slot. Null entries are skipped, so their views
     * keep their current state. Example: with any team id other than team A's, array index 3
     * controls view slot 14.
     */
    private void applyPlayerStates(int teamId, PlayerOnBoard[] players) {
        for (int i = 0; i < players.length; i++) {
            PlayerOnBoard player = players[i];
            if (player != null) {
                // home team uses view slots 0-10, away team 11-21
                int viewIndex = teamId == settings.getTeamAId() ? i : i + 11;
                if (player.isHidden()) {
                    view.hidePlayer(viewIndex);
                } else {
                    view.showPlayer(viewIndex);
                }
            }
        }
    }

    /**
     * Recolors one team's slots. Team A's id selects 0-10, and any other id selects 11-21.
     * Example: team B's id runs setPlayerColors on slots 11 through 21 with the given shape and
     * color.
     */
    private void applyTeamColors(int teamId, int shape, int color) {
        int startIndex = 0;
        int endIndex;

        if (teamId == settings.getTeamAId()) {
            endIndex = 11;
        } else {
            startIndex = 11;
            endIndex = 22;
        }

        for (int i = startIndex; i < endIndex; i++) {
            view.setPlayerColors(i, shape, color);
        }
    }

    /**
     * Re-applies the most recently undone action to the view and the model, using the new values
     * stored in the action. It then pushes the action back onto undo so it can be undone again.
     * Each branch casts to the action class that matches its type. An action of a type not listed
     * here still moves to the undo stack without any change to the board.
     */
    private void redoAction() {
        if (!history.canRedo()) {
            return;
        }
        BoardAction lastAction = history.popRedo();

        BoardAction.ActionType type = lastAction.getType();
        if (type == BoardAction.ActionType.DRAW_LINE) {
            DrawLineAction action = (DrawLineAction) lastAction;
            view.drawLine(action.getLine());
            boardData.addLine(action.getLine());
        } else if (type == BoardAction.ActionType.MOVE_EXTRA_OBJECT) {
            MoveExtraObjectAction action = (MoveExtraObjectAction) lastAction;
            int id = action.getId();
            view.moveObjectView(action.getNewX(), action.getNewY(), id);
            boardData.moveObject(action.getNewX(), action.getNewY(), id);
        } else if (type == BoardAction.ActionType.MOVE_PLAYER) {
            MovePlayerAction action = (MovePlayerAction) lastAction;
            int id = action.getId();
            view.movePlayerView(action.getNewX(), action.getNewY(), id);

        } else if (type == BoardAction.ActionType.ADD_EXTRA_OBJECT) {
            AddObjectAction action = (AddObjectAction) lastAction;
            view.showObject(action.getId());
            boardData.restoreObject(action.getId(), null);

        } else if (type == BoardAction.ActionType.REMOVE_EXTRA_OBJECT) {
            RemoveObjectAction action = (RemoveObjectAction) lastAction;
            int id = action.getId();
            view.hideObject(id);
            boardData.deleteObject(id);
        } else if (type == BoardAction.ActionType.ROTATE_EXTRA_OBJECT) {
            RotateObjectAction action = (RotateObjectAction) lastAction;
            view.setObjectRotation(action.getId(), action.getNewRotation());
            boardData.setObjectRotation(action.getId(), action.getNewRotation());
        } else if (type == BoardAction.ActionType.RESIZE_EXTRA_OBJECT) {
            ResizeObjectAction action = (ResizeObjectAction) lastAction;
            view.applyObjectScale(action.getId(), action.getNewScale());
            boardData.setObjectScale(action.getId(), action.getNewScale());
        } else if (type == BoardAction.ActionType.EDIT_NOTE_OBJECT) {
            // A note action holds one set of note values. After they are applied, the note's
            // previous text, size and style are written back into the action, so each undo and
            // redo flips between two states. Example: editing "A" to "B" records "A". Undo applies
            // "A" and stores "B"; redo then applies "B" and stores "A". getObject must return the
            // note here, or the call on it throws.
            EditNoteAction action = (EditNoteAction) lastAction;
            BoardObject note = boardData.getObject(action.getId());
            String oldNote = note.getNote();
            int textSize = note.getTextSize();
            int textStyle = note.getTextStyle();
            view.updateNote(action.getId(), action.getNote(), action.getTextStyle(), action.getTextSize());
            boardData.setNote(action.getNote(), action.getTextStyle(), action.getTextSize(), action.getId());
            action.setNote(oldNote);
            action.setTextSize(textSize);
            action.setTextStyle(textStyle);
        }

        // Pushed after the board has changed, so the next undo finds this action on top.
        history.pushUndo(lastAction);

        refreshControls();

    }

    /**
     * Team A slots go through resetPlayer and team B slots through removePlayer.
     */
    private void refreshAllPlayers() {
        refreshHomePlayers();
        refreshAwayPlayers();
    }

    private void refreshHomePlayers() {
        for (int i = 0; i < 11; i++) {
            view.resetPlayer(i);
        }
    }

    private void refreshAwayPlayers() {
        for (int i = 11; i < 22; i++) {
            view.removePlayer(i);
        }
    }

    /**
     * Color and mode come from the model, not from the Hawk-backed getBoardColor and getBoardMode.
     */
    private void refreshBoardAppearance() {
        view.setBoardAppearance(getCurrentBoardColor(), getCurrentBoardMode());
    }

    /**
     * Objects, lines and slots are drawn before the board appearance and controls refresh; applyNameColor runs
     * last with getCurrentBoardColor().
     */
    private void applyBoardState(BoardState game) {
        // Each saved object gets a new view id before the model stores it, so the model's keys
        // follow the view.
        restoreBoardObjects(game.getObjects());
        restoreLines(game.getLines());
        restoreHomeSlots(game.getTeamA().players);
        restoreAwaySlots(game.getTeamB().players);
        refreshBoardAppearance();
        refreshControls();
        applyNameColor(getCurrentBoardColor());
    }

    /**
     * Recreates each saved object's view and stores the object in the model under the id the view
     * returns, so model keys match view ids rather than any id from the save. Type 99 goes through
     * addNoteView with its text, style and size; every other type goes through addObjectView.
     */
    private void restoreBoardObjects(List<BoardObject> objects) {
        for (BoardObject object : objects) {
            // type 99 is a text note
            int id = (object.getType() != 99)
                    ? view.addObjectView(object.getType(), object.getX(), object.getY(), object.getRotation(), object.getScale())
                    : view.addNoteView(object.getNote(), object.getTextStyle(), object.getTextSize(), object.getX(), object.getY(), object.getRotation(), object.getScale());
            boardData.putObject(id, object);
        }
    }


    /**
     * Places both teams at positions the view chooses rather than at saved coordinates, and writes
     * the returned placement back into each slot so the model matches the view. Only indices below
     * TeamBoard.FIELD_SLOTS are visited, so each team's array must be at least that long. Null
     * slots are skipped and their views left alone. Appearance is refreshed first and the controls
     * last.
     */
    private void restorePlayers(BoardState game) {
        refreshBoardAppearance();
        for (int i = 0; i < TeamBoard.FIELD_SLOTS; i++) {
            PlayerOnBoard slot = game.getTeamA().players[i];
            if (slot != null) {
                boolean visible = !slot.isHidden();

                PlayerPlacement position = view.placeTeamAPlayerAtStub(slot, i,
                        settings.getTeamAShape(),
                        settings.getTeamAColor(),
                        visible
                );

                slot.setPosition(position.x, position.y);
            }
        }

        for (int i = 0; i < TeamBoard.FIELD_SLOTS; i++) {
            PlayerOnBoard slot = game.getTeamB().players[i];
            if (slot != null) {
                boolean visible = !slot.isHidden();

                PlayerPlacement position = view.placeTeamBPlayerAtStub(slot, i,
                        settings.getTeamBShape(),
                        settings.getTeamBColor(),
                        visible
                );

                slot.setPosition(position.x, position.y);
            }
        }
        refreshControls();
    }

    /**
     * Draws the lines in list order in the view only; the model's line list is not changed here.
     */
    private void restoreLines(List<Line> lines) {
        for (Line ln : lines)
            view.drawLine(ln);
    }

    /**
     * Team A slots map straight onto view slots from 0 up. A null slot is hidden. Any other slot
     * is placed at its saved x and y with team A's shape and color, and the position the view
     * returns replaces the saved one. Example: a null entry at index 4 calls hidePlayer(4).
     */
    private void restoreHomeSlots(PlayerOnBoard[] slots) {
        for (int i = 0; i < slots.length; i++) {
            PlayerOnBoard slot = slots[i];
            if (slot == null) {
                view.hidePlayer(i);
            } else {
                boolean visible = !slot.isHidden();
                PlayerPlacement position =
                        view.placeTeamAPlayer(slot, i,
                                visible,
                                slot.getX(),
                                slot.getY(),
                                settings.getTeamAShape(),
                                settings.getTeamAColor()
                        );
                slot.setPosition(position.x, position.y);
            }
        }
    }

    /**
     * Works like restoreHomeSlots for team B, with the view index shifted by 11. A null entry at
     * index 2 hides view slot 13, while placeTeamBPlayer receives the unshifted index i.
     */
    private void restoreAwaySlots(PlayerOnBoard[] slots) {
        for (int i = 0; i < slots.length; i++) {
            PlayerOnBoard slot = slots[i];
            if (slot == null) {
                view.hidePlayer(i + 11);
            } else {
                boolean visible = !slot.isHidden();
                PlayerPlacement position = view.placeTeamBPlayer(
                        slot,
                        i,
                        visible,
                        slot.getX(),
                        slot.getY(),
                        settings.getTeamBShape(),
                        settings.getTeamBColor()
                );

                slot.setPosition(position.x, position.y);
            }
        }
    }

    /**
     * Reverts the newest action using the old values stored in it, then moves it onto the redo
     * stack. A DRAW_LINE entry is undone by calling undoLine on both the model and the view,
     * without reading the line from the action.
     */
    private void undoAction() {
        if (!history.canUndo()) {
            return;
        }

        BoardAction lastAction = history.popUndo();
        BoardAction.ActionType type = lastAction.getType();
        if (type == BoardAction.ActionType.DRAW_LINE) {
            boardData.undoLine();
            view.undoLine();
        } else if (type == BoardAction.ActionType.MOVE_EXTRA_OBJECT) {
            MoveExtraObjectAction action = (MoveExtraObjectAction) lastAction;
            int id = action.getId();
            view.moveObjectView(action.getOldX(), action.getOldY(), id);
            boardData.moveObject(action.getOldX(), action.getOldY(), id);
        } else if (type == BoardAction.ActionType.MOVE_PLAYER) {
            MovePlayerAction action = (MovePlayerAction) lastAction;
            int id = action.getId();
            view.movePlayerView(action.getOldX(), action.getOldY(), id);

        } else if (type == BoardAction.ActionType.ADD_EXTRA_OBJECT) {
            // Undoing an add hides the view and deletes the object from the model. Undoing a
            // remove shows the view again and restores the object copy kept in the action.
            AddObjectAction action = (AddObjectAction) lastAction;
            int id = action.getId();
            view.hideObject(id);
            boardData.deleteObject(id);

        } else if (type == BoardAction.ActionType.REMOVE_EXTRA_OBJECT) {
            RemoveObjectAction action = (RemoveObjectAction) lastAction;
            view.showObject(action.getId());
            boardData.restoreObject(action.getId(), action.getObject());
        } else if (type == BoardAction.ActionType.ROTATE_EXTRA_OBJECT) {
            RotateObjectAction action = (RotateObjectAction) lastAction;
            view.setObjectRotation(action.getId(), action.getOldRotation());
            boardData.setObjectRotation(action.getId(), action.getOldRotation());
        } else if (type == BoardAction.ActionType.RESIZE_EXTRA_OBJECT) {
            ResizeObjectAction action = (ResizeObjectAction) lastAction;
            view.applyObjectScale(action.getId(), action.getOldScale());
            boardData.setObjectScale(action.getId(), action.getOldScale());
        } else if (type == BoardAction.ActionType.EDIT_NOTE_OBJECT) {
            // Same two-way swap as the note branch in redoAction: the stored values are applied,
            // and the values they replaced are kept for the next redo.
            EditNoteAction action = (EditNoteAction) lastAction;
            BoardObject note = boardData.getObject(action.getId());
            String oldNote = note.getNote();
            int textSize = note.getTextSize();
            int textStyle = note.getTextStyle();
            view.updateNote(action.getId(), action.getNote(), action.getTextStyle(), action.getTextSize());
            boardData.setNote(action.getNote(), action.getTextStyle(), action.getTextSize(), action.getId());
            action.setNote(oldNote);
            action.setTextSize(textSize);
            action.setTextStyle(textStyle);
        }
        // Pushed after the board has been reverted, so a following redo finds this action on top.
        history.pushRedo(lastAction);

        refreshControls();
    }

    /**
     * Sets each button from the history stacks. Call it after any history change so the buttons
     * never offer an empty stack.
     */
    private void refreshControls() {
        if (canRedo()) {
            view.enableRedo();
        } else {
            view.disableRedo();
        }

        if (canUndo()) {
            view.enableUndo();
        } else {
            view.disableUndo();
        }
    }

    /**
     * Turns the frame's object list into an id-keyed map through VideoFrameMaps, and lets the view
     * apply it across all current board objects.
     */
    private void applyFrameObjects(List<VideoFrameObject> objects) {
        view.applyFrameObjects(boardData.getBoardObjects(), VideoFrameMaps.objectsById(objects));
    }

    /**
     * Does the same for players, matching the map against every player the model knows.
     */
    private void applyFramePlayers(List<VideoFramePlayer> players) {
        view.applyFramePlayers(boardData.getAllPlayers(), VideoFrameMaps.playersById(players));
    }

    /**
     * The object must exist; if getObject returns null, this throws.
     */
    public void editNote(int objectId, String note, int textStyle, int textSize) {
        // The view is updated first, but the model still holds the old note, so history records
        // the note's text, style and size from before this edit.
        view.updateNote(objectId, note, textStyle, textSize);
        BoardObject object = boardData.getObject(objectId);
        history.editNote(objectId, object.getNote(), object.getTextStyle(), object.getTextSize());
        boardData.setNote(note, textStyle, textSize, objectId);
        refreshControls();
    }

    /**
     * Stops everything tied to playback. running is cleared, resumeFrame is reset so the next
     * showPlayDialog treats the board as a new play, and all posted callbacks are removed before
     * the animators are touched.
     */
    public void resetBoard() {
        running = false;
        resumeFrame = 0;
        handler.removeCallbacksAndMessages(null);
        // Listeners are removed before end(), so ending an animator does not run its end
        // callbacks. end() jumps each animator to its final value, cancel() follows, and the list
        // is then emptied.
        for (Iterator it = animators.iterator(); it.hasNext(); ) {
            ObjectAnimator objectAnimator = (ObjectAnimator) it.next();
            objectAnimator.removeAllListeners();
            objectAnimator.end();
            objectAnimator.cancel();
        }
        animators.clear();
        // Frames are cleared first so the counter is computed from the empty list. The view then
        // leaves video and recording mode, and clearBoard empties the board.
        boardData.clearFrames();
        view.setFrameCount(boardData.getFrames().size(), boardData.getFrameIndex());
        view.exitVideoMode();
        view.setPlaybackRunning(false);
        view.setRecordingMode(false);
        clearBoard();
    }

    public int getCurrentBoardColor() {
        return boardData.getBoardColor();
    }


    /**
     * Public entry point; does nothing when the redo stack is empty.
     */
    public void redo() {
        if (canRedo()) {
            redoAction();
        }
    }

    public int getCurrentBoardMode() {
        return boardData.getBoardMode();
    }


    /**
     * Removes the current frame, then chooses which frame to show. If the model's index still
     * falls inside the list, that frame is shown. If frames remain but the index does not, the
     * last frame is shown. If no frames remain, the board is cleared.
     */
    public void deleteCurrentFrame() {
        boardData.removeFrame();
        view.setFrameCount(boardData.getFrames().size(), boardData.getFrameIndex());
        // Example: if 2 frames remain and getFrameIndex() returns 2, this test fails and the next
        // branch selects index 1.
        if (boardData.getFrames().size() > boardData.getFrameIndex()) {
            selectFrame(boardData.getFrameIndex());
        } else if (boardData.getFrames().size() > 0) {
            selectFrame(boardData.getFrames().size() - 1);
        } else {
            clearBoard();
        }
    }

    public BoardObject getBoardObject(int id) {
        return boardData.getObject(id);
    }

    /**
     * Empties lines, objects and history, marks the board as new and resets the lines, object
     * views and player views. Frames and video mode are not touched; resetBoard clears those
     * before calling this.
     */
    public void clearBoard() {
        playbackState.setNewBoardMode(true);
        boardData.clearLines();
        boardData.clearObjects();
        history.clear();
        refreshControls();
        view.hideBoardInfo();
        view.clearLines();
        view.removeObjectViews();
        refreshAllPlayers();

    }

    public int getBoardColor() {
        // Reads the stored color from Hawk, with 3 returned when nothing is stored. This is
        // separate from the model value that getCurrentBoardColor returns.
        return Hawk.get("PARAMETER_BOARD_COLOR", 3);
    }

    /**
     * Non-premium users over the board limit get stopAnimation instead of the save dialog.
     */
    public void playOrExport() {
        // The save dialog opens for premium users, or for other users while they are under the
        // board limit.
        if (!playbackState.isUserPremium() && !playbackState.isUnderBoardLimit()) {
            view.stopAnimation();
        } else {
            view.hideSubstitutes();
            view.hideExtraObjects();
            view.disableDrawing();
            // A board id of 0 and a video flag of false are passed, which is also how
            // showPlayDialog opens a new non-video save.
            view.showSaveBoard(0, false);
        }
    }

    public int getBoardMode() {
        // Reads the stored mode from Hawk, with 1 returned when nothing is stored. This is
        // separate from the model value that getCurrentBoardMode returns.
        return Hawk.get("PARAMETER_BOARD_MODE", 1);
    }

    /**
     * Opens the save dialog for an existing board id with video false, with no premium or limit
     * check.
     */
    public void showEditBoard(int boardId) {
        view.hideSubstitutes();
        view.hideExtraObjects();
        view.disableDrawing();
        view.showSaveBoard(boardId, false);
    }


    /**
     * A resumeFrame above 0 opens its edit dialog with no premium or limit check. Otherwise fewer
     * than 2 frames shows the no-video dialog, and saving a new play needs premium or being
     * under the board limit.
     */
    public void showPlayDialog() {
        if (resumeFrame > 0) {
            view.hideSubstitutes();
            view.hideExtraObjects();
            view.disableDrawing();
            view.showSaveBoard(resumeFrame, true);
        } else if (boardData.getFrames().size() < 2) {
            // Both strings come from app resources through the App singleton.
            String title = App.getInstance().getResources().getString(R.string.note_title_no_video);
            String message = App.getInstance().getResources().getString(R.string.note_text_no_video);
            view.showMessageDialog(title, message, VideoRequestCode.CODE_NONE);
        } else {
            // Both non-blocked paths run the same four view calls with board id 0 and video true.
            if (!playbackState.isUserPremium()) {
                if (!playbackState.isUnderBoardLimit()) {
                    view.stopAnimation();
                } else {
                    view.hideSubstitutes();
                    view.hideExtraObjects();
                    view.disableDrawing();
                    view.showSaveBoard(0, true);
                }
            } else {
                view.hideSubstitutes();
                view.hideExtraObjects();
                view.disableDrawing();
                view.showSaveBoard(0, true);
            }
        }
    }

    /**
     * frameIndex must be between 0 and frames size minus 1, or get throws
     * IndexOutOfBoundsException. The model's index and the view's counter are set before the
     * content changes. The frame's lines replace the current ones in both the model and the view.
     */
    public void selectFrame(int frameIndex) {
        boardData.setFrameIndex(frameIndex);
        view.showFrameCounter(boardData.getFrames().size(), frameIndex);
        boardData.clearLines();
        view.clearLines();
        VideoFrame frame = boardData.getFrames().get(frameIndex);
        boardData.addLines(frame.getLines());
        restoreLines(frame.getLines());
        // Home labels are stored before applyFrameObjects draws the frame's objects.
        boardData.updateObjectsVisibility(
                VideoFrameMaps.objectsById(frame.getObjects())
        );

        // Objects are applied before players, each matched by id against the model's current
        // collections.
        applyFrameObjects(frame.getObjects());
        applyFramePlayers(frame.getPlayers());
    }

    public void showSettings() {
        // The substitutes panel is closed before the settings open.
        view.hideSubstitutes();
        view.showSettings();
    }

    /**
     * A player swapped with itself, or with a player of another team, is refused. Only same-team
     * swaps reach boardData. Color and shape follow fieldPlayerData's team, which here equals substituteData's.
     */
    public boolean substituteIn(PlayerOnBoard substitute, PlayerOnBoard fieldPlayer, int fieldIndex, int subIndex) {
        // Players are compared by PlayerOnBoard id, so the same player cannot be swapped with
        // itself.
        if (substitute.getId() == fieldPlayer.getId()) {
            return false;
        }

        Player substituteData = substitute.getPlayerData();
        Player fieldPlayerData = fieldPlayer.getPlayerData();
        if (substituteData.getTeam().getId() == fieldPlayerData.getTeam().getId()) {
            boardData.swapPlayers(substitute, fieldPlayer);
            // If the field player's team id equals boardData.teamA's, team A's color and shape are
            // used; any other team gets team B's. boardData.teamA must not be null here.
            int color = fieldPlayerData.getTeam().getId() == boardData.teamA.team.getId() ? settings.getTeamAColor() : settings.getTeamBColor();
            int shape = fieldPlayerData.getTeam().getId() == boardData.teamA.team.getId() ? settings.getTeamAShape() : settings.getTeamBShape();

            view.animateSubstituteIn(substitute, fieldPlayer, subIndex, fieldIndex, shape, color);
            return true;
        } else return false;
    }

    /**
     * Non-premium users get the locked panel. package_ true only runs hideSubstitutes; false
     * closes the panels and, when both teams are loaded, redraws both teams.
     */
    public void showPlayerPicker(boolean package_) {
        if (!playbackState.isUserPremium()) {
            view.showPremium();
        } else {
            if (package_) {
                view.hideSubstitutes();
            } else {
                view.hideExtraObjects();
                view.disableDrawing();
                if (boardData.teamA != null && boardData.teamB != null) {
                    view.showSubstitutes(boardData.teamA.substitutes, boardData.teamB.substitutes, settings.getTeamAShape(), settings.getTeamBShape(), settings.getTeamAColor(), settings.getTeamBColor());
                }

            }
        }
    }

    /**
     * Sets up team A from a tactic. If the model's board mode is not 1, only the view is switched
     * to mode 1; the model keeps its mode. Team A's player count becomes the tactic's size, each
     * player i is centered at a computed point, and team B's slots are removed.
     */
    public void applyTactic(Tactic tactic) {
        if (boardData.getBoardMode() != 1)
            view.setBoardAppearance(boardData.getBoardColor(), 1);
        view.hideBoardInfo();
        view.clearLines();
        for (int i = 0; i < tactic.getPlayers().size(); i++) {
            TacticPlayer tacticPlayer = tactic.getPlayers().get(i);
            // This raises getYp() on the Tactic's own players by 2 before placement, so the passed
            // tactic is changed. Applying the same Tactic object again shifts it by a further 2.
            tacticPlayer.setYp(tacticPlayer.getYp() + 2);
        }
        // The count is read after the shift loop, so it is simply the tactic's player count.
        int playersCount = tactic.getPlayers().size();
        settings.setTeamAPlayersCount(playersCount);
        // boardData.teamA must be loaded here, or getting its team id throws.
        updateTeamPlayers(boardData.teamA.team.getId(), playersCount);
        // tactic positions are percentages of the board size
        for (int i = 0; i < playersCount; i++) {
            TacticPlayer tacticPlayer = tactic.getPlayers().get(i);
            // Both axes are measured back from the far edge. Example: width 1000 and getXp() 30
            // give 1000 - 30*0.01*1000 = 700. Height 500 and a shifted getYp() of 20 give 500 -
            // (500*1.7*20)/100 = 330. The int casts truncate any fraction.
            double x = settings.getBoardWidth() - tacticPlayer.getXp() * 0.01 * settings.getBoardWidth();
            double y = settings.getBoardHeight() - (settings.getBoardHeight() * 1.7 * tacticPlayer.getYp()) / 100.0;
            view.centerPlayer((int) x, (int) y, i);
        }

        refreshAwayPlayers();
    }

    /**
     * Loads one team's players asynchronously. The callback refreshes the controls, then binds
     * each slot with that team's shape and color, home to view slots 0-10 and away to 11-21. Null
     * slots are hidden. Players marked hidden are not shown but are still bound, and no hidePlayer
     * call is made for them. Example: a null away entry at index 2 hides view slot 13.
     */
    public void changeTeam(boolean home) {
        boardData.loadPlayers(home, new BoardManager.TeamPlayersCallback() {

            @Override
            public void onSuccess(PlayerOnBoard[] players) {
                refreshControls();
                int color = home ? settings.getTeamAColor() : settings.getTeamBColor();
                int shape = home ? settings.getTeamAShape() : settings.getTeamBShape();

                for (int i = 0; i < players.length; i++) {
                    PlayerOnBoard player = players[i];
                    if (player == null) {
                        if (home) {
                            view.hidePlayer(i);
                        } else {
                            view.hidePlayer(i + 11);
                        }
                    } else {
                        if (!player.isHidden()) {
                            if (home) {
                                view.showPlayer(i);
                            } else {
                                view.showPlayer(i + 11);
                            }
                        }
                        if (home) {
                            view.bindFieldPlayer(i, player, shape, color);
                        } else {
                            view.bindFieldPlayer(i + 11, player, shape, color);
                        }
                    }
                }
            }

            @Override
            public void onError(ErrorResult errorResult) {
                // Load failures only show the error message; the player views are left unchanged.
                view.showError(errorResult.getMessage());
            }
        });

    }

    public void updateTeamPlayers(int teamId, int newPlayersCount) {
        // The model applies the new count, and its callback updates the visibility of that team's
        // slots through applyPlayerStates.
        boardData.setPlayersCount(teamId, newPlayersCount, players -> applyPlayerStates(teamId, players));
    }


    public void clearAllLines() {
        boardData.clearLines();
        // All history is cleared, not just line entries, so earlier object and player moves can no
        // longer be undone.
        history.clear();
        refreshControls();
        view.clearLines();
    }

    public void undo() {
        if (canUndo()) {
            undoAction();
        }
    }

    public void enterVideoMode() {
        view.enterVideoMode();
    }

    /**
     * With keepFrame and needToImport, courtType is stored in resumeFrame, which showPlayDialog
     * later opens for editing.
     */
    public void loadGame(int courtType, boolean needToImport, boolean keepFrame, boolean fromLive) {
        // When keepFrame is false, the view enters edit mode for this board id with the import
        // flag. When keepFrame and needToImport are both true, the id is kept in resumeFrame. When
        // only keepFrame is true, neither happens. The board loads in every case, and restoreGame
        // runs with the result.
        if (!keepFrame) {
            view.setEditMode(courtType, needToImport);
        } else {
            if (needToImport) {
                resumeFrame = courtType;
            }
        }

        boardData.loadBoard(courtType, game -> restoreGame(courtType, game));
    }

    /**
     * setRecordingMode(true) and animators.clear() take effect at once; the export itself starts 500 ms
     * later.
     */
    public void exportAnimation() {
        view.setRecordingMode(true);
        // Emptied so animateFrames fills a fresh list, which resetBoard and pauseAnimation can
        // then reach.
        animators.clear();
        // The delay is posted on the handler field, so resetBoard, a running pauseAnimation and
        // onDestroy remove it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.animateFrames(boardData.getFrames(), boardData.getBoardObjects(), animators, handler, true);
            }

        }, 500L);
    }

    public void loadLastGame() {
        // The board is marked new here, whereas restoreGame marks a loaded board as not new.
        playbackState.setNewBoardMode(true);
        // The color is read now, before the asynchronous load, and passed to applyLastGame, which
        // applies name colors only when it equals 1.
        int boardColor = Hawk.get("PARAMETER_BOARD_COLOR", 3);
        boardData.loadLastBoard(board -> applyLastGame(boardColor, board));
    }

    public void changeTeamColor(int teamId, int color, int shape) {
        // The model is told only the shape; the color reaches the view through the callback, which
        // runs applyTeamColors.
        boardData.notifyTeam(teamId, shape, () -> applyTeamColors(teamId, shape, color));
    }

    /**
     * The bitmap is taken after showProgress. Both callbacks hide the progress before showing a
     * message.
     */
    public void saveGame(List<String> folderIds, String name, String notes, String points, String progressions, boolean isVideo) {
        view.showProgress();
        // The bitmap is captured synchronously while the progress is showing, before the
        // asynchronous save starts.
        android.graphics.Bitmap board = view.getFrameBitmap();
        boardData.saveBoard(folderIds, name, notes, points, progressions, board, boardData.getFrames(),
                new BoardManager.SaveCallback() {
                    @Override
                    public void onSuccess(int boardId) {
                        view.hideProgress();
                        view.showError(App.getInstance().getApplicationContext().getString(R.string.board_save_done));
                        // As for a loaded play: a video play is edited from the video toolbar.
                        if (isVideo) {
                            resumeFrame = boardId;
                        } else {
                            view.setEditMode(boardId, true);
                        }
                    }

                    @Override
                    public void onError() {
                        view.hideProgress();
                        view.showError(App.getInstance().getApplicationContext().getString(R.string.board_save_error));
                    }
                });
    }

    public void addObject(int objectType, float x, float y) {
        // The view is created first to get the id. The model and history then use that same id, so
        // undo and redo reach both. Rotation and scale start at 0.
        int objectId = view.addObjectView(objectType, x, y, 0, 0);
        boardData.addObject(objectType, x, y, objectId);
        history.addObject(objectType, x, y, objectId);
        refreshControls();
    }

    public void addNote(String text, int style, int textSize, float x, float y) {
        int objectId = view.addNoteView(text, style, textSize, x, y, 0, 0);
        boardData.addTextObject(text, style, textSize, x, y, objectId);
        // History records type 99, so undo and redo treat the note like any other object by id.
        history.addObject(99, x, y, objectId);
        refreshControls();
    }

    public void addVideoFrame() {
        // This check is skipped while playing. On an empty board, meaning no objects and no lines,
        // a warning dialog appears and no frame is added.
        if (!view.isPlaying() && boardData.getBoardObjects().size() == 0 && boardData.getLines().size() == 0) {
            String title = App.getInstance().getResources().getString(R.string.note_title_waring_video_objects);
            String message = App.getInstance().getResources().getString(R.string.note_text_waring_video_objects);
            view.showMessageDialog(title, message, VideoRequestCode.CODE_VIDEO_OBJECTS);
            return;
        }
        // The hint depends on the frame count before this frame is added: 0 shows the
        // add-second-frame hint, 1 shows the run hint, and 2 or more show the export hint. The
        // three conditions cannot overlap, so only one hint appears.
        if (boardData.getFrames().size() == 0) {
            view.showVideoHint(AnimationCode.CODE_ADD_SECOND_VIDEO_FRAME);
        }
        if (boardData.getFrames().size() == 1) {
            view.showVideoHint(AnimationCode.CODE_RUN_ANIMATION);
        }
        if (boardData.getFrames().size() >= 2) {
            view.showVideoHint(AnimationCode.CODE_EXPORT_ANIMATION);
        }

        // Hidden objects are left out of the frame. Every player slot of both teams is kept,
        // hidden or not, with team A's entries first.
        List<VideoFrameObject> boardObjects = new ArrayList<>();
        for (BoardObject slot : boardData.getBoardObjects().values()) {
            if (!slot.isHidden()) {
                boardObjects.add(new VideoFrameObject(slot));
            }
        }

        List<VideoFramePlayer> players = new ArrayList<>();
        PlayerOnBoard[] homePlayers = boardData.getTeamA().players;
        for (int i = 0; i < homePlayers.length; i++) {
            PlayerOnBoard pob = homePlayers[i];
            players.add(new VideoFramePlayer(pob));
        }
        PlayerOnBoard[] awayPlayers = boardData.getTeamB().players;
        for (int i = 0; i < awayPlayers.length; i++) {
            PlayerOnBoard pob = awayPlayers[i];
            players.add(new VideoFramePlayer(pob));
        }

        // The frame is built at the model's current frame index, using the model's current line
        // list.
        boardData.addFrame(boardData.getFrameIndex(), players, boardObjects, boardData.getLines());

        view.setFrameCount(boardData.getFrames().size(), boardData.getFrameIndex());
        view.showToast(App.getInstance().getResources().getString(R.string.video_frame_added));
        view.disableDrawing();
        // History is cleared, so actions made before this frame cannot be undone after it.
        clearHistory();
    }

    public void resetProgress() {
        // The next playFrames call then starts from frame index 0.
        progress = 0;
        running = false;
    }

    public void setBoardColor(int boardColor) {
        boardData.setBoardWidth(boardColor);
        // The view is redrawn with the new color and the model's current mode, and note colors
        // follow the board color.
        view.setBoardAppearance(boardColor, boardData.getBoardMode());
        view.setNotesColor(boardColor);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. Posted callbacks are then removed before the view is
        // nulled, so no delayed step can run against a null view. Unregistering last stops further
        // events.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        view = null;
        EventBus.getDefault().unregister(this);
    }

    public void setBoardMode(int boardMode) {
        // The mode is stored in the model first, and the view is redrawn with the model's color.
        boardData.setBoardMode(boardMode);
        view.setBoardAppearance(boardData.getBoardColor(), boardMode);
    }

    public void showObjectPopup(int objectId) {
        view.showObjectPopup(objectId);
    }

    public void closeSelectionPanel(boolean drawingActive) {
        // Both panels close. drawingActive true turns drawing off, and false turns it on.
        view.hideSubstitutes();
        view.hideExtraObjects();
        if (drawingActive) {
            view.disableDrawing();
        } else {
            view.enableDrawing();
        }
    }

    public void toggleExtraObjects(boolean shown) {
        // If the panel is shown it is hidden. Otherwise it opens after the substitutes close and
        // drawing stops.
        if (shown) {
            view.hideExtraObjects();
        } else {
            view.hideSubstitutes();
            view.disableDrawing();
            view.showExtraObjects();
        }
    }

    public void toggleCourtView() {
        // Non-premium users see the premium screen instead of the export dialog.
        if (!playbackState.isUserPremium()) {
            view.showPremium();
        } else {
            view.showExportDialog();
        }
    }

    /**
     * History records the move with both the new and the old position.
     */
    public void moveObject(float newX, float newY, float oldX, float oldY, int objectId) {
        // The model keeps the float coordinates, while the view gets truncated ints. For example,
        // 120.9 becomes 120.
        boardData.moveObject(newX, newY, objectId);
        history.moveObject(newX, newY, oldX, oldY, objectId);
        view.moveObjectView((int) newX, (int) newY, objectId);
        refreshControls();
    }

    public void pauseAnimation(int frameIndex) {
        // The frame index is saved even when not running, so the next updateAnimation resumes from
        // it. Only while running are posted steps removed, animators paused and the view told that
        // playback stopped.
        progress = frameIndex;
        if (running) {
            handler.removeCallbacksAndMessages(null);
            for (Iterator it = animators.iterator(); it.hasNext(); ) {
                ObjectAnimator objectAnimator = (ObjectAnimator) it.next();
                objectAnimator.pause();
            }
            view.setPlaybackStopped(true);
        }
    }

    public void addLine(Line line) {
        // The line goes into the model and history only; no view call is made here.
        boardData.addLine(line);
        history.drawLine(line);
        refreshControls();
    }

    /**
     * Each line-panel toggle hides the other two panels first, so these three toggles never leave
     * more than one of those panels open.
     */
    public void toggleLineColors(boolean shown) {
        view.hideLineTypes();
        view.hideLineThicknesses();
        if (shown) {
            view.hideLineColors();
        } else {
            view.showLineColors();
        }
    }

    public void setLineColor(int lineColor) {
        // The color is stored in the model, shown on the control, and the color panel closes.
        boardData.setLineColor(lineColor);
        view.showLineColor(lineColor);
        view.hideLineColors();
    }

    public void toggleLineThicknesses(boolean shown) {
        view.hideLineTypes();
        view.hideLineColors();
        if (shown) {
            view.hideLineThicknesses();
        } else {
            view.showLineThicknesses();
        }
    }

    public void setLineThickness(int lineThickness) {
        // The thickness is stored in the model, shown on the control, and the thickness panel
        // closes.
        boardData.setLineThickness(lineThickness);
        view.showLineThickness(lineThickness);
        view.hideLineThicknesses();
    }

    public void setLineType(int lineStyle, int lineVariant, int lineShape) {
        // The style, variant and shape are stored separately in the model, then shown together
        // before the type panel closes.
        boardData.setLineStyle(lineStyle);
        boardData.setLineVariant(lineVariant);
        boardData.setLineShape(lineShape);
        view.showLineType(lineStyle, lineVariant, lineShape);
        view.hideLineTypes();
    }

    public void toggleLineTypes(boolean shown) {
        view.hideLineColors();
        view.hideLineThicknesses();
        if (shown) {
            view.hideLineTypes();
        } else {
            view.showLineTypes();
        }
    }

    @Subscribe
    public void onBoardColorSelected(BoardColorEvent boardColorEvent) {
        // The board is recolored before the player name colors are recomputed for the same color.
        int color = boardColorEvent.getColor();
        setBoardColor(color);
        applyNameColor(color);
    }

    @Subscribe
    public void onBoardModeSelected(BoardModeEvent boardModeEvent) {
        setBoardMode(boardModeEvent.getMode());
    }

    @Subscribe
    public void onEditGameDetails(EditGameDetailsEvent editGameDetailsEvent) {
        // Opens the save dialog directly, with no panel closing or premium check.
        view.showSaveBoard(editGameDetailsEvent.getBoardId(), editGameDetailsEvent.isVideo());
    }

    @Subscribe
    public void onEditGameEvent(EditGameEvent editGameEvent) {
        int id = editGameEvent.getBoardId();
        // Forwards the event's fields to editGame for the same board id.
        editGame(id, editGameEvent.getFolderIds(), editGameEvent.getName(), editGameEvent.getNotes(), editGameEvent.getPoints(), editGameEvent.getProgressions(), editGameEvent.isVideo());
    }

    @Subscribe
    public void onLoadGameEvent(LoadGameEvent loadGameEvent) {
        int boardId = loadGameEvent.getBoardId();
        boolean needToImport = loadGameEvent.isNeedToImport();
        boolean keepFrame = loadGameEvent.isKeepFrame();
        // Event-driven loads always pass false for the last flag.
        loadGame(boardId, needToImport, keepFrame, false);
    }

    @Subscribe
    public void onNoteAddedEvent(NoteAddedEvent note) {
        int style = note.getTextStyle();
        int size = note.getTextSize();
        // The note is placed at the x and y of the event's position.
        addNote(note.getText(), style, size, note.getPosition().x, note.getPosition().y);
    }

    @Subscribe
    public void onNoteEditedEvent(NoteEditedEvent editNoteEvent) {
        int id = editNoteEvent.getId();
        editNote(id, editNoteEvent.getNote(), editNoteEvent.getTextStyle(), editNoteEvent.getTextSize());
    }

    @Subscribe
    public void onPlayerEdited(PlayerEditedEvent playerEditedEvent) {
        int id = playerEditedEvent.getPlayerId();
        // Reloads the edited player's data by id.
        reloadPlayer(id);
    }

    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent playerSizeEvent) {
        setPlayerSize(playerSizeEvent.getSize());
    }

    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent playerStyleEvent) {
        setPlayerStyle(playerStyleEvent.getStyle());
    }

    @Subscribe
    public void onPlayersOrderChanged(PlayersOrderChangedEvent playersOrderChangedEvent) {
        int teamId = playersOrderChangedEvent.getTeamId();
        // Ids that match neither team are ignored.
        if (teamId != settings.getTeamAId() && teamId != settings.getTeamBId())
            return;
        final boolean homeTeam = teamId == settings.getTeamAId();
        // Re-reads a reordered team. Each slot is placed at its saved coordinates with that team's
        // shape and color, and the view's position is written back. Null slots are hidden.
        // Example: a null away entry at index 5 hides view slot 16.
        boardData.fetchPlayers(teamId, new BoardManager.PlayersLoadCallback() {

            @Override
            public void onSuccess(PlayerOnBoard[] slots) {

                int color = (teamId == boardData.teamA.team.getId()) ? settings.getTeamAColor() : settings.getTeamBColor();

                for (int i = 0; i < slots.length; i++) {
                    PlayerOnBoard slot = slots[i];
                    if (slot == null) {
                        view.hidePlayer(homeTeam ? i : i + 11);
                    } else {
                        boolean visible = !(slots[i].isHidden());

                        if (homeTeam) {
                            PlayerPlacement position =
                                    view.placeTeamAPlayer(slot, i,
                                            visible,
                                            slot.getX(),
                                            slot.getY(),
                                            settings.getTeamAShape(),
                                            settings.getTeamAColor()
                                    );
                            slot.setPosition(position.x, position.y);
                        } else {
                            PlayerPlacement position =
                                    view.placeTeamBPlayer(slot, i,
                                            visible,
                                            slot.getX(),
                                            slot.getY(),
                                            settings.getTeamBShape(),
                                            settings.getTeamBColor()
                                    );
                            slot.setPosition(position.x, position.y);
                        }
                    }
                }

            }

            @Override
            public void onError() {

            }

        });

    }

    @Subscribe
    public void onSaveGameEvent(SaveGameEvent saveGameEvent) {
        List<String> folderIds = saveGameEvent.getFolderIds();
        String name = saveGameEvent.getName();
        String notes = saveGameEvent.getNotes();
        String points = saveGameEvent.getPoints();
        String progressions = saveGameEvent.getProgressions();
        boolean video = saveGameEvent.isVideo();
        // Forwards every field of the event to saveGame.
        saveGame(folderIds, name, notes, points, progressions, video);
    }

    @Subscribe
    public void onTacticsApplied(TacticsAppliedEvent tacticsAppliedEvent) {
        // Applies the tactic carried by the event.
        applyTactic(tacticsAppliedEvent.getTactic());
    }

    @Subscribe
    public void onTeamChanged(TeamChangedEvent teamChangedEvent) {
        // Loads the home or away team according to the event's flag.
        changeTeam(teamChangedEvent.isHome());
    }

    @Subscribe
    public void onTeamColorChanged(TeamColorChangedEvent colorEvent) {
        // Forwards the team id, color and shape to changeTeamColor.
        changeTeamColor(colorEvent.getTeamId(), colorEvent.getColor(), colorEvent.getShape());
    }

    @Subscribe
    public void onTeamPlayersCountChanged(TeamPlayersCountChangedEvent playersCountEvent) {
        // Forwards the team id and new player count to updateTeamPlayers.
        updateTeamPlayers(playersCountEvent.getTeamId(), playersCountEvent.getPlayersCount());
    }

    public void showPlaybook() {
        // All panels close and drawing stops before the playbook opens.
        view.hideSubstitutes();
        view.hideExtraObjects();
        view.disableDrawing();
        view.showPlaybook();
    }

    public void onPlaybackStarted() {
        // running must be true for pauseAnimation to pause anything and for playAnimation to take
        // its resume path.
        running = true;
        view.setPlaybackRunning(true);
    }

    public void attachView(BoardScreenView delegate) {
        // The base class is bound first, then the local view is set, and only then does the
        // presenter register for events, so no event arrives before a view exists.
        super.bindView(delegate);
        view = delegate;
        EventBus.getDefault().register(this);
    }

    public void playAnimation() {
        // While running, this clears running, resumes paused animators and posts updateAnimation
        // with no delay, so playFrames continues from progress.
        if (running) {
            running = false;
            view.setPlaybackPaused(true);
            for (Iterator it = animators.iterator(); it.hasNext(); ) {
                ObjectAnimator objectAnimator = (ObjectAnimator) it.next();
                objectAnimator.resume();
            }

            handler.postDelayed(() -> updateAnimation(), 0);
        } else {
            // Otherwise playback restarts. Frame 0 is copied onto the board the same way
            // selectFrame does, but the model's frame index is not changed, and startAnimation
            // runs 1000 ms later. At least one frame must exist, or get(0) throws.
            view.showFrameCounter(boardData.getFrames().size(), 0);
            boardData.clearLines();
            view.clearLines();
            VideoFrame frame = boardData.getFrames().get(0);
            boardData.addLines(frame.getLines());
            restoreLines(frame.getLines());
            boardData.updateObjectsVisibility(
                    VideoFrameMaps.objectsById(frame.getObjects())
            );

            applyFrameObjects(frame.getObjects());
            applyFramePlayers(frame.getPlayers());

            view.setPlaybackPaused(true);
            view.setFrameProgress(0);
            animators.clear();
            // This posted start is removed by resetBoard, by pauseAnimation while running, or by
            // onDestroy.
            handler.postDelayed(() -> startAnimation(), 1000L);
        }
    }

    public void clearHistory() {
        // Empties history and then updates the buttons so neither undo nor redo stays enabled.
        history.clear();
        refreshControls();
    }

    public void editPlayer(PlayerOnBoard slot) {
        view.editPlayer(slot);
    }

    public void duplicateObject(int id) {
        // The source object must exist, or reading its type throws.
        BoardObject object = boardData.getObject(id);
        // nextInt(50) gives 0 to 49, so each axis shifts by 40 to 89. Example: x of 100 lands
        // between 140 and 189. The copy goes through addNote or addObject, so it gets a new id and
        // its own history entry, and its rotation and scale start at 0.
        Random r = new Random();
        if (object.getType() == 99) {
            addNote(object.getNote(),
                    object.getTextStyle(),
                    object.getTextSize(),
                    object.getX() + r.nextInt(50) + 40,
                    object.getY() + r.nextInt(50) + 40);
        } else {
            addObject(object.getType(), object.getX() + r.nextInt(50) + 40,
                    object.getY() + r.nextInt(50) + 40);
        }
    }

    public void reloadPlayer(int playerId) {
        // The model refreshes the player by id. A substitute change redraws both substitute lists
        // with the settings' shapes and colors, and a field player change rebinds that view index.
        boardData.refreshPlayers(playerId, new BoardManager.PlayerUpdateListener() {

            @Override
            public void onSubstituteUpdated(int shape, int color) {
                view.showSubstitutes(
                        boardData.teamA.substitutes,
                        boardData.teamB.substitutes,
                        settings.getTeamAShape(),
                        settings.getTeamBShape(),
                        settings.getTeamAColor(),
                        settings.getTeamBColor()
                );
            }

            @Override
            public void onPlayerUpdated(int index, Player player, boolean refreshList, int shape, int color) {
                view.bindFieldPlayerData(index, player, shape, color);
            }

        });
    }

    /**
     * The history entry is written only when the object exists;
     * deletion and view removal run either way.
     */
    public void removeObject(int objectId) {
        BoardObject object = boardData.getObject(objectId);
        if (object != null) {
            history.removeObject(objectId, object);
        }
        boardData.deleteObject(objectId);
        view.hideObject(objectId);
        refreshControls();
    }

    /**
     * Only the view and history receive playerId; boardData tracks the move through slot.
     */
    public void movePlayer(float newX, float newY, float oldX, float oldY, int playerId, PlayerOnBoard slot) {
        // Moves are stored with float coordinates, while the view gets truncated ints.
        boardData.movePlayer(newX, newY, slot);
        view.movePlayerView((int) newX, (int) newY, playerId);
        history.movePlayer(newX, newY, oldX, oldY, playerId, slot);
        refreshControls();
    }

    public void showObjectDetails(int id) {
        BoardObject object = boardData.getObject(id);
        // Only text notes of type 99 open the editor; missing objects and other types are ignored.
        if (object != null && object.getType() == 99) {
            view.editNote(object, id);
        }
    }

    /**
     * setFieldPlayersNameColor runs from the confirmReset callback; setSubstitutesNameColor is called right away,
     * outside it.
     */
    public void applyNameColor(int boardColor) {
        boardData.confirmReset(boardColor, () -> setFieldPlayersNameColor(boardColor));
        view.setSubstitutesNameColor(getCurrentBoardColor());
    }

    public void resizeObject(int id, int scale) {
        // The object must exist. The new scale is written into the object before history records
        // the old and new values, and the model and view then get the same scale.
        BoardObject object = boardData.getObject(id);
        int currentScale = object.getScale();
        object.setScale(scale);
        history.resizeObject(id, object, currentScale, object.getScale());
        boardData.setObjectScale(id, object.getScale());
        view.applyObjectScale(id, object.getScale());
        refreshControls();
    }

    /**
     * A player swapped with itself, or with a player of another team, is refused. Only same-team
     * swaps reach boardData. Color and shape follow substituteData's team.
     */
    public boolean substituteOut(PlayerOnBoard fieldPlayer, PlayerOnBoard substitute, int subIndex, int fieldIndex) {
        // Players are compared by PlayerOnBoard id before their teams are checked.
        if (fieldPlayer.getId() == substitute.getId()) {
            return false;
        }
        Player fieldPlayerData = fieldPlayer.getPlayerData();
        Player substituteData = substitute.getPlayerData();
        if (fieldPlayerData.getTeam().getId() == substituteData.getTeam().getId()) {
            boardData.swapPlayers(fieldPlayer, substitute);
            // Team A's color and shape are used when the substitute's team id equals
            // boardData.teamA's, and team B's otherwise.
            int color = substituteData.getTeam().getId() == boardData.teamA.team.getId() ? settings.getTeamAColor() : settings.getTeamBColor();
            int shape = substituteData.getTeam().getId() == boardData.teamA.team.getId() ? settings.getTeamAShape() : settings.getTeamBShape();

            view.animateSubstituteOut(fieldPlayer, substitute, fieldIndex, subIndex, shape, color);
            return true;
        } else return false;
    }

    /**
     * The rotation before the change is recorded alongside the new one.
     */
    public void rotateObject(int objectId) {
        // The object must exist. getNextRotation chooses the new angle, the object is changed in
        // place, and history keeps both angles so undo and redo can set either one.
        BoardObject object = boardData.getObject(objectId);

        int oldRotation = object.getRotation();
        object.setRotation(object.getNextRotation());
        history.rotateObject(objectId, object, oldRotation, object.getRotation());
        boardData.setObjectRotation(objectId, object.getRotation());
        view.setObjectRotation(objectId, object.getRotation());
        refreshControls();

    }

    public void updatePlayerPosition(float newx, float newy, PlayerOnBoard slot) {
        // Updates only the model: no history entry, view call or control refresh, so this move
        // cannot be undone.
        boardData.movePlayer(newx, newy, slot);
    }

    public void loadLines(List<Line> lines) {
        // The given lines replace the current ones in both the model and the view; history is not
        // changed.
        boardData.clearLines();
        view.clearLines();
        boardData.addLines(lines);
        restoreLines(lines);
    }

    /**
     * setFieldPlayersSize runs only from the confirmAction callback.
     */
    public void setPlayerSize(int size) {
        boardData.confirmAction(size, () -> setFieldPlayersSize(size));
    }

    /**
     * Success and failure both leave edit mode for board boardId through setEditMode.
     */
    public void editGame(int boardId, List<String> folderIds, String name, String notes, String points, String progressions, boolean isVideo) {
        view.showProgress();
        // The bitmap is captured synchronously before the update starts, and the current frames
        // are sent with it.
        android.graphics.Bitmap board = view.getFrameBitmap();
        boardData.updateBoard(boardId, folderIds, name, notes, points, progressions, boardData.getFrames(), board,
                new BoardManager.UpdateCallback() {
                    @Override
                    public void onSuccess() {
                        view.hideProgress();
                        view.showError(App.getInstance().getApplicationContext().getString(R.string.board_edit_done));
                        view.setEditMode(boardId, false);
                    }

                    @Override
                    public void onError() {
                        view.hideProgress();
                        view.showError(App.getInstance().getApplicationContext().getString(R.string.board_edit_error));
                        view.setEditMode(boardId, false);
                    }
                });
    }

    /**
     * setFieldPlayersStyle runs only from the confirmDelete callback.
     */
    public void setPlayerStyle(int style) {
        boardData.confirmDelete(style, () -> setFieldPlayersStyle(style));
    }
}
