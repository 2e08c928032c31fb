package anim;

import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.desktop.DesktopPager;
import app.ime.CellLayoutParams;
import app.ime.TileGridLayout;
import app.launcher.AppTile;
import app.launcher.LauncherActions;

/**
 * Runs when a removed tile has shrunk out of sight. Mode 13 is the desktop grid (DragInfo): the
 * tile's cells are freed, its view removed, its row deleted and the desktop saved. Mode 14 is an
 * open folder (DesktopPager): the view leaves its page, its row is deleted and the folder's items
 * are saved.
 */
public final class EndActionRunnable implements Runnable {

    public final Object owner;
    public final View view;
    public final AppTile item;
    public final int mode;

    public EndActionRunnable(Object owner, View view, AppTile item, int mode) {
        this.owner = owner;
        this.view = view;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 13) {
            TileGridLayout grid = (TileGridLayout) owner;
            if (view.getParent() != null && grid.equals(view.getParent())) {
                grid.markCells(false, (CellLayoutParams) view.getLayoutParams());
                grid.removeView(view);
                Launcher.dataStore.deleteItem(item, true);
                LauncherActions.saveDesktopState();
            }
        } else {
            if (view.getParent() instanceof TileGridLayout) {
                TileGridLayout page = (TileGridLayout) view.getParent();
                page.markCells(false, (CellLayoutParams) view.getLayoutParams());
                page.removeView(view);
            }
            Launcher.dataStore.deleteItem(item, true);
            LauncherActions.saveFolderItems((DesktopPager) owner);
        }
    }
}
