/*
 * Lists what the board screen can be told to do: show and hide players, objects, lines and menus,
 * toggle undo, redo and drawing, record and play video frames, and open dialogs. The only results
 * it returns are the ints from addNoteView and addObjectView, the PlayerPlacement from the four
 * place methods, the current frame Bitmap and the isPlaying flag. Most calls address a player by
 * index and an extra object by an int id.
 */
package app.contracts;

import android.graphics.Bitmap;
import android.os.Handler;

import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.PlayerPlacement;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the board screen that BoardPresenter calls; MainActivity implements them.
 */
public interface BoardScreenView {

    /**
     * The count comes before the frame index, the same order setFrameCount uses.
     */
    void showFrameCounter(int count, int frame);

    void showLineColors();

    /**
     * Coordinates come before the id; movePlayerView takes the same order with a player id.
     */
    void moveObjectView(int newX, int newY, int objectId);

    void setFrameCount(int count, int current);

    void disableRedo();

    void setBoardAppearance(int boardColor, int boardMode);

    void showVideoHint(AnimationCode code);

    boolean isPlaying();

    void showSaveBoard(int boardId, boolean isVideo);

    void showError(String message);

    Bitmap getFrameBitmap();

    /**
     * The List and HashMap are raw types, so element types are not checked at compile time; a
     * wrong element type shows up only when it is read.
     */
    void playFrames(List videoFrames, HashMap objects, List animators, Handler handler, int startPos);

    void stopAnimation();

    void setFrameProgress(int frame);

    void resetPlayer(int position);

    void showObject(int objectId);

    void exitVideoMode();

    /**
     * Text and its style and size come first, then the position as floats, then rotation and scale
     * as ints.
     */
    int addNoteView(String note, int textStyle, int textSize, float x, float y, int rotation, int scale);

    /**
     * Takes the same argument order as playFrames, except that the final int becomes a boolean.
     */
    void animateFrames(List videoFrames, HashMap objects, List animators, Handler handler, boolean exit);

    void bindFieldPlayer(int index, PlayerOnBoard playerOnBoard, int primary, int secondary);

    void hideProgress();

    /**
     * Takes the same parameter list as BoardActionHistory.editNote.
     */
    void updateNote(int objectId, String newText, int textStyle, int size);

    void removeObjectViews();

    /**
     * Colors are grouped by kind, not by side: both primaries first, then both secondaries.
     */
    void showSubstitutes(PlayerOnBoard[] homePlayers, PlayerOnBoard[] awayPlayers, int homePrimary, int awayPrimary, int homeSecondary, int awaySecondary);

    void showObjectPopup(int id);

    void setRecordingMode(boolean enabled);

    void setPlaybackRunning(boolean running);

    /**
     * applyFramePlayers and applyFrameObjects take the board's map first and the frame's map
     * second.
     */
    void applyFramePlayers(HashMap initialPlayers, HashMap framePlayers);

    void setNotesColor(int colorMode);

    void disableDrawing();

    /**
     * The title and message come before the code that identifies the request.
     */
    void showMessageDialog(String title, String message, VideoRequestCode code);

    void hideBoardInfo();

    void showLineThicknesses();

    void showBoardInfo(int id);

    void disableUndo();

    void enableRedo();

    void bindFieldPlayerData(int index, Player player, int primary, int secondary);

    void enableUndo();

    void hideObject(int objectId);

    /**
     * placeTeamBPlayer and placeTeamAPlayer share one signature, so swapping the two calls
     * still compiles.
     */
    PlayerPlacement placeTeamBPlayer(PlayerOnBoard playerOnBoard, int index, boolean visible, float x, float y, int primary, int secondary);

    void removePlayer(int index);

    void drawLine(Line line);

    void hideExtraObjects();

    void setPlayerColors(int position, int primary, int secondary);

    /**
     * Indexes run sub then field here, but field then sub in animateSubstituteOut.
     */
    void animateSubstituteIn(PlayerOnBoard fromSubPlayer, PlayerOnBoard playerOnBoard, int subIndex, int fieldIndex, int primary, int secondary);

    void enterVideoMode();

    void undoLine();

    void hidePlayer(int index);

    void showPlaybook();

    void showProgress();

    void setPlaybackStopped(boolean stopped);

    /**
     * Takes the rotation as a plain int, the same type RotateObjectAction keeps.
     */
    void setObjectRotation(int objectId, int rotation);

    void setPlayerNameColor(int index, int color);

    void hideSubstitutes();

    void clearLines();

    /**
     * Takes int coordinates with the index last, unlike the place methods, which take the index
     * first and float coordinates.
     */
    void centerPlayer(int x, int y, int index);

    void showExportDialog();

    void hideLineColors();

    void setEditMode(int boardId, boolean playIsBeingEdited);

    void applyFrameObjects(HashMap objects, HashMap frameObjects);

    void showLineThickness(int lineThickness);

    void movePlayerView(int newX, int newY, int playerId);

    void setSubstitutesNameColor(int color);

    /**
     * Three separate ints describe a line's type: style, variant and shape.
     */
    void showLineType(int lineStyle, int lineVariant, int lineShape);

    /**
     * The size arrives as a plain int, the same type ResizeObjectAction keeps for scales.
     */
    void applyObjectScale(int objectId, int size);

    void hideLineThicknesses();

    void animateSubstituteOut(PlayerOnBoard fromSubPlayer, PlayerOnBoard playerOnBoard, int fieldIndex, int subIndex, int primary, int secondary);

    void showExtraObjects();

    void editPlayer(PlayerOnBoard player);

    void showLineColor(int lineColor);

    void showPlayer(int index);

    void showPremium();

    PlayerPlacement placeTeamAPlayer(PlayerOnBoard playerOnBoard, int index, boolean visible, float x, float y, int primary, int secondary);

    void showSettings();

    /**
     * Unlike placeTeamAPlayer, this takes no coordinates and puts visible last.
     */
    PlayerPlacement placeTeamAPlayerAtStub(PlayerOnBoard playerOnBoard, int index, int primary, int secondary, boolean visible);

    void setPlaybackPaused(boolean paused);

    /**
     * Takes the object itself, while updateNote and most other object methods take only an int id.
     */
    void editNote(BoardObject obj, int index);

    void enableDrawing();

    void hideLineTypes();

    /**
     * Player size and style are plain ints, each addressed by the player's index.
     */
    void setPlayerSize(int index, int size);

    void showLineTypes();

    void showToast(String message);

    void setPlayerStyle(int index, int style);

    PlayerPlacement placeTeamBPlayerAtStub(PlayerOnBoard playerOnBoard, int index, int primary, int secondary, boolean visible);

    /**
     * Type comes first, then position, then size; this order differs from addNoteView.
     */
    int addObjectView(int objectType, float x, float y, int rotation, int scale);
}
