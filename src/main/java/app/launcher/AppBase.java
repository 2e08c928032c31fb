/*
 * Abstract Application base class that adds only a public constant equal to zero.
 */
package app.launcher;

import android.app.Application;

public abstract class AppBase extends Application {
    public static final int BASE_VALUE = 0;
}
