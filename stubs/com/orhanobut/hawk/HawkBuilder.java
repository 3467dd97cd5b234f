/*
 * Stand-in for Hawk 1.x's builder (see Hawk). Values are never encrypted; the log level is kept only.
 */
package com.orhanobut.hawk;

import android.content.Context;

public final class HawkBuilder {
    public enum EncryptionMethod {NO_ENCRYPTION}

    private final Context context;
    private SqliteStorage storage;
    LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public static SqliteStorage newSqliteStorage(Context context) {
        return new SqliteStorage(context);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        return this;
    }

    public HawkBuilder setStorage(SqliteStorage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        Hawk.storage = storage != null ? storage : newSqliteStorage(context);
    }
}
