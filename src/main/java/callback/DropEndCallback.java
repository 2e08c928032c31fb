package callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherBaseView;

import app.ime.CellView;
import app.ime.TileGridLayout;
import app.ime.TileView;
import app.launcher.LauncherActions;
import app.launcher.PanelType;
import app.view.WidgetView;

/**
 * End of the place animation started by TileGridLayout.dropTile: the dropped view joins the grid
 * where the animation ended, the panel is saved, and the view is shown selected in edit mode, as
 * dropTile does at once when the grid has no cell rects yet.
 */
public final class DropEndCallback extends AnimatorListenerAdapter {
    public final TileGridLayout grid;
    public final CellView cell;
    public final PanelType panelType;

    public DropEndCallback(TileGridLayout grid, CellView cell, PanelType panelType) {
        this.grid = grid;
        this.cell = cell;
        this.panelType = panelType;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LauncherBaseView baseView = Launcher.instance.getLauncherBaseView();
        baseView.setPlaceViewAnimationRunning(false);
        grid.addView(cell);
        if (PanelType.Group.equals(panelType)) {
            LauncherActions.saveFolderItems(Launcher.instance.folderView.getDesktop());
        } else {
            LauncherActions.saveDesktopState();
        }
        grid.scaleOtherTiles(null);
        baseView.setDragView(cell);
        Launcher.instance.desktopGrid.bindDragView(cell);
        if (cell instanceof TileView) {
            ((TileView) cell).enterEditState();
        } else if (cell instanceof WidgetView) {
            ((WidgetView) cell).showEditIcons();
        }
        baseView.overlay.invalidate();
    }
}
