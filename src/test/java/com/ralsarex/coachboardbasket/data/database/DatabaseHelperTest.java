/*
 * Tests the App's DatabaseHelper at three points. First, a fresh database is at schema version 5
 * with two folders, two teams of 20 players and five positions. Second, a version 1 file built by
 * hand in raw SQL is upgraded to version 5 when the helper next opens it, with its rows carried
 * into the new columns and tables. Third, a board can be removed from one folder or deleted with
 * every child row, and a snapshot taken before the full delete restores it, optionally filed into
 * a folder.
 */
package com.ralsarex.coachboardbasket.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.LinePoint;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.BoardTasks;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = app.getDatabaseHelper();

    /**
     * Joins the first column of every row with a trailing comma after each, so two rows read as
     * "a,b,".
     */
    private String column(String sql) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) sb.append(c.getString(0)).append(',');
        }
        return sb.toString();
    }

    @Test
    public void freshDatabaseHoldsTheDefaultData() throws Exception {
        assertEquals(5, db.getReadableDatabase().getVersion());
        assertEquals("1:My Team:0,2:Opponents:1,", column("SELECT id||':'||name||':'||deletable FROM Folder"));
        assertEquals("1:My Team,2:Opponents,", column("SELECT id||':'||name FROM Team"));
        assertEquals(20, db.getPlayersOfTeam(1).size());
        assertEquals(20, db.getPlayersOfTeam(2).size());
        // The first five players of team 1 take positions 1 to 5, and the sixth starts again at 1.
        assertEquals("1,2,3,4,5,1,", column("SELECT positionID FROM Player WHERE teamId=1 ORDER BY id LIMIT 6"));
        assertEquals("PG,SG,SF,PF,C,", column("SELECT name FROM Position ORDER BY posOrder"));
        assertEquals(5, db.getPositions(false).size());
    }

    @Test
    public void versionOneDatabaseIsUpgradedToFive() throws Exception {
        // Writes the old schema into the file the helper uses. Setting version 1 and closing
        // leaves the upgrade to the helper's next open, which the version 5 check after getBoard
        // confirms.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("coachboard_database"), null);
        for (String sql : new String[]{
                "CREATE TABLE Folder (id INTEGER PRIMARY KEY AUTOINCREMENT, name, deletable)",
                "CREATE TABLE Team (id INTEGER PRIMARY KEY AUTOINCREMENT, name, note, color, deletable, deleted, image)",
                "CREATE TABLE Player (id INTEGER PRIMARY KEY AUTOINCREMENT, name, number, note, position, `order`, teamId INTEGER, image_id, deletable, deleted)",
                "CREATE TABLE Board (id INTEGER PRIMARY KEY AUTOINCREMENT, name, notes, boardColor, boardMode, folder_id INTEGER, teamA_id INTEGER, teamB_id INTEGER)",
                "CREATE TABLE Line (id INTEGER PRIMARY KEY AUTOINCREMENT, board_id INTEGER, lineColor, lineDrawingType, lineEndingType)",
                "CREATE TABLE LinePoint (id INTEGER PRIMARY KEY AUTOINCREMENT, line_id INTEGER, x, y)",
                "CREATE TABLE BoardObject (id INTEGER PRIMARY KEY AUTOINCREMENT, board_id INTEGER, type, x, y, rotation, scale, note, deleted)",
                "CREATE TABLE PlayerOnBoard (id INTEGER PRIMARY KEY AUTOINCREMENT, board_id INTEGER, player_id INTEGER, x, y, substitute, invisible)",
                "INSERT INTO Folder VALUES (1, 'Mine', 0), (2, 'Theirs', 1)",
                "INSERT INTO Team VALUES (1, 'A', '', 1, 0, 0, NULL)",
                "INSERT INTO Player VALUES (1, 'P', 4, '', '?', 1, 1, NULL, 0, 0)",
                "INSERT INTO Board VALUES (1, 'b1', '', 3, 1, 2, 1, 1), (2, 'b2', '', 3, 1, 1, 1, 1)",
                "INSERT INTO Line VALUES (1, 1, 0, 0, 1)",
                "INSERT INTO LinePoint VALUES (1, 1, 2.0, 3.0)",
                "INSERT INTO BoardObject VALUES (1, 1, 2, 5.0, 6.0, 0, 0, NULL, 0)",
                "INSERT INTO PlayerOnBoard VALUES (7, 1, 1, 1.0, 1.0, 0, 0)"}) {
            old.execSQL(sql);
        }
        old.setVersion(1);
        old.close();

        Board board = db.getBoard(1);
        assertEquals(5, db.getReadableDatabase().getVersion());
        assertEquals(1, board.getLines().size());
        assertEquals(1, board.getLines().iterator().next().getPoints().size());
        // Upgraded rows get values the old tables lacked: text size 12 for the object and shape 1
        // for the team.
        assertEquals(12, board.getObjects().iterator().next().getTextSize());
        assertEquals(1, board.getTeamA().getShape());
        assertEquals("b1,", column("SELECT name FROM Board WHERE id IN (SELECT boardId FROM FolderEntry WHERE folderId=2)"));
        assertEquals(1, db.getBoardsInFolder(1).size());
        // The old player-on-board row keeps id 7 as its aniObjID, and the text position '?'
        // becomes positionID -1.
        assertEquals("7,", column("SELECT aniObjID FROM PlayerOnBoard"));
        assertEquals("-1,", column("SELECT positionID FROM Player"));
        assertEquals(5, db.getPositions(true).size());
    }

    @Test
    public void boardIsDeletedFromAFolderThenWhollyAndRestoredFromASnapshot() throws Exception {
        Board board = new Board();
        db.getBoardDao().create(board);
        // Files the board into folders 1 and 2 and gives it one line with two points, one object,
        // one player on board, one frame object and one frame player, so every child table is
        // exercised.
        db.updateBoard(board.getId(), "play", "", "", "", 2);
        db.getFolderEntryDao().create(new FolderEntry(board, (Folder) db.getFolderDao().queryForId(1), 0));
        db.getFolderEntryDao().create(new FolderEntry(board, (Folder) db.getFolderDao().queryForId(2), 0));
        Line line = new Line(0, 1);
        line.setBoard(board);
        db.getLineDao().create(line);
        for (int i = 0; i < 2; i++) {
            LinePoint point = new LinePoint();
            point.setLine(line);
            db.getLinePointDao().create(point);
        }
        BoardObject object = new BoardObject(2, 5f, 6f);
        object.setBoard(board);
        db.getBoardObjectDao().create(object);
        PlayerOnBoard pob = new PlayerOnBoard();
        pob.setBoard(board);
        pob.setPlayerData((Player) db.getPlayerDao().queryForId(1));
        db.getPlayerOnBoardDao().create(pob);
        VideoFrameObject frameObject = new VideoFrameObject(object);
        frameObject.setBoard(board);
        db.getVideoFrameObjectDao().create(frameObject);
        VideoFramePlayer framePlayer = new VideoFramePlayer(pob);
        framePlayer.setBoard(board);
        db.getVideoFramePlayerDao().create(framePlayer);

        // Re-reads the board so the instance passed to delete and to the snapshot reflects the
        // rows just created.
        board = db.getBoard(board.getId());
        // A folder id removes only that filing, so the board stays in folder 1.
        db.deleteBoard(board, 2);
        assertEquals(0, db.getBoardsInFolder(2).size());
        assertEquals(1, db.getBoardsInFolder(1).size());

        // Taken before the full delete, so it holds the board and its players on board while they
        // still exist.
        BoardTasks.Snapshot snapshot = new BoardTasks.Snapshot(board, db.getPlayerOnBoardDao().queryForEq("board_id", board.getId()));
        // Folder -1 deletes the board itself, and the four child tables below are left with no
        // rows.
        db.deleteBoard(board, -1);
        assertNull(db.getBoard(board.getId()));
        assertEquals(0, db.getBoardsInFolder(1).size());
        assertEquals("0,0,0,0,", column("SELECT (SELECT count(*) FROM Line)||','||(SELECT count(*) FROM LinePoint)||','"
                + "||(SELECT count(*) FROM BoardObject)||','||(SELECT count(*) FROM PlayerOnBoard)"));

        // Restoring re-creates the line with both points, the object, the frame records with the
        // same aniObjID and the player on board under the new board id.
        Board restored = db.restoreBoard(snapshot, -1);
        assertEquals(1, restored.getLines().size());
        assertEquals(2, restored.getLines().iterator().next().getPoints().size());
        assertEquals(1, restored.getObjects().size());
        assertEquals(1, restored.getFramePlayers().size());
        assertEquals(object.getAniObjID(), restored.getFrameObjects().iterator().next().getAniObjID());
        assertEquals(1, db.getPlayerOnBoardDao().queryForEq("board_id", restored.getId()).size());

        // Given folder 2, the restore also files the board there, so it comes back as folder 2's
        // first board.
        db.restoreBoard(new BoardTasks.Snapshot(restored, snapshot.getPlayersOnBoard()), 2);
        assertEquals(restored.getId(), ((Board) db.getBoardsInFolder(2).get(0)).getId());
    }
}
