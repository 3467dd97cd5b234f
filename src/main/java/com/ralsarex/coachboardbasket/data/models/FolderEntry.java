/*
 * Join row linking one board to one folder with an ordering value, so a board can sit in several
 * folders and each folder can order its boards.
 */
package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Places a board in a folder at a position; one board can be in several folders.
 */
@DatabaseTable(tableName = "FolderEntry")
public class FolderEntry {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(foreign = true, columnName = "folderId")
    private Folder folder;
    @DatabaseField(foreign = true, columnName = "boardId")
    private Board board;
    @DatabaseField
    private int posOrder;

    /**
     * Package-private no-argument constructor, used by ORMLite to build rows when reading.
     */
    FolderEntry() {
    }

    public FolderEntry(Board board, Folder folder, int posOrder) {
        this.board = board;
        this.folder = folder;
        this.posOrder = posOrder;
    }

    public Board getBoard() {
        return board;
    }

    public Folder getFolder() {
        return folder;
    }
}
