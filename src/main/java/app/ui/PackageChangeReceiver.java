package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.DataStore;

/**
 * Registered by the Launcher (kind 5) for package broadcasts: when an app is installed or fully
 * removed, the app list is loaded again so the drawer and the icon cache follow.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public PackageChangeReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
                // The load then also drops the removed app's tiles and list entries (LoadAppsTask).
                DataStore.getInstance().iconCache.pendingFolder = new MenuController(new LauncherHolder((Launcher) target), 0);
            }
            DataStore.getInstance().iconCache.reloadApps();
        }
    }
}
