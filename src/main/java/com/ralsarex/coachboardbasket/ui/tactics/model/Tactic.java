package com.ralsarex.coachboardbasket.ui.tactics.model;

import java.util.List;

/**
 * A tactic's line-up: its players' positions in percent of the board.
 */
public class Tactic {

    private final List<TacticPlayer> players;

    public Tactic(List<TacticPlayer> players) {
        this.players = players;
    }

    public List<TacticPlayer> getPlayers() {
        return players;
    }
}
