/*
 * Reads saved boards and the players stored on them through the DatabaseHelper's ORMLite DAOs. The
 * two player queries share one private builder that filters player rows by board id and substitute
 * flag and joins them to the players of one team.
 */
package repository;

import com.j256.ormlite.stmt.QueryBuilder;
import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;

import java.sql.SQLException;
import java.util.List;

/**
 * Saved boards and the players stored on them.
 */
public class BoardRepository {
    private final DatabaseHelper database;

    public BoardRepository(DatabaseHelper database) {
        this.database = database;
    }

    /**
     * Every saved board, unfiltered, as a raw List from the board DAO.
     */
    public List findAll() throws SQLException {
        return database.getBoardDao().queryForAll();
    }

    /**
     * The boards filed in the folder with this id.
     */
    public List findInFolder(int folderId) {
        return database.getBoardsInFolder(folderId);
    }

    /**
     * An IN query on the id column; ids with no matching row are simply absent from the result.
     */
    public List findFor(List boardIds) throws SQLException {
        return database.getBoardDao().queryBuilder().where().in("id", boardIds).query();
    }

    public List<PlayerOnBoard> getPlayersOnBoard(int teamId, int boardId) throws SQLException {
        return playersOnBoard(teamId, boardId, false);
    }

    public List<PlayerOnBoard> getSubstitutesOnBoard(int teamId, int boardId) throws SQLException {
        return playersOnBoard(teamId, boardId, true);
    }

    /**
     * In the order they were stored, which is their slot order.
     */
    private List<PlayerOnBoard> playersOnBoard(int teamId, int boardId, boolean substitutes) throws SQLException {
        // The inner query selects the team's players; joining it keeps only PlayerOnBoard rows
        // whose player belongs to that team.
        QueryBuilder team = database.getPlayerDao().queryBuilder();
        team.where().eq("teamId", teamId);
        QueryBuilder query = database.getPlayerOnBoardDao().queryBuilder();
        // Ascending id gives insertion order; true selects bench rows and false selects field
        // rows.
        query.orderBy("id", true).where().eq("board_id", boardId).and().eq("substitute", substitutes);
        return query.join(team).query();
    }
}
