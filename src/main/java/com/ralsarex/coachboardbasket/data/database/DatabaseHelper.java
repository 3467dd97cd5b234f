/*
 * ORMLite SQLite helper that stores the coaching board data: folders, boards with their lines,
 * objects, players on board and animation frames, and teams with their players and positions. On
 * first creation it builds every table and inserts default folders, teams, players and positions;
 * on upgrade it runs each schema step between the stored version and the current version in order.
 * Each entity's DAO is looked up once and cached, and the public methods build queries on these
 * DAOs. Players, teams and positions are soft-deleted through a deleted column (1 hidden, 0
 * active). Boards are removed for real, and FolderEntry rows link boards to folders, with a
 * posOrder that is the entry count at insert time.
 */
package com.ralsarex.coachboardbasket.data.database;

import tasks.BoardTasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Folder;
import com.ralsarex.coachboardbasket.data.models.FolderEntry;
import com.ralsarex.coachboardbasket.data.models.Image;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.LinePoint;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.Position;
import com.ralsarex.coachboardbasket.data.models.Team;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The base class calls onCreate when the database file is new and onUpgrade when the stored
 * version is lower than DATABASE_VERSION.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /// version history
    //1- initial version
    //2- add positions, positionID of players
    //3- add text style and size, frames, animation object ids and line thickness
    //4- add points and progressions of boards, shape of teams
    //5- add folder entry

    // name of the database file for your application
    private static final String DATABASE_NAME = "coachboard_database";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 5;


    // the DAO object we use to access the Folder table
    private Dao folderDao = null;
    // the DAO object we use to access the FolderEntry table
    private Dao folderEntryDao = null;
    // the DAO object we use to access the Team table
    private Dao teamDao = null;
    // the DAO object we use to access the Player table
    private Dao playerDao = null;
    /**
     * Each DAO field starts null and is filled on the first call to its getter, so later calls
     * reuse the same instance.
     */
    private Dao positionDao = null;
    private Dao lineDao = null;
    private Dao linePointDao = null;
    private Dao boardDao = null;
    private Dao boardObjectDao = null;
    private Dao playerOnBoardDao = null;
    private Dao imageDao = null;
    private Dao videoFrameObjectDao = null;
    private Dao videoFramePlayerDao = null;


    /**
     * Used only to read localized strings and string arrays for the default folders, teams and
     * players.
     */
    private Context context;


    /**
     * The null argument is the cursor factory, so SQLite's default one is used.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * This is called when the database is first created. Create all tables, fill table with initial data
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Log.d("DATABASE", "onCreate");
        // Tables are created before insertDefaultData writes into them. An SQLException at any
        // step skips the remaining steps and is only logged, so onCreate still returns normally.
        try {
            TableUtils.createTable(connectionSource, Folder.class);
            TableUtils.createTable(connectionSource, Position.class);
            TableUtils.createTable(connectionSource, Board.class);
            TableUtils.createTable(connectionSource, Line.class);
            TableUtils.createTable(connectionSource, LinePoint.class);
            TableUtils.createTable(connectionSource, BoardObject.class);
            TableUtils.createTable(connectionSource, Team.class);
            TableUtils.createTable(connectionSource, Player.class);
            TableUtils.createTable(connectionSource, PlayerOnBoard.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, VideoFrameObject.class);
            TableUtils.createTable(connectionSource, VideoFramePlayer.class);
            // Creating FolderEntry here gives a new install the version 5 schema directly, without
            // running any upgrade step.
            TableUtils.createTable(connectionSource, FolderEntry.class);

            insertDefaultData();

        } catch (SQLException e) {
            Log.e("ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.d("DATABASE", "onUpgrade: old version: " + oldVersion + " new version: " + newVersion);
        // Each branch runs every step from oldVersion + 1 up to newVersion in order. For example,
        // old 2 to new 5 runs steps 3, 4 and 5; old 4 to new 5 runs only step 5. Every step adds
        // columns or tables that the entity classes of the target version expect.
        if (oldVersion == 1 && newVersion == 2) {
            upgradeToVersion2(database, connectionSource);
        }
        if (newVersion == 3) {
            if (oldVersion == 1) {
                upgradeToVersion2(database, connectionSource);
            }
            upgradeToVersion3(database, connectionSource);
        }
        if (newVersion == 4) {
            if (oldVersion == 1) {
                upgradeToVersion2(database, connectionSource);
                upgradeToVersion3(database, connectionSource);
            } else if (oldVersion == 2) {
                upgradeToVersion3(database, connectionSource);
            }
            upgradeToVersion4(database, connectionSource);
        }
        if (newVersion == 5) {
            if (oldVersion == 1) {
                upgradeToVersion2(database, connectionSource);
                upgradeToVersion3(database, connectionSource);
                upgradeToVersion4(database, connectionSource);
            } else if (oldVersion == 2) {
                upgradeToVersion3(database, connectionSource);
                upgradeToVersion4(database, connectionSource);
            } else if (oldVersion == 3) {
                upgradeToVersion4(database, connectionSource);
            }
            upgradeToVersion5(database, connectionSource);
        }
    }

    private void upgradeToVersion2(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The Position table is created and filled before Player gets its positionID column.
            TableUtils.createTable(connectionSource, Position.class);
            insertDefaultPositions();
            // execSQL throws android.database.SQLException, which is unchecked, so a failing
            // statement in any step leaves onUpgrade. The catch blocks in the steps handle only
            // java.sql.SQLException from ORMLite. Through the column default, existing players get
            // positionID -1.
            database.execSQL(("ALTER TABLE Player ADD COLUMN positionID INTEGER DEFAULT " + -1));
            Log.i("DATABASE UPDATE", "DB UPDATED (2)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void upgradeToVersion3(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            database.execSQL(("ALTER TABLE BoardObject ADD COLUMN textStyle INTEGER DEFAULT " + 0));
            // Existing board objects get text style 0 and text size 12 through the column
            // defaults.
            database.execSQL(("ALTER TABLE BoardObject ADD COLUMN textSize INTEGER DEFAULT " + 12));

            database.execSQL(("ALTER TABLE Board ADD COLUMN frames INTEGER DEFAULT " + 0));

            database.execSQL(("ALTER TABLE Line ADD COLUMN frame INTEGER DEFAULT " + 0));

            database.execSQL(("ALTER TABLE BoardObject ADD COLUMN aniObjID INTEGER DEFAULT " + 0));
            database.execSQL(("ALTER TABLE PlayerOnBoard ADD COLUMN aniObjID INTEGER DEFAULT " + 0));
            // Each existing PlayerOnBoard gets an aniObjID equal to its own id, while existing
            // BoardObject rows keep the default 0.
            database.execSQL("UPDATE PlayerOnBoard SET aniObjID = id");

            // The frame tables are new in this version, so they are created rather than altered.
            TableUtils.createTable(connectionSource, VideoFrameObject.class);
            TableUtils.createTable(connectionSource, VideoFramePlayer.class);


            database.execSQL(("ALTER TABLE Line ADD COLUMN lineThickness INTEGER DEFAULT " + 0));

            Log.i("DATABASE UPDATE", "DB UPDATED (3)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void upgradeToVersion4(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Existing boards get empty strings for points and progressions. Existing teams get shape
        // 1, the same shape insertDefaultTeams assigns.
        database.execSQL("ALTER TABLE Board ADD COLUMN points TEXT " + "DEFAULT ''");
        database.execSQL("ALTER TABLE Board ADD COLUMN progressions TEXT " + "DEFAULT ''");
        database.execSQL("ALTER TABLE Team ADD COLUMN shape INTEGER " + "DEFAULT 1");

        Log.i("DATABASE UPDATE", "DB UPDATED (4)");
    }

    private void upgradeToVersion5(SQLiteDatabase database, ConnectionSource connectionSource) {
        Log.d("DATABASE UPDATE","addVersion5Changes");
        try {
            TableUtils.createTable(connectionSource, FolderEntry.class);
            // The table is created first. Then every existing board gets one entry for the folder
            // it already references, so lookups that read FolderEntry still find it.
            createFolderEntries();
            Log.d("DATABASE UPDATE", "DB UPDATED (5) ");
        } catch (SQLException e) {
            Log.e("DATABASE UPDATE", e.toString());
            e.printStackTrace();
        }
    }

    private void insertDefaultData() throws SQLException {
        // Order: two folders, then two teams with 20 players each, then five positions.
        insertDefaultFolders();
        insertDefaultTeams();
        insertDefaultPositions();
    }

    private void insertDefaultFolders() throws SQLException {
        String myTeamFolderName = context.getString(R.string.my_team_folder_name);
        Folder myTeam = new Folder(myTeamFolderName);
        // Only the first default folder is marked non-deletable; the second keeps the Folder
        // default.
        myTeam.setDeletable(false);
        // The ids are set explicitly. moveBoardToFolder hard-codes id 1 as the folder that
        // receives boards moved out of another folder.
        myTeam.setId(1);
        getFolderDao().create(myTeam);

        String opponentsFolderName = context.getString(R.string.opponents_team_folder_name);
        Folder opponents = new Folder(opponentsFolderName);
        opponents.setId(2);
        getFolderDao().create(opponents);
    }

    private void deletePlayerImage(Player player) throws SQLException {
        // Reads the stored row instead of the passed object, because the caller's player may
        // already have its image cleared. If the stored player still links an image, that Image
        // row is deleted by id.
        Player storedPlayer = (Player) getPlayerDao().queryForSameId(player);
        if (storedPlayer.getImage() != null) {
            DeleteBuilder builder = getImageDao().deleteBuilder();
            builder.where().idEq(storedPlayer.getImage().getId());
            builder.delete();
        }
    }

    private void insertDefaultPositions() throws SQLException {
        // Five positions with posOrder 0 to 4. The third argument is 0, the same value addPosition
        // passes.
        getPositionDao().create(new Position("PG", 0, 0));
        getPositionDao().create(new Position("SG", 1, 0));
        getPositionDao().create(new Position("SF", 2, 0));
        getPositionDao().create(new Position("PF", 3, 0));
        getPositionDao().create(new Position("C", 4, 0));
    }

    private void createFolderEntries() throws SQLException {
        // posOrder counts across all boards rather than per folder. For example, three boards in
        // folders 1, 2 and 1 get orders 0, 1 and 2.
        int posOrder = 0;
        for (Board board : (List<Board>) getBoardDao().queryForAll()) {
            FolderEntry entry = new FolderEntry(board, board.getFolder(), posOrder);
            getFolderEntryDao().create(entry);
            Log.i("DATABASE UPDATE","entry created");
            posOrder++;
        }
    }

    private void insertDefaultTeams() throws SQLException {
        // Both default teams get shape 1 and are non-deletable, with ids 1 and 2 and colors 1 and
        // 2. Each is followed by 20 non-deletable default players.
        final int TEAM_A_COLOR = 1;
        final int TEAM_B_COLOR = 2;

        Team teamA = new Team();
        teamA.setId(1);
        teamA.setColor(TEAM_A_COLOR);
        teamA.setShape(1);
        teamA.setName(context.getString(R.string.my_team_name));
        teamA.setNote("");
        teamA.setDeletable(false);
        getTeamDao().create(teamA);
        createDefaultPlayers(teamA, false);

        Team teamB = new Team();
        teamB.setId(2);
        teamB.setColor(TEAM_B_COLOR);
        teamB.setShape(1);
        teamB.setName(context.getString(R.string.opponents_team_name));
        teamB.setNote("");
        teamB.setDeletable(false);

        getTeamDao().create(teamB);
        createDefaultPlayers(teamB, false);
    }

    /**
     * updatePosition position of player
     *
     * @param name     name of position
     * @param posOrder order of position
     * @param id       position database id
     * @throws SQLException
     */
    public void updatePosition(String name, int posOrder, int id) throws SQLException {
        // Writes only name and posOrder on the row with this id; the deleted flag and other
        // columns stay as they are.
        UpdateBuilder builder = getPositionDao().updateBuilder();
        builder.updateColumnValue("name", name);
        builder.updateColumnValue("posOrder", posOrder);
        builder.where().idEq(id);
        builder.update();
    }

    /**
     * updateTeam team
     *
     * @param id    id of team
     * @param name  name of team
     * @param shape shape(id) of team
     * @param color color(id) of team
     * @throws SQLException
     */
    public void updateTeam(int id, String name, int shape, int color, Image image) throws SQLException {
        // The image is created or updated first so the team can reference a stored row. The image
        // column is set from the argument even when it is null.
        if (image != null) {
            getImageDao().createOrUpdate(image);
        }
        UpdateBuilder builder = getTeamDao().updateBuilder();
        builder.updateColumnValue("name", name);
        builder.updateColumnValue("shape", shape);
        builder.updateColumnValue("color", color);
        builder.updateColumnValue("image", image);
        builder.where().idEq(id);
        builder.update();
    }

    /**
     * Get positions of player
     *
     * @return list of positions
     * @throws SQLException
     */
    @SuppressWarnings("unchecked")
    public List getPositions(boolean withDeleted) throws SQLException {
        // true returns every row; false returns only rows with deleted = 0, hiding soft-deleted
        // positions.
        if (withDeleted) {
            return this.getPositionDao().queryForAll();
        } else {
            return this.getPositionDao().queryForEq("deleted", 0);
        }
    }

    /**
     * Get teams
     *
     * @return list of teams
     * @throws SQLException
     */
    @SuppressWarnings("unchecked")
    public List getActiveTeams() throws SQLException {
        // Soft-deleted teams are left out.
        return this.getTeamDao().queryForEq("deleted", 0);

    }

    /*
     * get all other teams than the one with provided @param teamId
     */
    public List getOtherTeams(int teamId) throws SQLException {
        QueryBuilder builder = this.getTeamDao().queryBuilder();
        // Excludes both the given team and any soft-deleted team. For example, with teams 1, 2 and
        // 3, teamId 2 and team 3 deleted, only team 1 is returned.
        return builder.where().ne("id", teamId).and().eq("deleted", 0).query();
    }

    public Dao getBoardDao() throws SQLException {
        // Same lazy pattern as every other DAO getter: the first call asks the base class for the
        // DAO, and later calls return the cached field.
        if (this.boardDao == null) {
            this.boardDao = this.getDao(Board.class);
        }
        return boardDao;
    }

    public Dao getBoardObjectDao() throws SQLException {
        if (this.boardObjectDao == null) {
            this.boardObjectDao = this.getDao(BoardObject.class);
        }
        return boardObjectDao;
    }

    public Board getBoard(int boardId) throws SQLException {
        // ORMLite's queryForId returns null when no row has this id.
        return (Board) this.getBoardDao().queryForId(boardId);
    }

    public Image createImage(Image image) throws SQLException {
        // ORMLite's create sets the generated id on the passed object, so the returned image
        // carries its new id.
        this.getImageDao().create(image);
        return image;
    }

    public List getBoardsInFolder(int folderId) {
        // Created up front so that an SQLException before the query still returns an empty list.
        List boards = new ArrayList();
        try {
            // Two queries: first the folder's FolderEntry rows, then the boards whose id is among
            // those entries' board ids. No ordering by posOrder is applied, and SQL IN returns
            // each board once even if it has two entries in the folder.
            List entries = getFolderEntryDao().queryForEq("folderId", folderId);
            List boardIds = new ArrayList();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                FolderEntry entry = (FolderEntry) iterator.next();
                boardIds.add(entry.getBoard().getId());
            }
            boards = getBoardDao().queryBuilder().where().in("id", boardIds).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return boards;
    }

    public Dao getFolderDao() throws SQLException {
        if (folderDao == null) {
            this.folderDao = this.getDao(Folder.class);
        }
        return this.folderDao;
    }

    public int countFolderEntries(int folderId) throws SQLException {
        // Loads all of the folder's entries and counts them. Callers use the count as the next
        // posOrder, so a folder holding entries 0 to n-1 gives the new entry n.
        return getFolderEntryDao().queryBuilder().where().eq("folderId", folderId).query().size();
    }

    public Dao getFolderEntryDao() throws SQLException {
        if (folderEntryDao == null) {
            this.folderEntryDao = this.getDao(FolderEntry.class);
        }
        return this.folderEntryDao;
    }

    public Dao getVideoFrameObjectDao() throws SQLException {
        if (videoFrameObjectDao == null) {
            videoFrameObjectDao = getDao(VideoFrameObject.class);
        }
        return videoFrameObjectDao;
    }

    public Dao getVideoFramePlayerDao() throws SQLException {
        if (videoFramePlayerDao == null) {
            videoFramePlayerDao = getDao(VideoFramePlayer.class);
        }
        return videoFramePlayerDao;
    }

    public Dao getImageDao() throws SQLException {
        if (this.imageDao == null) {
            this.imageDao = this.getDao(Image.class);
        }
        return this.imageDao;
    }

    public Dao getLinePointDao() throws SQLException {
        if (this.linePointDao == null) {
            this.linePointDao = this.getDao(LinePoint.class);
        }
        return linePointDao;
    }

    /**
     * add new player
     *
     * @param name
     * @param number
     * @param teamId
     * @throws SQLException
     */
    public int addPlayer(String name, int number, String note, int positionID, Image image, int teamId) throws SQLException {

        // The image is stored first so the player can link to its generated id.
        createImage(image);
        Team team = (Team) getTeamDao().queryForId(teamId);
        // The new player's order is one more than the number of non-deleted players in the team.
        // For example, 20 active players give order 21.
        int order = getPlayersOfTeam(team.getId()).size() + 1;
        Player player = new Player();
        player.setName(name);
        player.setNumber(number);
        player.setNote(note);
        // The textual position is always "?"; the actual position is carried by positionID.
        player.setPosition("?");
        player.setPositionID(positionID);
        player.setImage(image);
        player.setTeam(team);
        player.setDeletable(true);
        player.setOrder(order);
        // ORMLite's create returns the number of rows inserted, not the new player's id.
        return getPlayerDao().create(player);
    }

    public Dao getLineDao() throws SQLException {
        if (lineDao == null) {
            lineDao = this.getDao(Line.class);
        }
        return this.lineDao;
    }

    public Dao getPlayerDao() throws SQLException {
        if (this.playerDao == null) {
            this.playerDao = this.getDao(Player.class);
        }
        return this.playerDao;
    }

    /**
     * Get list of players of team
     *
     * @param teamId
     * @return List of players
     * @throws SQLException
     */
    public List getPlayersOfTeam(int teamId) throws SQLException {
        // Soft-deleted players are excluded, and the rest are sorted ascending by their order
        // column.
        QueryBuilder builder = this.getPlayerDao().queryBuilder();
        builder.orderBy("order", true);
        return builder.where().eq("teamId", teamId).and().
                eq("deleted", 0).query();
    }

    /**
     * add new folder, user can create new folders
     *
     * @param name
     * @throws SQLException
     */
    public void addFolder(String name) throws SQLException {
        Folder folder = new Folder(name);
        getFolderDao().create(folder);
    }


    /**
     * add new team
     *
     * @param name
     * @param shape
     * @param color
     * @throws SQLException
     */
    public void addTeam(String name, int shape, int color, Image image) throws SQLException {
        // Unlike the default teams, a team added here and its 20 generated players are deletable.
        if (image != null) {
            getImageDao().createOrUpdate(image);
        }
        Team team = new Team();
        team.setDeletable(true);
        team.setNote("");
        team.setShape(shape);
        team.setColor(color);
        team.setName(name);
        team.setImage(image);
        getTeamDao().create(team);
        createDefaultPlayers(team, true);
    }

    public Dao getPlayerOnBoardDao() throws SQLException {
        if (this.playerOnBoardDao == null) {
            this.playerOnBoardDao = this.getDao(PlayerOnBoard.class);
        }
        return this.playerOnBoardDao;
    }


    /**
     * delete board and all lines and objects
     *
     * @param board
     * @throws SQLException
     */
    public void deleteBoard(Board board, int currentFolderId) throws SQLException {
        // Given a folder id, only the link between this board and that folder is removed, and the
        // board itself stays. With -1, every folder entry goes, then the board and all its rows.
        if (currentFolderId != -1) {
            DeleteBuilder builder = getFolderEntryDao().deleteBuilder();
            builder.where().eq("boardId", board.getId()).and().eq("folderId", currentFolderId);
            int deletedEntries = builder.delete();
            Log.d("delete folder entries: ", String.valueOf(deletedEntries));
        } else {
            DeleteBuilder builder = getFolderEntryDao().deleteBuilder();
            builder.where().eq("boardId", board.getId());
            builder.delete();

            // delete all lines (and corresponding linePoints)
            for (Line line : board.getLines()) {
                // Each line's points are deleted before the line itself; lines and objects are
                // walked through the board's loaded collections.
                for (LinePoint point : line.getPoints()) {
                    getLinePointDao().delete(point);
                }
                getLineDao().delete(line);
            }

            // delete objects
            for (BoardObject object : board.getObjects()) {
                getBoardObjectDao().delete(object);
            }

            getBoardDao().delete(board);

            // delete all following players on board
            DeleteBuilder deletePlayersOnBoard = getPlayerOnBoardDao().deleteBuilder();
            // Players on board and frame rows are removed with board_id queries rather than
            // through the board's collections.
            deletePlayersOnBoard.where().eq("board_id", board.getId());
            int deletedCount = deletePlayersOnBoard.delete();
            Log.d("delete players count: ", String.valueOf(deletedCount));

            // delete the animation frames' players and objects
            DeleteBuilder deleteFramePlayers = getVideoFramePlayerDao().deleteBuilder();
            deleteFramePlayers.where().eq("board_id", board.getId());
            deleteFramePlayers.delete();
            DeleteBuilder deleteFrameObjects = getVideoFrameObjectDao().deleteBuilder();
            deleteFrameObjects.where().eq("board_id", board.getId());
            deleteFrameObjects.delete();

        }
    }

    public Position getPosition(int id) throws SQLException {
        return (Position) getPositionDao().queryForId(id);
    }

    // delete all contents of board
    public void deleteBoardContents(Board board) throws SQLException {
        // delete all lines (and corresponding linePoints)
        for (Line line : board.getLines()) {
            // Keeps the board row and its folder entries. Only lines with their points, objects,
            // players on board and frame rows are deleted, so the board can be refilled.
            for (LinePoint point : line.getPoints()) {
                getLinePointDao().delete(point);
            }
            getLineDao().delete(line);
        }

        // delete objects
        for (BoardObject object : board.getObjects()) {
            getBoardObjectDao().delete(object);
        }

        // delete all following players on board
        DeleteBuilder deletePlayersOnBoard = getPlayerOnBoardDao().deleteBuilder();
        deletePlayersOnBoard.where().eq("board_id", board.getId());
        deletePlayersOnBoard.delete();

        // Frame rows are deleted one by one from the board's collections here, whereas deleteBoard
        // removes them with a board_id query.
        for (VideoFrameObject object : board.getFrameObjects()) {
            getVideoFrameObjectDao().delete(object);
        }

        for (VideoFramePlayer object : board.getFramePlayers()) {
            getVideoFramePlayerDao().delete(object);
        }
    }


    public Dao getPositionDao() throws SQLException {
        if (this.positionDao == null) {
            this.positionDao = this.getDao(Position.class);
        }
        return this.positionDao;
    }

    public void deleteFolder(int folderId) throws SQLException {
        // Hard-deletes only the Folder row. FolderEntry rows and boards' folder_id are not changed
        // here, whereas moveBoardToFolder reassigns both.
        getFolderDao().deleteById(folderId);
    }


    /**
     * Get team with provided id
     *
     * @param teamId
     * @return Team
     * @throws SQLException
     */
    public Team getTeam(int teamId) throws SQLException {
        return (Team) this.getTeamDao().queryForId(teamId);
    }

    public Dao getTeamDao() throws SQLException {
        if (this.teamDao == null) {
            this.teamDao = this.getDao(Team.class);
        }
        return this.teamDao;
    }

    // add the board back to a folder, or store the board with all contents of the snapshot
    public Board restoreBoard(BoardTasks.Snapshot snapshot, int folderId) throws SQLException {
        Board board = snapshot.getBoard();

        // Given a folder id, only a new FolderEntry is written, linking the snapshot's existing
        // board to that folder at the end. With -1, the board and every child row in the snapshot
        // are inserted again and linked to it.
        if (folderId != -1) {
            Folder folder = (Folder) getFolderDao().queryForId(folderId);
            // The entry count becomes the new posOrder, placing the restored entry after the
            // folder's current ones.
            int posOrder = countFolderEntries(folder.getId());
            FolderEntry oldEntry = new FolderEntry(board, folder, posOrder);
            int entries = getFolderEntryDao().create(oldEntry);
            Log.d("restore folder entry: ", String.valueOf(entries));
            // Reloads the board so the result reflects the stored row and its collections instead
            // of the snapshot object.
            board = getBoard(board.getId());
        } else {
            getBoardDao().create(board);

            for (Line line : (List<Line>) snapshot.getLines()) {
                // A failure on one line or its points is printed and skipped, so later lines and
                // the other content are still restored; failures outside this block propagate.
                try {
                    line.setBoard(board);
                    getLineDao().create(line);

                    for (LinePoint point : line.getPoints()) {
                        // create new line point and assign new line

                        point.setLine(line);
                        // Each point is pointed at its line, which has just been created, before
                        // it is inserted.
                        getLinePointDao().create(point);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            for (BoardObject object : (List<BoardObject>) snapshot.getObjects()) {
                object.setBoard(board);
                getBoardObjectDao().create(object);
            }

            for (PlayerOnBoard playerOnBoard : (List<PlayerOnBoard>) snapshot.getPlayersOnBoard()) {
                playerOnBoard.setBoard(board);
                getPlayerOnBoardDao().create(playerOnBoard);
            }
            // Frame rows are restored only when the board has more than one frame. With frames 0
            // or 1, the snapshot's frame lists are ignored.
            if (board.getFrames() > 1) {

                for (VideoFrameObject videoFrameObject : (List<VideoFrameObject>) snapshot.getFrameObjects()) {
                    videoFrameObject.setBoard(board);
                    getVideoFrameObjectDao().create(videoFrameObject);
                }

                for (VideoFramePlayer videoFramePlayer : (List<VideoFramePlayer>) snapshot.getFramePlayers()) {
                    videoFramePlayer.setBoard(board);
                    getVideoFramePlayerDao().create(videoFramePlayer);
                }

            }
            // Reloaded for the same reason as in the folder branch, so callers get the stored
            // board with its new child rows.
            board = getBoard(board.getId());
        }


        return board;
    }

    public void deleteFolderEntriesForBoard(int boardId) throws SQLException {
        // Unlinks the board from every folder but leaves the board row and its contents.
        DeleteBuilder builder = getFolderEntryDao().deleteBuilder();
        builder.where().eq("boardId", boardId);
        builder.delete();
    }

    public void restorePlayer(int playerId) throws SQLException {
        // Reverses deletePlayer by setting deleted back to 0, so getPlayersOfTeam lists the player
        // again.
        UpdateBuilder builder = getPlayerDao().updateBuilder();
        builder.updateColumnValue("deleted", 0).where().idEq(playerId);
        builder.update();
    }

    public void restorePosition(int positionId) throws SQLException {
        // Reverses deletePosition, so getPositions(false) returns the position again.
        UpdateBuilder builder = getPositionDao().updateBuilder();
        builder.updateColumnValue("deleted", 0).where().idEq(positionId);
        builder.update();
    }

    public void createDefaultPlayers(Team team, boolean deletable) throws SQLException {

        // Players are numbered 1 to 20 and named from the localized prefix, for example prefix
        // plus " 7".
        int PLAYERS_COUNT = 20;
        String playerStr = context.getString(R.string.player_str);
        String[] positionStrArray = context.getResources().getStringArray(R.array.position_array);

        for (int i = 0; i < PLAYERS_COUNT; i++) {
            Player player = new Player();
            player.setName(playerStr + " " + (i + 1));
            player.setTeam(team);
            player.setNumber(i + 1);
            player.setPosition("?");
            // positionID cycles from 1 to the length of the position array. With 5 entries, player
            // 6 gets 1 again and player 20 gets 5.
            player.setPositionID(i % positionStrArray.length + 1);
            player.setDeletable(deletable);
            getPlayerDao().create(player);
        }
    }

    public void restoreTeam(int teamId) throws SQLException {
        // Restores the team and every player with this teamId, including players that were deleted
        // on their own before the team was.
        UpdateBuilder builder = getTeamDao().updateBuilder();
        builder.updateColumnValue("deleted", 0).where().idEq(teamId);
        builder.update();

        UpdateBuilder playerBuilder = getPlayerDao().updateBuilder();
        playerBuilder.updateColumnValue("deleted", 0).where().eq("teamId", teamId);
        playerBuilder.update();
    }


    public void deletePlayer(int playerId) throws SQLException {
        UpdateBuilder builder = getPlayerDao().updateBuilder();
        // Soft delete: the row stays and only the deleted flag becomes 1.
        builder.updateColumnValue("deleted", 1).where().idEq(playerId);
        builder.update();
    }

    public Image saveImage(Image image) throws SQLException {
        getImageDao().createOrUpdate(image);
        return image;
    }

    public int updatePlayer(Player player) throws SQLException {
        // With an image, it is created or updated first so the player references a stored row.
        // Without one, the image linked in the database is deleted before the player row is
        // overwritten. Returns the number of rows updated.
        if (player.getImage() != null) {
            saveImage(player.getImage());
        } else {
            deletePlayerImage(player);
        }
        return this.getPlayerDao().update(player);
    }

    public void deletePosition(int posId) throws SQLException {
        UpdateBuilder builder = getPositionDao().updateBuilder();
        // Soft delete, reversed by restorePosition.
        builder.updateColumnValue("deleted", 1).where().idEq(posId);
        builder.update();
    }

    public void deleteTeam(int teamId) throws SQLException {

        // Marks the team and all its players deleted; restoreTeam clears both flags again.
        UpdateBuilder builder = getTeamDao().updateBuilder();
        builder.updateColumnValue("deleted", 1).where().idEq(teamId);
        builder.update();

        UpdateBuilder playerBuilder = getPlayerDao().updateBuilder();
        playerBuilder.updateColumnValue("deleted", 1).where().eq("teamId", teamId);
        playerBuilder.update();
    }

    public void addPosition(String name, int posOrder) throws SQLException {
        Position position = new Position(name, posOrder, 0);
        getPositionDao().create(position);
    }


    public void updateBoard(int boardId, String name, String notes, String points, String progressions, int frames) throws SQLException {
        // Overwrites exactly these five columns on the board with this id; lines, objects and
        // folder links are untouched.
        UpdateBuilder builder = getBoardDao().updateBuilder();
        builder.updateColumnValue("name", name);
        builder.updateColumnValue("notes", notes);
        builder.updateColumnValue("points", points);
        builder.updateColumnValue("progressions", progressions);
        builder.updateColumnValue("frames", frames);
        builder.where().idEq(boardId);
        builder.update();
    }

    // moves boards of the folder to absolute folder if they are not included in it
    public void moveBoardToFolder(int currentFolderId) throws SQLException {
        // Only the id is set, because the object serves just as the folder reference of new
        // entries and for counting.
        Folder absoluteFolder = new Folder();
        absoluteFolder.setId(1);
        //- get all boards from current folder
        List boards = getBoardsInFolder(currentFolderId);
        // remove board from this folder (delete folder entry) add new entry to absolute folder if absolute folder doesnt contain this board
        Iterator iterator = boards.iterator();

        // For each board, its entry in the current folder is removed. An entry in folder 1 is then
        // appended unless one already exists, so no board gets two entries there.
        while (iterator.hasNext()) {
            Board board = (Board) iterator.next();
            DeleteBuilder delete = getFolderEntryDao().deleteBuilder();
            delete.where().eq("folderId", currentFolderId).and().eq("boardId", board.getId());
            delete.delete();
            List absoluteEntries = getFolderEntryDao().queryBuilder().where().eq("folderId", 1).and().eq("boardId", board.getId()).query();

            // The new entry's posOrder is the current count of folder 1's entries, placing it
            // last.
            if (absoluteEntries.size() <= 0) {
                int posOrder = countFolderEntries(absoluteFolder.getId());
                FolderEntry entry = new FolderEntry(board, absoluteFolder, posOrder);
                getFolderEntryDao().create(entry);

            }
        }
        //  - update board's folder
        UpdateBuilder update = getBoardDao().updateBuilder();
        // Rewrites folder_id on every board whose column still names the current folder, whether
        // or not the board had an entry there.
        update.updateColumnValue("folder_id", 1).where().eq("folder_id", currentFolderId);
        update.update();
    }

    public void renameFolder(String name, int currentFolderId) throws SQLException {
        UpdateBuilder builder = getFolderDao().updateBuilder();
        // Only the name changes; the folder's id and entries stay.
        builder.updateColumnValue("name", name).where().idEq(currentFolderId);
        builder.update();
    }
}
