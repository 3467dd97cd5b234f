/*
 * Builds starting line-ups from the players stored for a team. Each getter reads a team id from
 * BoardSettings, either the chosen team or the built-in one, and passes it to lineup. lineup
 * slices the team's player list and wraps each player in a new PlayerOnBoard. Teams themselves are
 * fetched by id from DatabaseHelper.
 */
package repository;

import app.board.BoardSettings;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.Team;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import teams.TeamBoard;

/**
 * Line-ups built from a team's players in their order: the first 11 take the field slots, the
 * next 9 the bench. The default teams are the ones chosen in the settings; the fallback teams
 * are the two built-in ones.
 */
public class DefaultLineupRepository {
    private final DatabaseHelper database;
    private final BoardSettings settings;

    public DefaultLineupRepository(DatabaseHelper database, BoardSettings settings) {
        this.database = database;
        this.settings = settings;
    }

    /**
     * Ids are read from settings on every call, so a changed setting takes effect on the next
     * call.
     */
    public Team getDefaultTeamA() throws SQLException {
        return database.getTeam(settings.getTeamAId());
    }

    public Team getDefaultTeamB() throws SQLException {
        return database.getTeam(settings.getTeamBId());
    }

    public List<PlayerOnBoard> getDefaultTeamAPlayers() throws SQLException {
        return lineup(settings.getTeamAId(), false);
    }

    public List<PlayerOnBoard> getDefaultTeamASubstitutes() throws SQLException {
        return lineup(settings.getTeamAId(), true);
    }

    public List<PlayerOnBoard> getDefaultTeamBPlayers() throws SQLException {
        return lineup(settings.getTeamBId(), false);
    }

    public List<PlayerOnBoard> getDefaultTeamBSubstitutes() throws SQLException {
        return lineup(settings.getTeamBId(), true);
    }

    public Team getFallbackTeamA() throws SQLException {
        return database.getTeam(settings.getDefaultTeamAId());
    }

    public Team getFallbackTeamB() throws SQLException {
        return database.getTeam(settings.getDefaultTeamBId());
    }

    public List<PlayerOnBoard> getFallbackTeamAPlayers() throws SQLException {
        return lineup(settings.getDefaultTeamAId(), false);
    }

    public List<PlayerOnBoard> getFallbackTeamASubstitutes() throws SQLException {
        return lineup(settings.getDefaultTeamAId(), true);
    }

    public List<PlayerOnBoard> getFallbackTeamBPlayers() throws SQLException {
        return lineup(settings.getDefaultTeamBId(), false);
    }

    public List<PlayerOnBoard> getFallbackTeamBSubstitutes() throws SQLException {
        return lineup(settings.getDefaultTeamBId(), true);
    }

    /**
     * Positions are shared by all teams; the ones not deleted.
     */
    public List getPositions(int teamId) throws SQLException {
        // teamId is ignored, so every caller gets the same list whatever team it passes.
        return database.getPositions(false);
    }

    /**
     * Example with 15 players: the field runs i from 0 to min(15, 11) = 11, giving players 0 to
     * 10; the bench runs from 11 to min(15, 11 + 9 = 20) = 15, giving players 11 to 14. With 8
     * players the bench runs from 11 to min(8, 20) = 8, so the loop does not run and the list is
     * empty. Players at index 20 or later never appear.
     */
    private List<PlayerOnBoard> lineup(int teamId, boolean substitutes) throws SQLException {
        List<Player> players = database.getPlayersOfTeam(teamId);
        // The bench starts right after the field slots, so the two slices never share a player.
        int from = substitutes ? TeamBoard.FIELD_SLOTS : 0;
        int to = Math.min(players.size(), from + (substitutes ? TeamBoard.BENCH_SLOTS : TeamBoard.FIELD_SLOTS));
        List<PlayerOnBoard> lineup = new ArrayList<>();
        for (int i = from; i < to; i++) {
            // Each call makes new PlayerOnBoard objects, so line-ups from separate calls share no
            // instances.
            PlayerOnBoard player = new PlayerOnBoard(players.get(i));
            // The flag marks each copy as a field or bench player to match the slice it came from.
            player.setSubstitute(substitutes);
            lineup.add(player);
        }
        return lineup;
    }
}
