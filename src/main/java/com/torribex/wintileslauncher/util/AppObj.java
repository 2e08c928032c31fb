/*
 * Publishes the Application through a static field set in onCreate, null before that.
 */
package com.torribex.wintileslauncher.util;

import android.app.Application;

public class AppObj extends Application {
    public static AppObj instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
