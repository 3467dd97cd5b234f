/*
 * Stand-in for the Hawk 1.x key-value store (only its 2.x line is served, with another API).
 * Only the members the app calls: init, get and put. Values live in SQLite through SqliteStorage.
 */
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {
    static SqliteStorage storage;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    public static <T> boolean put(String key, T value) {
        return storage.put(key, value);
    }

    /**
     * The stored value, or defaultValue when nothing is stored under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = storage.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
