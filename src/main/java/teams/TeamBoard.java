/*
 * Keeps a team's players in fixed-size field and bench arrays and changes them in place: moving a
 * player, swapping a field player with a bench player, hiding slots past a count, and refilling
 * from another TeamBoard. Builder supplies lists that are padded with null or cut to size. Every
 * lookup compares by reference, so callers must pass the same PlayerOnBoard objects the board
 * holds.
 */
package teams;

import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * One team on the board: its 11 field slots and 9 bench slots; empty slots are null.
 */
public class TeamBoard {
    /**
     * DefaultLineupRepository slices a team's players with these same sizes, so its line-ups fit
     * these slots exactly.
     */
    public static final int FIELD_SLOTS = 11;
    public static final int BENCH_SLOTS = 9;

    public Team team;
    public PlayerOnBoard[] players;
    public PlayerOnBoard[] substitutes;

    private TeamBoard(Builder builder) {
        team = builder.team;
        players = slots(builder.players, FIELD_SLOTS);
        substitutes = slots(builder.substitutes, BENCH_SLOTS);
    }

    /**
     * A null list gives all-null slots, and entries past size are dropped; for example, 13 players
     * in 11 slots keeps the first 11.
     */
    private static PlayerOnBoard[] slots(List<PlayerOnBoard> list, int size) {
        PlayerOnBoard[] slots = new PlayerOnBoard[size];
        for (int i = 0; list != null && i < list.size() && i < size; i++) {
            slots[i] = list.get(i);
        }
        return slots;
    }

    /**
     * Only field slots are searched, by reference, so a bench player or an unknown object stays
     * where it is.
     */
    public void movePlayer(PlayerOnBoard player, float x, float y) {
        for (PlayerOnBoard slot : players) {
            if (slot == player) {
                slot.setPosition(x, y);
            }
        }
    }

    /**
     * Puts the other team's players into these slots; the slots keep their place, visibility and
     * animation ids.
     */
    public void update(TeamBoard other) {
        team = other.team;
        // fill indexes the other board's arrays with this board's lengths, which match because
        // every TeamBoard is built with the same slot sizes.
        fill(players, other.players);
        fill(substitutes, other.substitutes);
    }

    private static void fill(PlayerOnBoard[] slots, PlayerOnBoard[] others) {
        for (int i = 0; i < slots.length; i++) {
            // When both slots hold players, the existing object stays and only its player data
            // changes, so it keeps its position and flags; otherwise the slot takes the other
            // object, or null.
            if (slots[i] != null && others[i] != null) {
                slots[i].setPlayerData(others[i].getPlayerData());
            } else {
                slots[i] = others[i];
            }
        }
    }

    /**
     * Slots from playersCount on are hidden, the ones before it shown.
     */
    public void setPlayersCount(int playersCount) {
        // Example with count 5: field slots 0 to 4 are shown and 5 to 10 hidden; null slots are
        // skipped and bench slots are untouched.
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null) {
                players[i].setInvisible(i >= playersCount);
            }
        }
    }

    /**
     * Swaps a field player and a bench player: the one coming in takes the other's place on the
     * field.
     */
    public void swapPlayers(PlayerOnBoard first, PlayerOnBoard second) {
        // If first is on the bench it comes in; otherwise second is taken as the bench player. Two
        // field players give a bench index of -1 and two bench players a field index of -1, so
        // nothing changes.
        PlayerOnBoard in = first.isSubstitute() ? first : second;
        PlayerOnBoard out = in == first ? second : first;
        int field = indexOf(players, out);
        int bench = indexOf(substitutes, in);
        if (field < 0 || bench < 0) {
            return;
        }
        players[field] = in;
        substitutes[bench] = out;
        in.setSubstitute(false);
        // The incoming player takes the outgoing one's visibility and position, so the field
        // layout is unchanged; the outgoing player keeps its own coordinates but is flagged as a
        // substitute.
        in.setInvisible(out.isInvisible());
        in.setPosition(out.getX(), out.getY());
        out.setSubstitute(true);
    }

    /**
     * Compares by reference, not equals, so a copy of a slot's player is not found.
     */
    private static int indexOf(PlayerOnBoard[] slots, PlayerOnBoard player) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == player) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The players in the field slots, without the empty ones.
     */
    public List<PlayerOnBoard> getPlayersOnBoard() {
        // Builds a new list on each call, in slot order.
        List<PlayerOnBoard> list = new ArrayList<>();
        for (PlayerOnBoard player : players) {
            if (player != null) {
                list.add(player);
            }
        }
        return list;
    }

    public static class Builder {
        private List<PlayerOnBoard> players;
        private List<PlayerOnBoard> substitutes;
        private Team team;

        public Builder players(List<PlayerOnBoard> players) {
            this.players = players;
            return this;
        }

        public Builder substitutes(List<PlayerOnBoard> substitutes) {
            this.substitutes = substitutes;
            return this;
        }

        public Builder team(Team team) {
            this.team = team;
            return this;
        }

        public TeamBoard build() {
            return new TeamBoard(this);
        }
    }
}
