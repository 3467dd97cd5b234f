/*
 * Runs a save on the executor: folder ids are parsed to ints, a new Board is written through
 * write, then one FolderEntry is created per folder, and the callback receives the new board id or
 * the error. write is shared with BoardUpdater, which clears an existing board's contents before
 * calling it. It stores the board row, both teams' players and substitutes and the objects, then
 * either the board's lines as frame 0 or, for two or more frames, each frame's lines, objects and
 * players tagged with the frame index, and last the picture through BoardStorage. database is read
 * inside the task and source in the success callback, so both must be set before saveBoard runs.
 */
package app.board.tasks;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.board.AppPrefs;
import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.BoardState;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.LinePoint;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.video.VideoFrame;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

import errors.ErrorResult;
import errors.ExceptionErrorResult;
import executor.BackgroundTaskExecutor;
import executor.TaskExecutor;
import storage.BoardStorage;
import teams.TeamBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the board as a new play: its fields, teams, players, objects, lines, frames and
 * picture, filed in the given folders. source and database are set by LoaderInjector.
 */
public class BoardSaver {
    final TaskExecutor executor;
    final BoardSettings settings;
    /**
     * Must be set before saveBoard; onResult calls it after every successful save.
     */
    AppPrefs source;
    /**
     * Not set by the constructor; the background task uses it for every row it writes.
     */
    DatabaseHelper database;

    public BoardSaver(TaskExecutor executor, BoardSettings settings) {
        this.executor = executor;
        this.settings = settings;
    }

    public interface Callback {
        void onSuccess(int boardId);

        void onError(ErrorResult errorResult);
    }

    /**
     * folderIds are the ids of the folders to file the play in (folder 1 when none is given).
     * BoardManager hands the name last.
     */
    public void saveBoard(Callback callback, BoardState data, List folderIds, String notes, String points,
                          String progressions, String name, List frames, Bitmap bitmap) {
        executor.execute(() -> {
            List<Integer> folders = ids(folderIds);
            // An empty list files the play in folder 1, which then also becomes the board's own
            // folder.
            if (folders.isEmpty()) {
                folders.add(1);
            }
            Board board = new Board();
            // The first id is the board's main folder; with [4, 7] the board gets folder 4, and
            // entries are then created for 4 and 7.
            board.setFolder(folder(folders.get(0)));
            write(database, board, data, name, notes, points, progressions, frames, bitmap);
            for (int folderId : folders) {
                // The third value is the folder's entry count read just before this create, so a
                // folder already holding 5 entries passes 5.
                database.getFolderEntryDao().create(new FolderEntry(board, folder(folderId), database.countFolderEntries(folderId)));
            }
            // The id is known here because createOrUpdate in write has already stored the board.
            return board.getId();
        }, new BackgroundTaskExecutor.Callback<Integer>() {
            @Override
            public void onResult(Integer boardId) {
                // Counted against the free tier's limit.
                source.incrementSavedBoardsCount();
                callback.onSuccess(boardId);
            }

            @Override
            public void onError(Exception e) {
                // Exceptions arriving here are wrapped in ExceptionErrorResult before they reach
                // the caller.
                callback.onError(new ExceptionErrorResult(e));
            }
        });
    }

    /**
     * Each element is turned into text and parsed, so Integer 3 and String "3" both give 3, a
     * non-numeric value makes parseInt throw, and duplicates are kept, giving two entries for [3,
     * 3] on save.
     */
    static List<Integer> ids(List folderIds) {
        List<Integer> ids = new ArrayList<>();
        for (Object folderId : folderIds) {
            ids.add(Integer.parseInt(String.valueOf(folderId)));
        }
        return ids;
    }

    /**
     * Builds a Folder holding only its id, which is all the rows that refer to it need; nothing is
     * read from the database.
     */
    static Folder folder(int id) {
        Folder folder = new Folder();
        folder.setId(id);
        return folder;
    }

    /**
     * Creates the board row when it has none yet, else updates it; then stores its contents and
     * picture. The contents must have been deleted before for an existing board.
     */
    static void write(DatabaseHelper database, Board board, BoardState data, String name, String notes,
                      String points, String progressions, List<VideoFrame> frames, Bitmap bitmap) throws Exception {
        board.setName(name);
        board.setNotes(notes);
        board.setPoints(points);
        board.setProgressions(progressions);
        // The frame count comes from the board state, not from frames.size().
        board.setFrames(data.getFrameCount());
        board.setBoardColor(data.getBoardColor());
        board.setBoardMode(data.getBoardMode());
        board.setTeamA(data.getTeamA().team);
        board.setTeamB(data.getTeamB().team);
        // Must run before the child rows, since each of them points at this board and needs its
        // id.
        database.getBoardDao().createOrUpdate(board);

        writePlayers(database, board, data.getTeamA());
        writePlayers(database, board, data.getTeamB());
        // A single frame counts as still: with [f0] the board's own lines are written, with [f0,
        // f1] only the frames' lines, objects and players.
        boolean animated = frames.size() > 1;
        for (BoardObject object : data.getObjects()) {
            // A removed object is only hidden on the board; it is kept only where frames show it.
            if (animated || !object.isHidden()) {
                object.setBoard(board);
                database.getBoardObjectDao().create(object);
            }
        }
        if (!animated) {
            // A still board keeps its lines as frame 0.
            writeLines(database, board, data.getLines(), 0);
        }
        // The animated test in the loop condition skips every frame when there is only one.
        for (int i = 0; animated && i < frames.size(); i++) {
            VideoFrame frame = frames.get(i);
            writeLines(database, board, frame.getLines(), i);
            for (VideoFrameObject object : frame.getObjects()) {
                object.setFrame(i);
                object.setBoard(board);
                database.getVideoFrameObjectDao().create(object);
            }
            for (VideoFramePlayer player : frame.getPlayers()) {
                player.setFrame(i);
                player.setBoard(board);
                database.getVideoFramePlayerDao().create(player);
            }
        }
        // Runs after all rows are written, so an exception in an earlier write means no picture is
        // saved.
        BoardStorage.save(App.getInstance().getApplicationContext(), board.getId(), bitmap);
    }

    private static void writePlayers(DatabaseHelper database, Board board, TeamBoard team) throws java.sql.SQLException {
        // Starters and substitutes are written the same way, and null slots are skipped.
        for (PlayerOnBoard[] slots : new PlayerOnBoard[][]{team.players, team.substitutes}) {
            for (PlayerOnBoard player : slots) {
                if (player != null) {
                    player.setBoard(board);
                    database.getPlayerOnBoardDao().create(player);
                }
            }
        }
    }

    private static void writeLines(DatabaseHelper database, Board board, List<Line> lines, int frame) throws java.sql.SQLException {
        for (Line line : lines) {
            // A loaded line holds stored points; a line drawn here holds only its drawn points.
            List<LinePoint> stored = line.getPoints() == null ? null : new ArrayList<>(line.getPoints());
            line.setBoard(board);
            line.setFrame(frame);
            database.getLineDao().create(line);
            // An empty stored list falls back to the drawn points, just as null does.
            if (stored != null && !stored.isEmpty()) {
                for (LinePoint point : stored) {
                    point.setLine(line);
                    database.getLinePointDao().create(point);
                }
            } else {
                for (PointF drawn : line.getLinePoints()) {
                    // Each drawn PointF becomes one stored point, in drawn order.
                    LinePoint point = new LinePoint(drawn.x, drawn.y);
                    point.setLine(line);
                    database.getLinePointDao().create(point);
                }
            }
        }
    }
}
