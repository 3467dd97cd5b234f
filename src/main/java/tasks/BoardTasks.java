/*
 * Holds Snapshot, which keeps a board by reference and copies its lines, objects, frame objects,
 * frame players and the given players on board into new lists at construction.
 */
package tasks;

import com.ralsarex.coachboardbasket.data.models.Board;

import java.util.ArrayList;
import java.util.List;

public class BoardTasks {

    /**
     * A board with copies of its contents, taken before the board is deleted, so that
     * DatabaseHelper.restoreBoard can store it again. Each line keeps its points in memory.
     */
    public static class Snapshot {
        /**
         * The board itself is kept by reference; only the lists around it are copied.
         */
        private final Board board;
        private final List lines;
        private final List objects;
        private final List playersOnBoard;
        private final List frameObjects;
        private final List framePlayers;

        /**
         * The copies mean that later clearing or editing of the board's own collections leaves the
         * snapshot's lists intact, though the elements are the same objects as the board's.
         */
        public Snapshot(Board board, List playersOnBoard) {
            this.board = board;
            this.lines = new ArrayList(board.getLines());
            this.objects = new ArrayList(board.getObjects());
            this.playersOnBoard = new ArrayList(playersOnBoard);
            this.frameObjects = new ArrayList(board.getFrameObjects());
            this.framePlayers = new ArrayList(board.getFramePlayers());
        }

        public Board getBoard() {
            return board;
        }

        /**
         * Getters return the snapshot's own lists, not further copies, so a caller that edits one
         * changes the snapshot.
         */
        public List getLines() {
            return lines;
        }

        public List getObjects() {
            return objects;
        }

        public List getPlayersOnBoard() {
            return playersOnBoard;
        }

        public List getFrameObjects() {
            return frameObjects;
        }

        public List getFramePlayers() {
            return framePlayers;
        }
    }
}
