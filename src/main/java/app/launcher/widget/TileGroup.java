/*
 * Holds a titled group of tiles and answers Back by sending the launcher back. addItem creates
 * desktop tiles of type 6, coloured with the theme colour, and appends them to tiles. The
 * constructor creates only entries, so tiles must be assigned before addItem is called.
 */
package app.launcher.widget;

import android.widget.LinearLayout;

import com.torribex.wintileslauncher.Launcher;

import java.util.ArrayList;

import app.launcher.AppTile;
import app.launcher.PanelType;

import app.navigation.BackHandler;

/**
 * Class for grouping launcher tile
 */
public final class TileGroup implements BackHandler {
    public String title;
    public String subtitle;
    public Launcher launcher;
    public LinearLayout layout;
    public ArrayList tiles;
    public final ArrayList entries;
    public int width;
    public int height;

    public TileGroup() {
        entries = new ArrayList();
    }

    /**
     * The label holds the theme colour, and TileView uses it as the tile's fill colour. order and
     * the spans are stored exactly as given.
     */
    public final void addItem(int wide, int tall, String name, int order) {
        AppTile currentView = new AppTile();
        currentView.spanX = wide;
        currentView.spanY = tall;
        currentView.order = order;
        currentView.title = name;
        currentView.type = 6;
        currentView.owner = PanelType.Desktop;
        currentView.label = Launcher.instance.getThemeColor();
        tiles.add(currentView);
    }

    @Override
    public final boolean dismiss() {
        // Always returns false and changes nothing.
        return false;
    }

    @Override
    public final boolean handleBack() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.navigateBack();
        return true;
    }

    /**
     * The page's back arrow does what Back does.
     */
    public final void handleClick() {
        handleBack();
    }
}
