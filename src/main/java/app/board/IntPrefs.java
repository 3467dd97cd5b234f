/*
 * Wraps SharedPreferences for int values: missing keys read as 0, and each putInt opens an editor
 * and saves with apply.
 */
package app.board;

import android.content.SharedPreferences;

public class IntPrefs {

    SharedPreferences prefs;

    public IntPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

}
