/*
 * Scans the system for launchable activities on a background thread, records every component key
 * and icon in the owning AppCache, and builds a sorted list of the apps that are not hidden. On
 * the UI thread the list becomes the cache's list and is passed to both listeners. When the cache
 * has a pendingFolder, the task then drops uninstalled apps from desktop tiles and folders, recent
 * apps, and the hidden and locked tables, saving each. onPreExecute must run before doInBackground
 * because it creates the list that doInBackground fills.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.torribex.wintileslauncher.Launcher;

import app.desktop.FolderView;
import app.ime.CellLayoutParams;
import app.ime.DragInfo;
import app.ime.TileView;
import app.listener.AppsListener;
import app.ui.LauncherHolder;
import app.ui.MenuController;
import app.util.FontHolder;
import types.ItemTypes;

import iconpack.IconPackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public final class LoadAppsTask extends AsyncTask {

    /**
     * Shared with any other task started on the same cache; this task writes its packageKeys and
     * icons from the background thread.
     */
    public final AppCache cache;
    /**
     * Created in onPreExecute, filled in doInBackground, handed to the cache in onPostExecute, and
     * set to null on cancel.
     */
    public ArrayList        apps;
    /**
     * Selects whether a fallback system icon is redrawn through AppUtils.createPaletteIcon into a
     * BitmapDrawable or used as loaded.
     */
    public boolean  useBitmapIcons;

    public LoadAppsTask(final AppCache cache) {
        this.cache = cache;
    }

    public final Object doInBackground(Object[] obj) {
        System.currentTimeMillis();
        Drawable   icon    = null;
        String             packageName        = "", className = "";
        final AppCache data = cache;
        // Cleared first so that afterwards it holds only components found in this scan; the
        // pruning in onPostExecute treats any missing key as uninstalled.
        data.packageKeys.clear();
        final Context context = data.context;
        // A null result means nothing is hidden, and every app is listed.
        HashSet  hiddenApps = Launcher.dataStore.loadHiddenApps();

        final Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        final PackageManager packageManager = data.packageManager;
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities shown in an app drawer; flags
        // 0 apply no extra filtering.
        final List<ResolveInfo> activities  = packageManager.queryIntentActivities(launcherIntent, 0);
        for (ResolveInfo ri : activities) {
            // An exception from one entry skips only that entry; if it is thrown before the key is
            // added, that app is later treated as uninstalled by the pruning.
            try {
                ActivityInfo info = ri.activityInfo;
                packageName = info.packageName;
                className = info.name;
                String label = info.loadLabel(packageManager).toString();
                // An empty label is replaced with a fixed placeholder title.
                if (label.isEmpty()) label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";

                AppTile app = new AppTile();
                app.title = label;
                // The key has the form "package/class", the same form that the hidden and locked
                // rows are rebuilt into.
                app.setComponentName(packageName + '/' + className);
                app.type = 1;
                // The icon pack is tried first; null means the pack has no icon for this
                // component.
                icon = IconPackManager.getIconForComponent(context, app);

                if (icon == null) {
                    if (useBitmapIcons) {
                        icon = new BitmapDrawable(context.getResources(), (AppUtils.createPaletteIcon(ri.activityInfo.loadIcon(packageManager))));
                    } else {
                        icon = ri.activityInfo.loadIcon(packageManager);
                    }
                }

                // Key and icon are recorded before the hidden check, so hidden apps keep their
                // icon and are not mistaken for uninstalled ones.
                data.packageKeys.add(app.component);
                data.icons.put(app.component, icon);
                if (hiddenApps == null || !hiddenApps.contains(app.component)) {
                    apps.add(app);
                }
            } catch (Exception e) {

            }
        }

        // Sorts in place with the FontHolder comparator before the list is published.
        Collections.sort(apps, new FontHolder(this, 3));
        return null;
    }

    public final void onCancelled() {
        // AsyncTask calls this instead of onPostExecute for a cancelled task, so the cache keeps
        // its previous list.
        apps = null;
        super.onCancelled();
    }

    public final void onPostExecute(Object obj) {
        // If the launcher activity is gone, nothing is published and the cache keeps its old list.
        if (Launcher.instance.isDestroyed()) return;

        ArrayList      appsRef     = apps;
        AppCache data        = cache;

        // The cache gets this same list object, not a copy, and both listeners receive that
        // object.
        data.apps = appsRef;
        AppsListener mgr = data.listener;
        if (mgr != null) {
            mgr.onAppsLoaded(appsRef);
        }
        mgr = data.secondaryListener;
        if (mgr != null) {
            mgr.onAppsLoaded(appsRef);
        }
        MenuController folder      = data.pendingFolder;
        // The cleanup below runs only when a pendingFolder was set, and once per request, since it
        // is cleared at the end.
        if (folder != null) {
            FolderView desk = Launcher.instance.folderView;
            if (desk.animating) {
                desk.animateOpen();
            }
            final ArrayList tagList = new ArrayList();
            final DragInfo man = ((LauncherHolder) folder.host).launcher.desktopGrid;

            // The child count is read once; views are removed only in the second loop, so indexes
            // stay valid during this scan.
            final int size = man.getChildCount();

            tagList.clear();

            // Collect tiles whose apps (or some of whose folder apps) are no longer installed
            for (int i = 0; i < size; i++) {
                if (man.getChildAt(i) instanceof TileView) {
                    final TileView tv = (TileView) man.getChildAt(i);
                    AppTile tag = tv.getItem();
                    // A tile of type 2 is queued when its own component is missing.
                    if (ItemTypes.isType(tag.type, 2)) {
                        AppCache cache = DataStore.getInstance().iconCache;
                        if (!cache.packageKeys.contains(tag.component)) {
                            tagList.add(tv);
                        }
                    } else if (ItemTypes.isType(tag.type, 3)) {
                        // At the first missing child, the children list is rebuilt with only the
                        // installed apps and the tile is queued once; for children A, B and C with
                        // B missing, the loop stops at k = 1 and the list becomes A, C.
                        for (int k = 0; k < tag.children.size(); k++) {
                            AppCache cache1 = DataStore.getInstance().iconCache;
                            if (!cache1.packageKeys.contains((tag.children.get(k)).component)) {
                                ArrayList<AppTile> list = new ArrayList<AppTile>();
                                for (AppTile tag1 : tag.children) {
                                    AppCache cache2 = DataStore.getInstance().iconCache;
                                    if (cache2.packageKeys.contains(tag1.component)) {
                                        list.add(tag1);
                                    }
                                }
                                tag.children = list;
                                tv.setItem(tag);
                                tagList.add(tv);
                                break;
                            }
                        }

                    }
                }
            }


            // For queued tiles of type 3, the surviving child count decides: more than one
            // refreshes the icons, one replaces the tile, and zero removes it.
            for (TileView tv : (ArrayList<TileView>) tagList) {
                if (ItemTypes.isType(tv.getItem().type, 2)) {
                    // The tile's cells are marked free before its view is removed, so the grid can
                    // reuse them.
                    man.markCells(false, (CellLayoutParams) tv.getLayoutParams());
                    man.removeView(tv);
                } else if (ItemTypes.isType(tv.getItem().type, 3)) {
                    if (tv.getItem().children.size() > 1) {
                        tv.updateIcons();
                    } else if (tv.getItem().children.size() == 1) {
                        // A folder with a single app left is replaced by that app's tile
                        final AppTile tag = tv.getItem().children.get(0);
                        // The replacement tile takes the old tile's x and y, and those cells are
                        // freed before it is added.
                        final AppTile existingTag = AppTile.create(tag.component, tag.title, tag.label);
                        existingTag.owner = PanelType.Desktop;
                        existingTag.x = tv.getItem().x;
                        existingTag.y = tv.getItem().y;
                        man.markCells(false, (CellLayoutParams) tv.getLayoutParams());
                        man.removeView(tv);
                        man.addItemView(0, existingTag);
                    } else if (tv.getItem().children.size() == 0) {
                        man.markCells(false, (CellLayoutParams) tv.getLayoutParams());
                        man.removeView(tv);
                    }
                }
            }

            // The desktop is saved once, after all removals and replacements.
            AppUtils.saveDesktopState();

            // Recent apps are pruned through the iterator so that elements can be removed during
            // the walk.
            ListIterator it = Launcher.instance.pendingIntents.listIterator();

            while (it.hasNext()) {
                AppCache cache = DataStore.getInstance().iconCache;
                if (!cache.packageKeys.contains(((AppTile) it.next()).component)) {
                    it.remove();
                }
            }

            Launcher.dataStore.saveRecentApps(Launcher.instance.pendingIntents);

            String[] hiddenColumns = {"COL_HIDDEN_APP_NAME", "COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
            // Reads the distinct hidden rows and rebuilds each one into an AppTile whose component
            // key matches the scan's "package/activity" form.
            Cursor hiddenCursor = Launcher.dataStore.database.query(true, "TAB_HIDDEN_APPS", hiddenColumns, null, null, null, null, null, null);
            ArrayList hiddenApps = new ArrayList();
            // An empty table leaves the list empty, and the cursor is still closed below.
            if (hiddenCursor.getCount() != 0) {
                hiddenCursor.moveToFirst();
                while (!hiddenCursor.isAfterLast()) {
                    String title = hiddenCursor.getString(0);
                    String packg = hiddenCursor.getString(1);
                    String activity = hiddenCursor.getString(2);
                    AppTile hiddenApp = new AppTile();
                    hiddenApp.title = title;
                    hiddenApp.className = activity;
                    hiddenApp.packageName = packg;
                    hiddenApp.component = packg + "/" + activity;
                    hiddenApps.add(hiddenApp);
                    hiddenCursor.moveToNext();
                }
            }
            hiddenCursor.close();

            // Hidden entries whose component is no longer installed are dropped before the list is
            // saved back.
            it = hiddenApps.listIterator();

            while (it.hasNext()) {
                AppCache cache = DataStore.getInstance().iconCache;
                if (!cache.packageKeys.contains(((AppTile) it.next()).component)) {
                    it.remove();
                }
            }

            Launcher.dataStore.saveHiddenApps(hiddenApps);

            String[] lockedColumns = {"COL_LOCKED_APP_NAME", "COL_LOCKED_APPS_PACKG", "COL_LOCKED_APPS_ACTIVITY"};
            // Same rebuild as for hidden apps, applied to the locked-apps table.
            Cursor lockedCursor = Launcher.dataStore.database.query(true, "TAB_LOCKED_APPS", lockedColumns, null, null, null, null, null, null);
            ArrayList lockedApps = new ArrayList();
            if (lockedCursor.getCount() != 0) {
                lockedCursor.moveToFirst();
                while (!lockedCursor.isAfterLast()) {
                    String title = lockedCursor.getString(0);
                    String packg = lockedCursor.getString(1);
                    String activity = lockedCursor.getString(2);
                    AppTile lockedApp = new AppTile();
                    lockedApp.title = title;
                    lockedApp.className = activity;
                    lockedApp.packageName = packg;
                    lockedApp.component = packg + "/" + activity;
                    lockedApps.add(lockedApp);
                    lockedCursor.moveToNext();
                }
            }
            lockedCursor.close();

            it = lockedApps.listIterator();

            while (it.hasNext()) {
                AppCache cache = DataStore.getInstance().iconCache;
                if (!cache.packageKeys.contains(((AppTile) it.next()).component)) {
                    it.remove();
                }
            }

            // saveLockedApps appends, so the table is emptied first, as the locked-apps page does.
            Launcher.dataStore.database.execSQL("delete from TAB_LOCKED_APPS");
            Launcher.dataStore.saveLockedApps(lockedApps);
            // Cleared so that later loads skip the cleanup until a new pendingFolder is set.
            data.pendingFolder = null;
        }
        super.onPostExecute(obj);
    }

    public final void onPreExecute() {
        Log.d("LAUNCHER_LOG", "onPreExecute of AsyncGetApps loading apps..");
        System.currentTimeMillis();
        // A fresh list for each run, so a task whose earlier list was nulled on cancel is not
        // reused.
        apps = new ArrayList();
        // Compares the stored icon pack name with "ios_appfilter" to choose how fallback icons are
        // drawn.
        if (LauncherPrefs.INSTANCE.getIconPackXmlName().equals("ios_appfilter")) {
            useBitmapIcons = true;
        } else {
            useBitmapIcons = false;
        }
        useBitmapIcons = true;
        super.onPreExecute();
    }
}
