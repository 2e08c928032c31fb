package menus;

import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.groups.AppGroup;
import app.launcher.AppTile;
import app.launcher.AppUtils;

/**
 * The rows of the long-press card on a hidden app (TileGestureListener): 0 shows the app again,
 * 1 opens its system app info. Either closes the card.
 */
public final class MenuAction implements View.OnClickListener {
    public final AppGroup group;
    public final AppTile tile;
    public final int action;

    public MenuAction(AppGroup group, AppTile tile, int action) {
        this.group = group;
        this.tile = tile;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        group.hideOverlay();
        if (action == 0) {
            for (AppTile app : group.apps) {
                if (app.component != null && app.component.equals(tile.component)) {
                    app.hidden = false;
                }
            }
            tile.hidden = false;
            group.saveHiddenApps();
        } else {
            AppUtils.openAppDetails(Launcher.instance, tile);
        }
    }
}
