package app.contracts;

import android.graphics.Bitmap;
import android.os.Handler;

import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerFrame;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

import java.util.HashMap;
import java.util.List;

/**
 * Operations on the board screen. Most parameters have positional names, so each argument's
 * meaning comes from its position, not from its name.
 */
public interface BoardView2 {

    void setScore(int i, int i2);

    void resume();

    void setObjectPosition(int i, int i2, int i3);

    void setFrameRange(int i, int i2);

    void clearBoard();

    void setColor(int i, int i2);

    void runAnimationCode(AnimationCode animationCode);

    boolean isPlaying();

    void setPlayerSelected(int i, boolean z);

    void setSubtitle(String str);

    Bitmap getFrameBitmap();

    /**
     * The List and HashMap are raw types, so element types are not checked at compile time; a
     * wrong element type shows up only when it is read.
     */
    void exportVideo(List list, HashMap hashMap, List list2, Handler handler, int i);

    void stopAnimation();

    void setCurrentPage(int i);

    void removePlayerInfo(int i);

    void setLayer(int i);

    void resetView();

    int addImage(String str, int i, int i2, float f, float f2, int i3, int i4);

    /**
     * Takes the same argument order as exportVideo, except that the final int becomes a boolean.
     */
    void exportBoards(List list, HashMap hashMap, List list2, Handler handler, boolean z);

    void setPlayerPosition(int i, PlayerOnBoard player, int i2, int i3);

    void hideError();

    /**
     * Takes the same parameter list as BoardActionHistory.editNote.
     */
    void addNote(int oldText, String newText, int frameNumber, int size);

    void clearFrames();

    void animatePlayers(PlayerOnBoard[] playerOnBoardArr, PlayerOnBoard[] playerOnBoardArr2, int i, int i2, int i3, int i4);

    void showFrame(int i);

    void setEditable(boolean z);

    void setProgressEnabled(boolean z);

    /**
     * updateStats and updateLabels take the same two maps, optional first and total second.
     */
    void updateStats(HashMap optionalData, HashMap totalData);

    void setOrientation(int orientation);

    void finish();

    void showVideoRequest(String str, String str2, VideoRequestCode videoRequestCode);

    void dismissDialog();

    void resetAnimation();

    void selectBoard(int i);

    void pause();

    void redo();

    void setPlayerInfo(int i, Player player, int i2, int i3);

    void undo();

    void setBoardId(int i);

    /**
     * createOpponentFrame and createPlayerFrame share one signature, so swapping the two calls
     * still compiles.
     */
    PlayerFrame createOpponentFrame(PlayerOnBoard player, int frameNumber, boolean bl, float x, float y, int width, int height);

    void removePlayer(int frameNumber);

    void addLine(Line line);

    void hideControls();

    void highlightPlayer(int i, int i2, int i3);

    void animateMove(PlayerOnBoard playerOnBoard, PlayerOnBoard playerOnBoard2, int i, int i2, int i3, int i4);

    void refresh();

    void redraw();

    void removeBoard(int frameNumber);

    void reloadBoard();

    void showProgress();

    void setLocked(boolean value);

    void moveToFront(int i, int i2);

    void setPlayerColor(int i, int i2);

    void clearPlayers();

    void clearAnimation();

    void moveBall(int i, int i2, int i3);

    void showKeyboard();

    void clearSelected();

    void setVisible(int i, boolean z);

    void updateLabels(HashMap optionalData, HashMap totalData);

    void setSpeed(int i);

    void setBallPosition(int i, int i2, int i3);

    void showNotice(int opponentText);

    void setLineColor(int i, int i2, int i3);

    void swapPlayers(int i, int i2);

    void hideLabels();

    void swapPositions(PlayerOnBoard playerOnBoard, PlayerOnBoard playerOnBoard2, int i, int i2, int i3, int i4);

    void showControls();

    void removePlayerObject(PlayerOnBoard player);

    void setTab(int i);

    void showPage(int i);

    void showError();

    PlayerFrame createPlayerFrame(PlayerOnBoard player, int frameNumber, boolean bl, float x, float y, int width, int height);

    void showSpinner();

    PlayerFrame createPlayerView(PlayerOnBoard player, int team, int i2, int i3, boolean z);

    void setDrawMode(boolean z);

    void updateObject(BoardObject obj, int layerId);

    void clearSelection();

    void hideSpinner();

    void setPlayerSize(int i, int i2);

    void playAnimation();

    void showTitle(String str);

    void setPlayerNumber(int i, int i2);

    PlayerFrame createTeamFrame(PlayerOnBoard playerOnBoard, int i, int i2, int i3, boolean z);

    /**
     * Type comes first, then position, then size; this order differs from addImage.
     */
    int addPlayer(int type, float x, float y, int size, int extra);
}
