/*
 * Assigns App's package-private injector field from outside the instance, for use within this
 * package.
 */
package com.ralsarex.coachboardbasket.app;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppInjectorHelper {

    public static void injectAndroidInjector(App instance, DispatchingAndroidInjector injector) {
        instance.androidInjector = injector;
    }
}
