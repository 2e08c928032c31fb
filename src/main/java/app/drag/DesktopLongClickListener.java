/*
 * On a long press, vibrates and scales the tiles for editing. It then renders the pressed view
 * into a bitmap with its title blanked and stores that bitmap in SeedBase.dragBitmap. Next, it
 * starts a drag on the launcher base view with the tile, its cell index and the view's screen
 * location. An optional DragListener is told about the pending drag, and the long click is always
 * consumed.
 */
package app.drag;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherBaseView;

import app.ime.DragListener;
import app.ime.TileGridLayout;
import app.ime.TileView;
import app.launcher.AppTile;
import app.launcher.AppUtils;
import app.view.WidgetView;
import database.SeedBase;

/**
 * OnLongClickListener
 * Handles the long click gesture on view
 */
public final class DesktopLongClickListener implements View.OnLongClickListener {
    /*---------- Member variables ----------*/
    public final AppTile dragSource;
    public final DragListener listener;
    /**
     * Passed through unchanged to startDrag, identifying the tile's cell for the drag.
     */
    public final int cellIndex;

    /*---------- Public Methods ----------*/
    public DesktopLongClickListener(AppTile dragSource, int cellIndex, DragListener listener) {
        this.dragSource = dragSource;
        this.cellIndex = cellIndex;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View view) {
        AppUtils.vibrate(view);

        AppTile dragSource = this.dragSource;
        int cellIndex = this.cellIndex;
        // Filled with the view's screen x and y. The same coordinates are passed to startDrag and
        // used to reposition the view.
        int[] location = new int[2];
        TileGridLayout desktopGrid = Launcher.instance.desktopGrid;
        // The top bar and, while a folder is open (animating), every page of its pager are scaled
        // for editing before the drag begins.
        desktopGrid.scaleTilesOnEdit(null);


        if (Launcher.instance.folderView.animating) {
            for (int i = 0; i < Launcher.instance.folderView.getDesktop().getPageViewList().size(); i++) {
                Launcher.instance.folderView.getDesktop().getPageViewList().get(i).scaleTilesOnEdit(null);
            }
        }


        String tmpTitle = null;

        if (view instanceof TileView) {
            ((TileView) view).enterEditState();
        } else if (view instanceof WidgetView) {
            ((WidgetView) view).showEditIcons();
        }
        view.getLocationOnScreen(location);

        // The bitmap matches the view's current size. A view with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Hide the title while drawing the drag image
        if (view instanceof TileView) {
            final TileView tileView = (TileView) view;
            tmpTitle = tileView.getItem().title;
            // The title is a single space only while the view is drawn. The branches below restore
            // it for the same three view types.
            tileView.getItem().title = " ";
        } else if (view instanceof WidgetView) {
            final WidgetView widgetView = (WidgetView) view;
            tmpTitle = widgetView.getItem().title;
            widgetView.getItem().title = " ";
        } else if (view instanceof app.launcher.tile.TileView) {
            app.launcher.tile.TileView tmpTileView = (app.launcher.tile.TileView) view;
            tmpTitle = tmpTileView.getItem().title;
            tmpTileView.getItem().title = " ";
        }

        // The view is laid out at the origin with its current size so it draws into the bitmap
        // from (0,0). It is then moved back to its screen location with setX and setY.
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);

        if (view instanceof TileView) {
            ((TileView) view).getItem().title = tmpTitle;
        } else if (view instanceof WidgetView) {
            ((WidgetView) view).getItem().title = tmpTitle;
        } else if (view instanceof app.launcher.tile.TileView) {
            app.launcher.tile.TileView tempTileView = (app.launcher.tile.TileView) view;
            tempTileView.getItem().title = tmpTitle;
        }

        view.setX(location[0]);
        view.setY(location[1]);

        view.getParent().requestLayout();
        SeedBase.dragBitmap = bitmap;

        // Sets the desktop grid's drop threshold to 10 before the drag begins.
        Launcher.instance.desktopGrid.setDropThreshold(10);
        final LauncherBaseView dragSurfaceView = Launcher.instance.getLauncherBaseView();
        dragSurfaceView.startDrag(view, dragSource, cellIndex, location, false);

        // The listener is optional. When one is present, the view's animation is cleared and the
        // listener receives the tile and view as a pending drag.
        if (listener != null) {
            view.clearAnimation();
            listener.setPendingDrag(dragSource, view);
        }
        return true;
    }
}
