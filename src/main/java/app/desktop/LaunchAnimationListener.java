/*
 * Finishes the folder close animation that FolderView.animateOpen starts.
 */
package app.desktop;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.torribex.wintileslauncher.Launcher;

import app.ime.CellView;
import app.ime.TileView;

public final class LaunchAnimationListener implements Animation.AnimationListener {

    public final ImageView imageView;
    public final View targetView;
    public final FolderView folderView;

    public LaunchAnimationListener(
            final ImageView imageView,
            final CellView targetView,
            final FolderView folderView
    ) {
        this.imageView = imageView;
        this.targetView = targetView;
        this.folderView = folderView;
    }

    /**
     * At the end, a TileView target takes the launcher folder's item, title and icons again. Then
     * the tile is shown and the folder is hidden.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        if (targetView instanceof TileView) {
            TileView tile = (TileView) targetView;
            tile.setItem(Launcher.instance.folderView.getItem());
            tile.setLabel(Launcher.instance.folderView.getItem().title);
            tile.updateIcons();
            targetView.invalidate();
        }

        targetView.setVisibility(View.VISIBLE);
        folderView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    /**
     * At the start, the launcher base background and the folder's icon image are cleared.
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        Launcher.instance.getLauncherBaseView().setBackground(null);
        imageView.setImageDrawable(null);
    }
}
