/*
 * Immutable pair of a display name and the package name of another app, as read from the asset
 * list.
 */
package com.ralsarex.coachboardbasket.ui.more_apps.model;

/**
 * One entry of the "more apps" list.
 */
public class MyApp {
    private final String name;
    private final String packageName;

    public MyApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
