package launcher.ui;

import android.view.View;

import app.recycler.ViewHolderBase;

/**
 * Keeps the AppTileView that TileAdapter binds AppTile items into.
 */
public final class AppTileHolder extends ViewHolderBase {
    public AppTileView tileView;

    public AppTileHolder(View itemView) {
        super(itemView);
    }
}
