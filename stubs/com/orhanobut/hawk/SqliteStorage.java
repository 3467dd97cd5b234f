/*
 * Stand-in for Hawk 1.x's SQLite storage (see Hawk): one row a key, with the value's type and text.
 */
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqliteStorage extends SQLiteOpenHelper {

    SqliteStorage(Context context) {
        super(context, "Hawk2", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hawk (hawk_key TEXT PRIMARY KEY, hawk_type TEXT, hawk_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    boolean put(String key, Object value) {
        ContentValues values = new ContentValues();
        values.put("hawk_key", key);
        values.put("hawk_type", value.getClass().getSimpleName());
        values.put("hawk_value", String.valueOf(value));
        return getWritableDatabase().insertWithOnConflict("hawk", null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    Object get(String key) {
        try (Cursor c = getReadableDatabase().query("hawk", new String[]{"hawk_type", "hawk_value"},
                "hawk_key = ?", new String[]{key}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            String value = c.getString(1);
            // Only Integer, Boolean, Long and Float values come back typed; any other value
            // returns as its String.valueOf text, whereas Hawk restores stored objects whole.
            switch (c.getString(0)) {
                case "Integer": return Integer.valueOf(value);
                case "Boolean": return Boolean.valueOf(value);
                case "Long": return Long.valueOf(value);
                case "Float": return Float.valueOf(value);
                default: return value;
            }
        }
    }
}
