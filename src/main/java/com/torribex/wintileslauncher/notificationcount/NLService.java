/*
 * Tracks posted notifications in the internal map, with one entry per notification key and post
 * time. After every change it rebuilds the per-package totals in
 * CoroutineUtilsKt.notificationCounts, then redraws tiles and the app drawer. Posting adds or
 * bumps an entry, while removal drops every entry for the removed notification's package. Both
 * maps are created in onCreate, and the callbacks need internal to exist before they run.
 */
package com.torribex.wintileslauncher.notificationcount;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.torribex.wintileslauncher.Launcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.drawer.AppDrawer;

import app.launcher.CoroutineUtilsKt;
import app.launcher.WidgetCollector;

import app.tiles.Tile;

/**
 * Counts notifications for each package and pushes the totals into CoroutineUtilsKt.notificationCounts,
 * which the tiles read when refreshed.
 */
public class NLService extends NotificationListenerService {
    public HashMap<String, Integer> internal;

    /**
     * Does nothing unless Launcher.instance and its clearDesktopCache() result are both non-null;
     * null tiles, a null drawer or a null search adapter are skipped.
     */
    public static void refreshTiles() {
        if (Launcher.instance != null && Launcher.instance.clearDesktopCache() != null) {
            WidgetCollector controller = Launcher.instance.clearDesktopCache();
            if (controller.appIcons != null) {
                for (final Tile t : controller.appIcons) {
                    if (t != null) {
                        t.refreshCell();
                    }
                }
            }
            AppDrawer back = controller.appDrawer;
            if (back != null) {
                back.refreshVisibleItems();
                if (back.searchAdapter != null) {
                    back.searchAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void updateCounts() {
        // Totals are rebuilt from scratch on each call, so a package with no remaining entries
        // drops out of the map.
        CoroutineUtilsKt.notificationCounts.clear();
        for (Map.Entry<String, Integer> entry : internal.entrySet()) {
            String pkg = entry.getKey();
            // Part 1 of the stored key is the package name.
            String[] pkgParts = pkg.split("\\|");
            pkg = pkgParts[1];
            // The first entry for a package supplies its own count, and each later entry adds
            // exactly one. For example, two entries for the same package with values 1 and 1 give
            // a total of 2.
            if (CoroutineUtilsKt.notificationCounts != null && CoroutineUtilsKt.notificationCounts.get(pkg) != null) {
                int intialCount = CoroutineUtilsKt.notificationCounts.get(pkg);
                intialCount++;
                CoroutineUtilsKt.notificationCounts.put(pkg, intialCount);
            } else {
                CoroutineUtilsKt.notificationCounts.put(pkg, entry.getValue());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        internal = new HashMap<>();
        CoroutineUtilsKt.notificationCounts = new HashMap<>();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        if (sbn.isOngoing()) {
            return;
        }
        int flags = sbn.getNotification().flags;
        if ((flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        String pkg;
        // Appending the post time gives a re-post of the same notification at a new time its own
        // entry, so it counts again: posts at two times give the package a total of 2.
        pkg = sbn.getKey() + "|" + sbn.getPostTime();
        if (internal != null && internal.get(pkg) != null) {
            int currentcount = internal.get(pkg);
            currentcount += 1;

            internal.put(pkg, currentcount);
        } else {
            internal.put(pkg, 1);
        }
        updateCounts();

        pkg = sbn.getPackageName();

        refreshTiles();
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        if (sbn.isOngoing()) return;

        String packageName = sbn.getPackageName();
        // Matches are gathered first and removed afterwards, because removing entries while
        // iterating entrySet would throw ConcurrentModificationException.
        HashSet<String> toDelete = new HashSet<>();
        for (Map.Entry<String, Integer> entry : internal.entrySet()) {
            String key = entry.getKey();
            String[] keyParts = key.split("\\|");
            key = keyParts[1];
            if (packageName.equalsIgnoreCase(key)) {
                toDelete.add(entry.getKey());
            }
        }
        for (String key : toDelete) {
            internal.remove(key);
        }
        updateCounts();

        packageName = sbn.getPackageName();

        refreshTiles();
    }
}
