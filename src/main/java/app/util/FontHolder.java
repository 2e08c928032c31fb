package app.util;

import app.launcher.AppTile;

import java.util.Comparator;

/**
 * The launcher's shared holder object (AppUtils.instance). As a comparator of kind 3 it orders
 * apps by title, ignoring case; LoadAppsTask sorts the app list with it.
 */
public final class FontHolder implements Comparator<AppTile> {
    public final Object owner;
    public final int kind;

    public FontHolder() {
        this(null, 0);
    }

    public FontHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(AppTile first, AppTile second) {
        return String.valueOf(first.title).compareToIgnoreCase(String.valueOf(second.title));
    }
}
