package app.ui;

import app.alphaindex.ItemClickListener;
import app.grid.GridColumnChangeListener;

/**
 * A listener handed out under several kinds: 27 is the click listener of the drawer's letter
 * sections, 28 the column listener of the all-apps grid picker, and a controller whose host is a
 * LauncherHolder, set as AppCache.pendingFolder, asks the next app load to remove the tiles of
 * uninstalled apps. Taps and column changes are handled by BaseTouchListener, so the views only
 * keep the listener.
 */
public final class MenuController implements ItemClickListener, GridColumnChangeListener {
    public final Object host;
    public final int kind;

    public MenuController(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
