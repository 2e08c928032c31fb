package app.ime;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.launcher.DataStore;

/**
 * Loads a tile's icons off the UI thread. Mode 0 loads the icons of a group's children for
 * subIcons; mode 1 loads a single app's icon for badgeIcon and keeps it in the icon cache. The
 * result is handed back to the UI thread (mode 2) where the tile takes it and redraws.
 */
public final class TileIconLoader implements Runnable {
    public final TileView tileView;
    public final int mode;
    public final boolean paletteIcon;
    public ArrayList icons;

    public TileIconLoader(TileView tileView, int mode, boolean paletteIcon) {
        this.tileView = tileView;
        this.mode = mode;
        this.paletteIcon = paletteIcon;
    }

    @Override
    public void run() {
        Context context = tileView.getContext();
        AppTile item = tileView.item;
        switch (mode) {
            case 0: {
                TileIconLoader result = new TileIconLoader(tileView, 2, paletteIcon);
                result.icons = new ArrayList();
                for (Object child : new ArrayList(item.children)) {
                    result.icons.add(child == null ? null : AppUtils.getAppIcon(context, (AppTile) child, paletteIcon));
                }
                tileView.post(result);
                return;
            }
            case 1: {
                TileIconLoader result = new TileIconLoader(tileView, 3, paletteIcon);
                result.icons = new ArrayList();
                result.icons.add(AppUtils.getAppIcon(context, item, paletteIcon));
                tileView.post(result);
                return;
            }
            case 2:
                tileView.subIcons.clear();
                tileView.subIcons.addAll(icons);
                tileView.invalidate();
                return;
            default: {
                Drawable icon = (Drawable) icons.get(0);
                if (icon != null && item.component != null) {
                    DataStore.getInstance().iconCache.icons.put(item.component, icon);
                }
                tileView.badgeIcon = icon;
                tileView.invalidate();
            }
        }
    }
}
