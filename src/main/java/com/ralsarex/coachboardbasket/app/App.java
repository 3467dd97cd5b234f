/*
 * Android Application subclass that sets up process-wide state when the app starts. onCreate
 * stores a static reference to itself, opens the ORMLite database helper, configures Hawk to use
 * SQLite storage with no encryption and full logging, builds the session manager from that helper,
 * and then calls AppComponent.inject. The injector field is package-private so AppInjectorHelper
 * can assign it, and androidInjector() returns whatever was assigned.
 */
package com.ralsarex.coachboardbasket.app;

import analytics.Analytics;

import base.BaseApplication;

import com.ralsarex.coachboardbasket.data.database.DatabaseHelper;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import injection.AppComponent;

import repository.Repository;

import session.SessionManager;
import session.SessionManagerFactory;

import sync.SyncManager;

public class App extends BaseApplication implements HasAndroidInjector {


    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;
    private DatabaseHelper databaseHelper;
    private SessionManager sessionManager;

    public SyncManager syncManager;
    public Analytics analytics;
    public Repository repository;

    DispatchingAndroidInjector androidInjector;

    public static App getInstance() {
        return instance;
    }

    /**
     * Closes any earlier helper before replacing it, so calling this again never leaves two
     * helpers open.
     */
    private void initDatabase() {
        if (databaseHelper != null) {
            databaseHelper.close();
        }
        databaseHelper = new DatabaseHelper(getApplicationContext());
    }

    private void initHawk() {
        Hawk.init(this).setEncryptionMethod(HawkBuilder.EncryptionMethod.NO_ENCRYPTION).setStorage(HawkBuilder.newSqliteStorage(this)).setLogLevel(LogLevel.FULL).build();
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDatabase();
        initHawk();

        // Must run after initDatabase so the factory receives the helper built above instead of
        // null.
        this.sessionManager = SessionManagerFactory.create(this, this.databaseHelper);
        AppComponent.inject(this);
    }
}
