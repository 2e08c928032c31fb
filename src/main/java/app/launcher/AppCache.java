/*
 * Holds the launcher's scanned app list, an icon per component key and the set of every component
 * key seen in the last scan, all filled by LoadAppsTask. loadApps and reloadApps behave the same:
 * with no task or a finished one they start a new LoadAppsTask, with a running one they cancel it
 * without interrupting and start another, and with a pending one they do nothing. When a load
 * finishes, the list is handed to listener and secondaryListener, and a non-null pendingFolder
 * triggers a cleanup pass over saved data.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.listener.AppsListener;
import app.ui.MenuController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppCache {

    public static AppCache INSTANCE;
    public final  Context        context;
    public        AsyncTask      loadTask;
    public        AppsListener   listener;
    public        AppsListener   secondaryListener;
    public final  PackageManager packageManager;
    /**
     * Maps a "package/class" component key to its Drawable, including icons for hidden apps.
     */
    public final  HashMap        icons         = new HashMap();
    public        List           apps          = new ArrayList();
    /**
     * Component keys of every launchable activity found in the last scan, hidden ones included;
     * cleared at the start of each scan.
     */
    public final  HashSet        packageKeys   = new HashSet();
    /**
     * When non-null as a load finishes, the task prunes uninstalled apps from the desktop and
     * saved lists, then sets this back to null.
     */
    public        MenuController pendingFolder;


    public AppCache(final Context context) {
        new ArrayList();
        new ArrayList();
        this.context = context;
        packageManager = context.getPackageManager();
    }

    public final void loadApps() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadAppsTask(this).execute();
        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(false) lets the running background work continue, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the old task's list is never published.
            loadTask.cancel(false);
            loadTask = new LoadAppsTask(this).execute();
        }
    }

    /**
     * Returns null for any component that the last scan did not record.
     */
    public final Drawable getIcon(String componentName) {
        Drawable d = (Drawable)icons.get(componentName);
        return d;
    }


    public final void reloadApps() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadAppsTask(this).execute();
        } else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(false);
            loadTask = new LoadAppsTask(this).execute();
        }
    }
}
