package app.listener;

import java.util.ArrayList;

/**
 * Told by LoadAppsTask, on the main thread, when the app list has been (re)loaded. AppCache holds
 * two: listener and secondaryListener.
 */
public interface AppsListener {
    void onAppsLoaded(ArrayList apps);
}
