package views;

import java.util.WeakHashMap;

/**
 * The views' shared static map that the shrunk view helpers read before they touch a view (ViewCompat
 * keeps such a map privately). Reading tags first makes sure the map exists; nothing else is kept here.
 */
public final class ViewTagStore {
    public static final WeakHashMap tags = new WeakHashMap();
}
