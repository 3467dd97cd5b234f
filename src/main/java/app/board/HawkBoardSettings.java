/*
 * Implements BoardSettings on top of the Hawk key-value store: each setter is a single Hawk.put
 * under a fixed key, and each getter is a Hawk.get with a fallback used when the key is absent.
 * Hawk has to be initialised before any of these methods runs. Fallbacks are width and height 0,
 * team A id 1, team B id 2, team A colour 1, team B colour 2, both shapes 1 and a players count of
 * 5 per team. getMaxPlayers returns the constant 9 without storing it, and stored counts are
 * returned as written, without clamping to that maximum.
 */
package app.board;

import com.orhanobut.hawk.Hawk;

/**
 * Board settings stored with Hawk.
 */
public class HawkBoardSettings implements BoardSettings {
    private static final String KEY_BOARD_WIDTH = "BOARD_WIDTH";
    private static final String KEY_BOARD_HEIGHT = "BOARD_HEIGHT";
    private static final String KEY_TEAM_A_ID = "TEAM_A_ID";
    private static final String KEY_TEAM_A_COLOR = "TEAM_A_COLOR";
    private static final String KEY_TEAM_A_PLAYERS_COUNT = "TEAM_A_PLAYERS_COUNT";
    private static final String KEY_TEAM_B_ID = "TEAM_B_ID";
    private static final String KEY_TEAM_B_PLAYERS_COUNT = "TEAM_B_PLAYERS_COUNT";
    private static final String KEY_BOARD_COLOR = "PARAMETER_BOARD_COLOR";
    private static final String KEY_BOARD_MODE = "PARAMETER_BOARD_MODE";

    private static final String KEY_TEAM_A_SHAPE = "TEAM_A_SHAPE";
    private static final String KEY_TEAM_B_SHAPE = "TEAM_B_SHAPE";
    private static final String KEY_TEAM_B_COLOR = "TEAM_B_COLOR";


    /**
     * Fallback for both team player counts, also returned by getDefaultPlayersCount.
     */
    private static final int DEFAULT_PLAYERS_COUNT = 5;
    private static final int MAX_PLAYERS = 9;


    @Override
    public void setBoardSize(int widthPx, int heightPx) {
        // Width and height go under separate keys and are read back separately by getBoardWidth
        // and getBoardHeight.
        setBoardWidth(widthPx);
        setBoardHeight(heightPx);
    }

    @Override
    public void setBoardMode(int mode) {
        Hawk.put(KEY_BOARD_MODE, mode);
    }

    @Override
    public void setBoardColor(int boardColor) {
        Hawk.put(KEY_BOARD_COLOR, boardColor);
    }

    @Override
    public void setTeamAColor(int color) {
        Hawk.put(KEY_TEAM_A_COLOR, color);
    }

    @Override
    public void setTeamAId(int id) {
        Hawk.put(KEY_TEAM_A_ID, id);
    }

    @Override
    public void setTeamBColor(int color) {
        Hawk.put(KEY_TEAM_B_COLOR, color);
    }

    @Override
    public void setTeamBId(int id) {
        Hawk.put(KEY_TEAM_B_ID, id);
    }

    public void setBoardWidth(int width) {
        Hawk.put(KEY_BOARD_WIDTH, width);
    }

    public void setBoardHeight(int height) {
        Hawk.put(KEY_BOARD_HEIGHT, height);
    }

    @Override
    public void setTeamBPlayersCount(int teamBPlayersCount) {
        Hawk.put(KEY_TEAM_B_PLAYERS_COUNT, teamBPlayersCount);
    }

    @Override
    public int getTeamBShape() {
        return Hawk.get(KEY_TEAM_B_SHAPE, 1);
    }

    @Override
    public void setTeamAShape(int teamAShape) {
        Hawk.put(KEY_TEAM_A_SHAPE, teamAShape);
    }

    @Override
    public int getTeamBColor() {
        return Hawk.get(KEY_TEAM_B_COLOR, 2);
    }

    @Override
    public void setTeamBShape(int teamBShape) {
        Hawk.put(KEY_TEAM_B_SHAPE, teamBShape);
    }

    @Override
    public void setTeamAPlayersCount(int teamAPlayersCount) {
        Hawk.put(KEY_TEAM_A_PLAYERS_COUNT, teamAPlayersCount);
    }

    @Override
    public int getBoardWidth() {
        // Reads 0 until setBoardSize or setBoardWidth has stored a value.
        return Hawk.get(KEY_BOARD_WIDTH, 0);
    }

    @Override
    public int getBoardHeight() {
        return Hawk.get(KEY_BOARD_HEIGHT, 0);
    }

    @Override
    public int getTeamAShape() {
        return Hawk.get(KEY_TEAM_A_SHAPE, 1);
    }

    @Override
    public int getMaxPlayers() {
        return MAX_PLAYERS;
    }

    public int getDefaultPlayersCount() {
        return DEFAULT_PLAYERS_COUNT;
    }

    @Override
    public int getTeamAPlayersCount() {
        // Falls back through getDefaultPlayersCount, so a subclass overriding that method changes
        // this default.
        return Hawk.get(KEY_TEAM_A_PLAYERS_COUNT, getDefaultPlayersCount());
    }

    @Override
    public int getTeamAColor() {
        return Hawk.get(KEY_TEAM_A_COLOR, 1);
    }

    @Override
    public int getTeamBId() {
        // Falls back through getDefaultTeamBId, which returns 2.
        return Hawk.get(KEY_TEAM_B_ID, getDefaultTeamBId());
    }

    @Override
    public int getDefaultTeamBId() {
        return 2;
    }

    @Override
    public int getDefaultTeamAId() {
        return 1;
    }

    @Override
    public int getTeamAId() {
        // Falls back through getDefaultTeamAId, which returns 1.
        return Hawk.get(KEY_TEAM_A_ID, getDefaultTeamAId());
    }

    @Override
    public int getTeamBPlayersCount() {
        // Falls back through getDefaultPlayersCount, so a subclass overriding that method changes
        // this default.
        return Hawk.get(KEY_TEAM_B_PLAYERS_COUNT, getDefaultPlayersCount());
    }
}
