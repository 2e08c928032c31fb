/*
 * Process-wide holder of a tap counter, a Handler and a runnable built with this instance, all
 * created when the class is first loaded.
 */
package app.launcher;

import android.os.Handler;

import androidx.activity.MultiTaskRunnable;

public final class LauncherState {

    public static final LauncherState INSTANCE;

    static {
        LauncherState instance = new LauncherState();
        instance.tapCount = 0;
        // The no-argument Handler binds to the looper of the thread that first loads this class,
        // so that thread needs one.
        instance.handler = new Handler();
        instance.tapCountReset = new MultiTaskRunnable(instance, 23);
        INSTANCE = instance;
    }


    public int tapCount;
    public Handler handler;
    public MultiTaskRunnable tapCountReset;
}
