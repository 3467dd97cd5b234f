package app.board;

/**
 * Manages user settings for Team A and Team B,
 * as well as the board preferences (size, dimensions, shapes, colors etc.).
 */
public interface BoardSettings {
    /**
     * Stores the board width and height.
     */
    void setBoardSize(int widthPx, int heightPx);

    /**
     * Maximum number of players per team.
     */
    int getMaxPlayers();

    /**
     * This interface has no getter for the board mode or the board color; both can only be written
     * through it.
     */
    void setBoardMode(int mode);


    int getTeamAColor();

    void setTeamAColor(int color);

    int getTeamAId();

    void setTeamAId(int id);

    int getDefaultTeamAId();

    int getTeamBColor();

    void setTeamBColor(int color);

    int getTeamBId();

    void setTeamBId(int id);

    int getDefaultTeamBId();

    /**
     * Width and height are in pixels, as passed to setBoardSize.
     */
    int getBoardWidth();

    int getBoardHeight();

    int getTeamAPlayersCount();

    void setTeamAPlayersCount(int teamAPlayersCount);

    int getTeamBPlayersCount();

    void setTeamBPlayersCount(int teamBPlayersCount);

    void setBoardColor(int boardColor);

    int getTeamAShape();

    void setTeamAShape(int teamAShape);

    int getTeamBShape();

    void setTeamBShape(int teamBShape);
}
