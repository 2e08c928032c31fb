package launcher.ui;

import android.view.View;

import app.recycler.ViewHolderBase;
import app.tiles.TileView;

/**
 * Keeps the TileView that TileAdapter binds AppTile items into.
 */
public final class AppTileHolder extends ViewHolderBase {
    public TileView tileView;

    public AppTileHolder(View itemView) {
        super(itemView);
    }
}
