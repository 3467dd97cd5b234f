package com.ralsarex.coachboardbasket.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A folder of boards; boards are placed in folders through FolderEntry rows.
 */
@DatabaseTable(tableName = "Folder")
public class Folder {

    // The default folders keep their fixed ids 1 and 2.
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private boolean deletable = true;

    public Folder() {
    }

    public Folder(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public String getName() {
        return name;
    }
}
