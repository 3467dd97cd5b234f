package injection;

import dagger.android.HasAndroidInjector;

/**
 * The app's name for dagger-android's HasAndroidInjector, which AndroidInjection looks for on
 * the Application.
 */
public interface AndroidInjectorHolder extends HasAndroidInjector {
}
