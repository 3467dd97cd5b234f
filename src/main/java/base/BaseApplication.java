/*
 * Empty abstract Application base; concrete application classes extend it.
 */
package base;

import android.app.Application;

public abstract class BaseApplication extends Application {
}
