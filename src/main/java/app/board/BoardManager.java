/*
 * Keeps the live state of one tactics board in memory (two TeamBoard instances, a stack of drawn
 * lines, board objects keyed by id, and an ordered list of video frames with a current index) and
 * moves it to and from storage through injected task objects. loadBoard and loadLastBoard clear
 * objects, lines and frames, then rebuild them from a BoardState through applyData; saveBoard and
 * updateBoard build a BoardState from the same fields and hand it to BoardSaver or BoardUpdater.
 * Player operations pick a team by comparing ids against teamA and teamB and dereference
 * teamA.team and teamB.team, so a board has to be loaded first. Task callbacks are adapted to this
 * class's own interfaces, which drop the ErrorResult.
 */
package app.board;

import teams.TeamBoard;

import app.board.tasks.BoardUpdater;
import app.board.tasks.BoardLineupLoader;
import app.board.tasks.BoardSaver;
import app.board.tasks.BoardStateLoader;
import app.board.tasks.GetPlayer;
import app.board.tasks.PlayersRepository;

import errors.ErrorResult;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.video.VideoFrame;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class BoardManager {

    private final BoardLineupLoader lineupLoader;
    private final BoardStateLoader boardStateLoader;
    private final PlayersRepository playersRepo;
    private final GetPlayer getPlayer;
    private final BoardSaver boardSaver;
    private final BoardUpdater boardUpdater;
    /**
     * Receives team sizes, ids, shapes and colours after loadBoard, and supplies shape and colour
     * for refreshPlayers notifications.
     */
    private final BoardSettings boardSettings;
    /**
     * Public and null until a load assigns them; applyData replaces these references with the
     * BoardState's own TeamBoard objects.
     */
    public TeamBoard teamA;
    public TeamBoard teamB;
    /**
     * Current position in frames: -1 after clearFrames, read and moved by addFrame and
     * removeFrame.
     */
    private int frameIndex;
    /**
     * Of these fields, only boardColor and boardMode go into the BoardState built by
     * saveBoard and updateBoard. The line options are only held here.
     */
    int lineStyle = 0;
    /**
     * Written by setBoardColor, setBoardWidth and applyData, and copied into every saved or
     * updated BoardState.
     */
    int boardColor = 3;
    int boardMode = 1;
    int lineColor = 3;
    int lineVariant = 0;
    int lineShape = 0;
    int lineThickness = 0;
    /**
     * Raw Stack holding the Line objects of every frame; undoLine pops the most recently pushed
     * one.
     */
    private Stack lines = new Stack();

    /**
     * Keyed by the caller-supplied id; a put with an existing id replaces that object.
     */
    private HashMap<Integer, BoardObject> boardObjects = new HashMap<>();

    private ArrayList<VideoFrame> frames = new ArrayList<>();

    public interface PlayersLoadCallback {
        void onSuccess(PlayerOnBoard[] players);

        void onError();
    }

    /**
     * Holds the board state: teams, lines, board objects and video frames.
     */
    public BoardManager(
            BoardLineupLoader lineupLoader,
            BoardStateLoader boardStateLoader,
            PlayersRepository playersRepo,
            GetPlayer getPlayer,
            BoardSaver boardSaver,
            BoardUpdater boardUpdater,
            BoardSettings boardSettings
    ) {
        this.lineupLoader = lineupLoader;
        this.boardStateLoader = boardStateLoader;
        this.playersRepo = playersRepo;
        this.getPlayer = getPlayer;
        this.boardSaver = boardSaver;
        this.boardUpdater = boardUpdater;
        this.boardSettings = boardSettings;
    }

    /**
     * Expects lines and frames to be cleared beforehand: lines are appended, and addFrame places
     * frames relative to frameIndex, which clearFrames sets to -1.
     */
    private void applyData(BoardState boardState) {
        lines.addAll(boardState.getLines());
        teamA = boardState.getTeamA();
        teamB = boardState.getTeamB();
        setBoardMode(boardState.getBoardMode());
        setBoardColor(boardState.getBoardColor());
        // With a frame count of 0 or 1, the frames list stays empty.
        if (boardState.getFrameCount() > 1) {
            // Each frame index scans all frame players, objects and lines and keeps those tagged
            // with that index, so items tagged at or beyond the frame count land in no frame.
            for (int i = 0; i < boardState.getFrameCount(); ++i) {
                List<VideoFramePlayer> players = new ArrayList<>();
                for (VideoFramePlayer p : boardState.getFramePlayers()) {
                    if (p.getFrame() == i) {
                        players.add(p);
                    }
                }
                List<VideoFrameObject> objects = new ArrayList<>();
                for (VideoFrameObject o : boardState.getFrameObjects()) {
                    if (o.getFrame() == i) {
                        objects.add(o);
                    }
                }
                // This local list shadows the lines field, so the loop below fills only the
                // per-frame list; the field already received every line above.
                List<Line> lines = new ArrayList<>();
                for (Line l : boardState.getLines()) {
                    if (l.getFrame() == i) {
                        lines.add(l);
                        Log.d("LINES", "FOR FRAME " + i + " POINTS: " + l.getPoints().size());
                    }
                }
                // After clearFrames, each call appends: frameIndex goes from -1 to 1, then 2, and
                // so on, ending equal to the frame count.
                addFrame(i, players, objects, lines);
            }
        }
    }

    /**
     * Handles dispatching the move of a player on the board. The player's position is moved
     * either in Team A or Team B, depending on which team the player belongs to.
     */
    private void dispatchMove(PlayerOnBoard playerOnBoard, float destX, float destY) {
        // A player whose team id matches neither team is not moved.
        if (playerOnBoard.getPlayerData().getTeam().getId() == teamA.team.getId()) {
            teamA.movePlayer(playerOnBoard, destX, destY);
        } else if (playerOnBoard.getPlayerData().getTeam().getId() == teamB.team.getId()) {
            teamB.movePlayer(playerOnBoard, destX, destY);
        }
    }

    public void addLine(Line line) {
        lines.add(line);
    }

    public interface PlayerUpdateListener {
        void onPlayerUpdated(int position, Player playerData, boolean refreshList, int shape, int color);

        void onSubstituteUpdated(int shape, int color);
    }

    /**
     * Fetches an updated Player object and refreshes it in the team's local state,
     * both in the starting players and in the substitutes.
     */
    public void refreshPlayers(int playerId, PlayerUpdateListener listener) {
        // Errors from the lookup are swallowed, so the listener hears nothing when it fails.
        getPlayer.getPlayer(new GetPlayer.GetPlayerCallback() {
            @Override
            public void onError(ErrorResult error) {
            }

            @Override
            public void onSuccess(Player playerData) {
                // Every slot whose player id matches is updated, so the listener can fire more
                // than once for one call.
                if (playerData.getTeam().getId() == teamA.team.getId()) {
                    //Update players data of player
                    for (int i = 0; i < teamA.players.length; ++i) {
                        PlayerOnBoard player = teamA.players[i];
                        if (player != null) {
                            if (player.getPlayerData().getId() == playerData.getId()) {
                                player.setPlayerData(playerData);
                                listener.onPlayerUpdated(i, playerData, false, boardSettings.getTeamAShape(), boardSettings.getTeamAColor());
                            }
                        }
                    }
                    //Update players data of substitutes
                    for (int i = 0; i < teamA.substitutes.length; ++i) {
                        PlayerOnBoard player = teamA.substitutes[i];
                        if (player != null) {
                            if (player.getPlayerData().getId() == playerData.getId()) {
                                player.setPlayerData(playerData);
                                // Substitute updates carry no position, only the team's shape and
                                // colour.
                                listener.onSubstituteUpdated(boardSettings.getTeamAShape(), boardSettings.getTeamAColor());
                            }
                        }
                    }
                } else if (playerData.getTeam().getId() == teamB.team.getId()) {
                    for (int i = 0; i < teamB.players.length; ++i) {
                        PlayerOnBoard player = teamB.players[i];
                        if (player != null) {
                            if (player.getPlayerData().getId() == playerData.getId()) {
                                player.setPlayerData(playerData);
                                // Team B field positions are shifted by TeamBoard.FIELD_SLOTS, so
                                // positions reported to the listener cover both teams in one
                                // range.
                                listener.onPlayerUpdated(i + TeamBoard.FIELD_SLOTS, playerData, false, boardSettings.getTeamBShape(), boardSettings.getTeamBColor());
                            }
                        }
                    }
                    for (int i = 0; i < teamB.substitutes.length; ++i) {
                        PlayerOnBoard player = teamB.substitutes[i];
                        if (player != null) {
                            if (player.getPlayerData().getId() == playerData.getId()) {
                                player.setPlayerData(playerData);
                                listener.onSubstituteUpdated(boardSettings.getTeamBShape(), boardSettings.getTeamBColor());
                            }
                        }
                    }
                }

            }
        }, playerId);
    }

    public void movePlayer(float x, float y, PlayerOnBoard playerOnBoard) {
        // A null player is ignored.
        if (playerOnBoard != null) {
            dispatchMove(playerOnBoard, x, y);
        }
    }

    public void fetchPlayers(int teamId, PlayersLoadCallback callback) {
        // Any id other than team A's is treated as team B.
        boolean teamIsA = teamId == teamA.team.getId();
        loadPlayers(teamIsA, new TeamPlayersCallback() {
            @Override
            public void onSuccess(PlayerOnBoard[] players) {
                callback.onSuccess(players);
            }

            @Override
            public void onError(ErrorResult error) {
                callback.onError();
            }
        });
    }

    public void loadPlayers(boolean teamIsA, TeamPlayersCallback callback) {

        playersRepo.loadTeam(teamIsA, new PlayersRepository.Callback() {
            @Override
            public void onSuccess(TeamBoard teamBoard) {
                TeamBoard team;
                if (teamIsA) {
                    team = teamA;
                } else {
                    team = teamB;
                }
                // The loaded TeamBoard is applied to the manager's existing instance, and the
                // callback receives that instance's players array.
                team.update(teamBoard);
                callback.onSuccess(team.players);

            }

            @Override
            public void onError(ErrorResult error) {
                callback.onError(error);
            }
        });

    }

    public interface PlayersListener {
        void onPlayersUpdated(PlayerOnBoard[] players);
    }

    public void setPlayersCount(int teamId, int playerCount, PlayersListener listener) {
        // An id matching neither team changes nothing, and the listener is not called.
        TeamBoard team = null;
        if (teamId == teamA.team.getId()) {
            team = teamA;
        } else if (teamId == teamB.team.getId()) {
            team = teamB;
        }
        if (team != null) {
            team.setPlayersCount(playerCount);
            // loadBoard passes null here, so the listener is optional.
            if (listener != null) {
                listener.onPlayersUpdated(team.players);
            }
        }
    }

    public interface ResetCallback {
        void onReset();
    }

    public void confirmReset(int teamId, ResetCallback callback) {
        // Runs the callback immediately on the calling thread; teamId does not affect it.
        callback.onReset();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public void confirmAction(int teamId, ConfirmCallback callback) {
        // As with confirmReset, the callback runs at once whatever teamId is.
        callback.onConfirm();
    }

    public interface DeleteCallback {
        void onDelete();
    }

    public void confirmDelete(int teamId, DeleteCallback callback) {
        // As with confirmReset, the callback runs at once whatever teamId is.
        callback.onDelete();
    }

    public interface TeamActionCallback {
        void onAction();
    }

    public void notifyTeam(int teamId, int actionType, TeamActionCallback callback) {
        // The callback runs once when teamId matches either team and not at all otherwise;
        // actionType does not change the outcome.
        if (teamId == teamA.team.getId()) {
            callback.onAction();
        } else if (teamId == teamB.team.getId()) {
            callback.onAction();
        }
    }

    public void deleteObject(int id) {
        // Flags the object instead of removing it, so restoreObject can bring it back and the
        // object stays in the list handed to saveBoard and updateBoard.
        BoardObject boardObject = boardObjects.get(id);
        if (boardObject != null) {
            boardObject.setDeleted(true);
        }
    }

    public void removeFrame() {
        // With no frames there is nothing to remove, and frameIndex is left as is.
        if (frames.isEmpty()) {
            return;
        }
        // A frameIndex of 0 or -1 removes the first frame and keeps the index.
        if (frameIndex - 1 < 0) {
            frames.remove(0);
        } else if (frames.size() == frameIndex) {
            frames.remove(frames.size() - 1);
            frameIndex--;
        } else if (frames.size() > frameIndex - 1) {
            frames.remove(frameIndex);
            frameIndex--;
        }
    }

    public void undoLine() {
        // The size check keeps pop from throwing EmptyStackException on an empty stack.
        if (lines.size() > 0) {
            lines.pop();
        }
    }

    public void clearFrames() {
        // -1 makes the next addFrame append the first frame at position 0.
        frameIndex = -1;
        frames.clear();
    }

    public void setObjectScale(int id, int objectScale) {
        // Unknown ids are ignored.
        BoardObject boardObject = getObject(id);
        if (boardObject != null) {
            boardObject.setScale(objectScale);
        }
    }

    public void restoreObject(int id, BoardObject backup) {
        // Only clears the deleted flag of the object still stored under id; an unknown id does
        // nothing.
        BoardObject boardObject = boardObjects.get(id);
        if (boardObject != null) {
            boardObject.setDeleted(false);
        }
    }

    public void setObjectRotation(int id, int objectRotation) {
        // Unknown ids are ignored.
        BoardObject boardObject = getObject(id);
        if (boardObject != null) {
            boardObject.setRotation(objectRotation);
        }
    }

    public interface SaveCallback {
        void onSuccess(int boardId);

        void onError();
    }

    public void saveBoard(List folderIds, String name, String notes, String points, String progressions,
                          Bitmap picture, List frames, SaveCallback callback) {

        // frameCount comes from frames.size(). Objects are copied into a new list; lines and
        // teams are passed as the manager's own instances.
        BoardState dataToSave = new BoardState.Builder()
                .boardMode(boardMode)
                .boardColor(boardColor)
                .teamA(teamA)
                .teamB(teamB)
                .lines(lines)
                .frames(frames.size())
                .objects(new ArrayList<>(boardObjects.values()))
                .build();

        // The saver also receives the raw frames list, name and picture as separate arguments; on
        // success the new board id is passed on, and on failure only onError fires.
        boardSaver.saveBoard(new BoardSaver.Callback() {
            @Override
            public void onSuccess(int boardId) {
                callback.onSuccess(boardId);
            }

            @Override
            public void onError(ErrorResult error) {
                callback.onError();
            }
        }, dataToSave, folderIds, notes, points, progressions, name, frames, picture);

    }

    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }

    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }

    public void setFrameIndex(int i) {
        // No range check is made; addFrame and removeFrame work from whatever value is set here.
        frameIndex = i;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineVariant(int lineVariant) {
        this.lineVariant = lineVariant;
    }

    public void setLineShape(int lineShape) {
        this.lineShape = lineShape;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    public void putObject(int id, BoardObject boardObject) {
        // Replaces any object already stored under id.
        boardObjects.put(id, boardObject);
    }

    public void updateObjectsVisibility(HashMap currentFrameObjects) {
        // Each object is shown only if its AniObjID is a key in the frame's map, which overrides
        // earlier deleteObject or restoreObject calls; map values are cast to VideoFrameObject.
        for (BoardObject object : boardObjects.values()) {
            VideoFrameObject frameObject = (VideoFrameObject) currentFrameObjects.get(object.getAniObjID());
            if (frameObject != null) {
                object.setDeleted(false);
            } else {
                object.setDeleted(true);
            }
        }
    }

    public void addLines(List<Line> lines) {
        // Appends without clearing, so the new lines sit on top for undoLine.
        this.lines.addAll(lines);
    }

    public void swapPlayers(PlayerOnBoard draggedPlayer, PlayerOnBoard dropTarget) {
        // A swap happens only when at least one of the two is a substitute; two field players stay
        // in place. The team is chosen from the dragged player's team id.
        if (dropTarget.isSubstitute()) {
            if (teamA.team.getId() == draggedPlayer.getPlayerData().getTeam().getId()) {
                teamA.swapPlayers(draggedPlayer, dropTarget);
            } else if (teamB.team.getId() == draggedPlayer.getPlayerData().getTeam().getId()) {
                teamB.swapPlayers(draggedPlayer, dropTarget);
            }
        } else if (draggedPlayer.isSubstitute()) {
            if (teamA.team.getId() == draggedPlayer.getPlayerData().getTeam().getId()) {
                teamA.swapPlayers(draggedPlayer, dropTarget);
            } else if (teamB.team.getId() == draggedPlayer.getPlayerData().getTeam().getId()) {
                teamB.swapPlayers(draggedPlayer, dropTarget);
            }
        }
    }

    public void addTextObject(String text, int textStyle, int textSize, float x, float y, int id) {
        // Uses the text constructor with object type 99; an existing id is replaced.
        boardObjects.put(id, new BoardObject(99, text, textStyle, textSize, x, y));
    }

    public void addObject(int objectType, float x, float y, int id) {
        // An existing id is replaced.
        boardObjects.put(id, new BoardObject(objectType, x, y));
    }

    public void addFrame(int frameIndex, List players, List objects, List lines) {
        VideoFrame frame = new VideoFrame(frameIndex, players, objects, lines);
        // With 3 frames, a frameIndex of 2 or more appends and sets frameIndex to 4. frameIndex 1
        // inserts at 2 and sets frameIndex to 2.
        if (this.frameIndex >= frames.size() - 1) {
            frames.add(frame);
            // The index ends one past the last frame, which removeFrame handles as its "remove
            // last frame" case.
            this.frameIndex = frames.size();
            Log.d("ADD FRAME", "END, OBJECTS: " + frame.getObjects().size());
        } else {
            // Inserts right after the current frame and moves the index onto the new frame.
            frames.add(this.frameIndex + 1, frame);
            this.frameIndex++;
            Log.d("ADD FRAME", "INDEX, OBJECTS: " + frame.getObjects().size());
        }
    }

    public void clearLines() {
        lines.clear();
    }

    public void clearObjects() {
        boardObjects.clear();
    }

    public interface UpdateCallback {
        void onSuccess();

        void onError();
    }

    public void updateBoard(int boardId, List folderIds, String name, String notes, String points, String progressions, List frames, Bitmap picture, UpdateCallback callback) {

        // Here too frameCount comes from frames.size().
        BoardState dataToUpdate = new BoardState.Builder()
                .boardMode(boardMode)
                .boardColor(boardColor)
                .teamA(teamA)
                .teamB(teamB)
                .lines(lines)
                .frames(frames.size())
                .objects(new ArrayList<>(boardObjects.values()))
                .build();

        // Failures reach the caller as a bare onError, without the ErrorResult.
        boardUpdater.updateBoard(new BoardUpdater.Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(ErrorResult error) {
                callback.onError();
            }
        }, boardId, dataToUpdate, name, notes, points, progressions, folderIds, frames, picture);
    }

    /**
     * Updates the note, text style and text size of object id. Unknown ids are ignored.
     */
    public void setNote(String note, int textStyle, int textSize, int id) {
        BoardObject boardObject = boardObjects.get(id);
        if (boardObject != null) {
            boardObject.setNote(note);
            boardObject.setTextStyle(textStyle);
            boardObject.setTextSize(textSize);
        }
    }

    public int getBoardColor() {
        return boardColor;
    }

    public int getBoardMode() {
        return boardMode;
    }

    public BoardObject getObject(int id) {
        return boardObjects.get(id);
    }

    public HashMap<Integer, BoardObject> getBoardObjects() {
        // Returns the live map, not a copy; changes made through it alter the board state.
        return boardObjects;
    }

    public HashMap getAllPlayers() {
        // Keyed by AniObjID; when both teams share a key, the team B player wins because it is put
        // last.
        HashMap playersOnBoard = new HashMap();
        for (PlayerOnBoard player : teamA.getPlayersOnBoard()) {
            playersOnBoard.put(player.getAniObjID(), player);
        }
        for (PlayerOnBoard player : teamB.getPlayersOnBoard()) {
            playersOnBoard.put(player.getAniObjID(), player);
        }
        return playersOnBoard;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public ArrayList<VideoFrame> getFrames() {
        // Returns the live list; changes made by callers alter the frames that removeFrame and
        // addFrame index.
        return frames;
    }

    public Stack getLines() {
        // Returns the live stack; changes made by callers alter what saveBoard and undoLine see.
        return lines;
    }

    public TeamBoard getTeamA() {
        return teamA;
    }

    public TeamBoard getTeamB() {
        return teamB;
    }

    public interface BoardLoadCallback {
        void onSuccess(BoardState boardData);
    }

    /**
     * Failures are dropped, so the callback never fires when loading fails.
     */
    public void loadBoard(int boardId, BoardLoadCallback callback) {
        boardStateLoader.loadBoard(new BoardStateLoader.Callback() {
            @Override
            public void onSuccess(BoardState boardData) {
                // Clearing first matters because applyData appends lines and places frames
                // relative to frameIndex; without it, the previous board's state would be mixed
                // in.
                boardObjects.clear();
                lines.clear();
                clearFrames();
                Log.d("VIDEO DATA", "OBJECTS: " + boardData.getObjects().size() +
                        " PLAYERS: " + boardData.getFramePlayers().size() +
                        " LINES: " + boardData.getLines().size());
                applyData(boardData);

                // Store team sizes, ids, shapes and colors from the loaded data
                boardSettings.setTeamAPlayersCount(boardData.getTeamAActiveCount());
                boardSettings.setTeamBPlayersCount(boardData.getTeamBActiveCount());
                boardSettings.setTeamAId(boardData.getTeamA().team.getId());
                boardSettings.setTeamBId(boardData.getTeamB().team.getId());

                boardSettings.setTeamAShape(boardData.getTeamA().team.getShape());
                boardSettings.setTeamBShape(boardData.getTeamB().team.getShape());

                boardSettings.setTeamAColor(boardData.getTeamA().team.getColor());
                boardSettings.setTeamBColor(boardData.getTeamB().team.getColor());

                // Runs after applyData so the ids match the newly assigned teamA and teamB; the
                // null listener means nothing is notified.
                setPlayersCount(boardData.getTeamA().team.getId(), boardData.getTeamAActiveCount(), null);
                setPlayersCount(boardData.getTeamB().team.getId(), boardData.getTeamBActiveCount(), null);

                callback.onSuccess(boardData);
            }

            @Override
            public void onError(ErrorResult error) {
            }
        }, boardId);
    }

    public void loadLastBoard(BoardLoadCallback callback) {
        lineupLoader.loadBoardLineups(new BoardLineupLoader.Callback() {
            @Override
            public void onSuccess(BoardState boardData) {
                // Same reset as loadBoard, but BoardSettings and the players counts are left
                // untouched.
                boardObjects.clear();
                lines.clear();
                clearFrames();
                applyData(boardData);
                callback.onSuccess(boardData);
            }

            @Override
            public void onError(ErrorResult error) {
                // Errors are only logged, and callback is not invoked.
                Log.d("ERROR", error.getMessage());
            }
        });
    }

    /**
     * Sets the board colour, as setBoardColor does; not the pixel width stored in BoardSettings.
     */
    public void setBoardWidth(int boardColor) {
        setBoardColor(boardColor);
    }

    public void moveObject(float x, float y, int id) {
        // Unknown ids are ignored.
        BoardObject boardObject = boardObjects.get(id);
        if (boardObject != null) {
            boardObject.setX(x);
            boardObject.setY(y);
        }
    }

    public interface TeamPlayersCallback {
        void onSuccess(PlayerOnBoard[] players);

        void onError(ErrorResult error);
    }
}
