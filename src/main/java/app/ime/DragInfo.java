/*
 * Lays out desktop tiles on a cell grid and keeps the grid's occupancy table, row count and pixel
 * height in step as tiles are added, dragged, pushed down, compacted or removed. A drag hands its
 * tile over through setPendingDrag, which detaches the view and clears its cells. resolveOverlaps
 * later re-adds it, moves tiles that overlap to a free spot, and passes tiles with no free spot to
 * relocateItems, which grows the grid by ten rows at a time. Row changes go through expandRows,
 * which only grows, and recountRows, which fits the grid to the lowest tile; both rebuild
 * occupancy. Two exporters read Launcher.instance.desktopGrid and turn its tiles into SQL value
 * tuples or into generated Java source for a theme.
 */
package app.ime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import anim.EndActionRunnable;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.launcher.PanelType;
import app.ui.ClickDispatcher;
import app.view.WidgetView;
import database.SeedBase;
import compare.ItemComparator;
import types.ItemTypes;

/**
 * As a DragListener the grid receives the tile picked up for a drag; pendingItem and pendingView
 * hold it until resolveOverlaps or bindDragView ends the drag.
 */
public final class DragInfo extends TileGridLayout implements DragListener {

    public int dragMode;

    /**
     * Delay in milliseconds before overlapFixTask runs once scheduleOverlapFix posts it; a new
     * post within this window cancels the earlier one.
     */
    public final long overlapFixDelay;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this view.
     */
    public final Handler handler;
    /**
     * requestedSpan and lastRequestedSpan both start at 8. moveDirection only takes effect through
     * scheduleOverlapFix.
     */
    public int requestedSpan, moveDirection, lastRequestedSpan;
    /**
     * One shared runnable, so cancelOverlapFix can remove a pending post by identity before
     * scheduleOverlapFix posts it again.
     */
    public final androidx.activity.MultiTaskRunnable overlapFixTask;
    /**
     * occupiedColumns is passed unchanged to each setGridSize call here, while occupiedRows is
     * recomputed from the lowest tile bottom and sets both the grid rows and the pixel height.
     */
    public int occupiedColumns, occupiedRows, columnHint, rowHint;

    /**
     * (-1, -1) lies outside the grid, whose cells start at column 0 and row 0.
     */
    public final Point lastDownCell = new Point(-1, -1);
    public final Point lastHoverCell = new Point(-1, -1);
    public final Point lastDropCell = new Point(-1, -1);
    /**
     * Pixel padding added to rows times Launcher.instance.itemHeight whenever the height is
     * recomputed; for example 5 rows of 100 px with 20 px top and 30 px bottom give 550 px.
     */
    public int topPadding;
    public int bottomPadding;
    public int spareSpan;
    /** Set by the long-click that starts a drag (DesktopLongClickListener). */
    public int dropThreshold;
    public CellView selectedItemView;
    /**
     * Tile and view of the drag in progress, set by setPendingDrag; if the view was a child of
     * this grid it has been detached, and resolveOverlaps adds it back.
     */
    public AppTile pendingItem;
    public View pendingView;
    ///////////////////////////////////
    //   DragInfo Design Methods
    ///////////////////////////////////

    public DragInfo(Context context) {
        super(context);

        overlapFixDelay = 200;
        dragMode = 1;
        handler = new Handler();
        requestedSpan = 8;
        lastRequestedSpan = 8;

        overlapFixTask = new androidx.activity.MultiTaskRunnable(this, 14);

        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);

        new RectF();
        new Paint();

        final int halfSpacing = Launcher.instance.iconSpacing / 2;

        setOnClickListener(new ClickDispatcher(this, 4));
        setOnLongClickListener(new EditModeLongClickListener(this, 0));
    }

    ///////////////////////////////////
    //  UI Management Methods
    ///////////////////////////////////

    public final void addItemAtEnd(AppTile item){

        // Finds the lowest bottom edge among tile views so the new item can start on the first
        // free row below all of them.
        int endY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CellView) {
                AppTile vi = ((CellView) v).getItem();

                int chBottom = vi.y + vi.spanY;
                if (chBottom > endY) endY = chBottom;
            }
        }
        // Rows grow to fit the item exactly; for example tiles ending at row 6 and an item with
        // spanY 2 give 8 rows, and the item is placed at (0, 6).
        occupiedRows = endY + item.spanY;
        layoutHeight = occupiedRows * Launcher.instance.itemHeight +
                (topPadding + bottomPadding);
        getLayoutParams().height = layoutHeight;
        int screenWidth = Launcher.instance.screenWidth;
        // Resizing first makes the rows from endY down exist before the item at row endY is added.
        setGridSize(occupiedColumns, occupiedRows);
        rebuildOccupancy();

        item.x = 0;
        item.y = endY;
        addItemView(0, item);

        // Scrolls the home scroller to its bottom so the appended tile is in view.
        Launcher.instance.homeScroll.fullScroll(View.FOCUS_DOWN);
    }

    public final boolean addItemView(int index, AppTile item) {
        // Tags the item as a desktop item before its view is built.
        item.owner = PanelType.Desktop;

        View v = SeedBase.createItemView(getContext(), this, 1, item, false);
        // When SeedBase builds no view nothing is added and false tells the caller.
        if (v == null) return false;
        // The cell position and span come from the item, so callers set item.x and item.y first,
        // as relocateItems and addItemAtEnd do.
        CellLayoutParams lp = new CellLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, item.x, item.y, item.spanX, item.spanY);

        v.setLayoutParams(lp);

        addView(v);
        return true;
    }

    public final void expandRows(int expandBy) {
        int endY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CellView) {

                AppTile item = ((CellView) v).getItem();

                int chBottom = item.y + item.spanY;
                if (chBottom > endY) endY = chBottom;
            }
        }
        // The target is measured from the lowest tile, not from the current row count, and is
        // applied only when larger; e.g. tiles ending at row 6 with expandBy 2 and 10 current rows
        // leave 10 rows.
        endY += expandBy;
        if (endY > occupiedRows) {
            occupiedRows = endY;
            layoutHeight = occupiedRows * Launcher.instance.itemHeight +
                    (topPadding + bottomPadding);
            getLayoutParams().height = layoutHeight;
            int screenWidth = Launcher.instance.screenWidth;
            setGridSize(occupiedColumns, occupiedRows);
        }
        // Occupancy is rebuilt even when the size is unchanged.
        rebuildOccupancy();
    }

    /**
     * Drops a post of overlapFixTask that has not run yet; a task already running is not affected.
     */
    public final void cancelOverlapFix() {
        if (handler != null && overlapFixTask != null) {
            handler.removeCallbacks(overlapFixTask);
        }
    }

    public final void relocateItems(ArrayList oveLapTiles) {
        ArrayList<AppTile> unPositionedTiles = new ArrayList<>();

        for (int i = 0; i < oveLapTiles.size(); i++) {
            int spanX = ((AppTile) oveLapTiles.get(i)).spanX;
            int spanY = ((AppTile) oveLapTiles.get(i)).spanY;

            // Tiles wider or taller than the grid are collected with the placed ones, so they
            // leave the list without ever getting a view.
            if (spanX <= cellSpanH && spanY <= cellSpanV) {
                int[] emptyCell = findEmptySpot(((AppTile)oveLapTiles.get(i)).spanX,
                        ((AppTile)oveLapTiles.get(i)).spanY);

                if (emptyCell[0] != -1 && emptyCell[1] != -1) {
                    AppTile vi = (AppTile) oveLapTiles.get(i);
                    unPositionedTiles.add(vi);
                    vi.x = emptyCell[0];
                    vi.y = emptyCell[1];
                    addItemView(0, vi);
                    // At most one tile is placed per call; the rest wait for the recursive call
                    // below.
                    break;
                }
            } else {
                unPositionedTiles.add((AppTile) oveLapTiles.get(i));
            }
        }
        // The list passed in is changed in place: placed and oversize tiles are removed from it.
        for (int i = 0; i < unPositionedTiles.size(); i++) {
            oveLapTiles.remove(unPositionedTiles.get(i));
        }
        // Leftover tiles cause ten more rows and another pass, so placing three tiles takes three
        // calls and two ten-row growths when a spot is found each time.
        if (oveLapTiles.size() > 0) {
            expandRows(10);
            relocateItems(oveLapTiles);
        }
    }

    public final void scheduleOverlapFix() {
        // Acts only when moveDirection changed since the last request; the same value again leaves
        // a pending post alone.
        if (!ItemTypes.equal(moveDirection, lastRequestedSpan)) {
            requestedSpan = moveDirection;
            // Cancelling before posting restarts the delay, so a run of changes less than
            // overlapFixDelay apart ends in a single run after the last one.
            cancelOverlapFix();
            handler.postDelayed(overlapFixTask, overlapFixDelay);
            lastRequestedSpan = moveDirection;
        }
    }

    public final void compactItems() {

        // Scans rows from the top; each empty row pulls all tiles found below it upward by the
        // distance to the nearest one, closing the gap.
        ArrayList<View> views = new ArrayList<>();
        for (int y = 0; y < getCellSpanV(); y++) {
            int spanH = getCellSpanH();
            if (spanH <= cellSpanH && y + 1 <= cellSpanV) {
                // rows that still hold a tile are left as they are
                int occupiedCount = 0;
                for (int x = 0; x < spanH; x++) {
                    for (int row = y; row < y + 1; row++) {
                        if (x >= 0 && row >= 0 && occupied[x][row]) {
                            occupiedCount++;
                        }
                    }
                }
                if (occupiedCount != 0) {
                    continue;
                }
            }
            // Collects the views that findViewAtOrigin returns for the rows below y, each view
            // once.
            for (int i = y + 1; i < getCellSpanV(); i++) {

                for (int x = 0; x < getCellSpanH(); x++) {
                    View v = findViewAtOrigin(x, i);

                    if (v != null) {
                        if (!views.contains(v)) views.add(v);
                    }
                }
            }
            Collections.sort(views, new ItemComparator(20));
            // Starts at 100 so the first tile's gap replaces it; e.g. an empty row 3 with tiles
            // starting at rows 5 and 7 gives 2, moving them to rows 3 and 5. With no tiles below,
            // the loop that follows does nothing.
            int minimumY = 100;
            for (View v : views) {
                CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
                if (minimumY > lp.cellY - y) {
                    minimumY = lp.cellY - y;
                }
            }
            for (View v : views) {
                CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
                // Clearing before the shift and marking after keeps the occupied table matching
                // the new cellY.
                markCells(false, lp);
                lp.cellY -= minimumY;
                markCells(true, lp);
                TileGridLayout.setTagCell(v, lp.cellX, lp.cellY);

                // Position is set in pixels so the tile moves at once; requestLayout then lays it
                // out from its params.
                v.setX(lp.cellX * cellWidth);
                v.setY(lp.cellY * cellHeight);
                requestLayout();
            }

            // Cleared so the next empty row starts a new set.
            views.clear();
        }

        int endY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
            int chBottom = lp.cellY + lp.cellSpanY;
            if (endY < chBottom) endY = chBottom;
        }
        // Rows are then trimmed to the lowest tile and occupancy is rebuilt.
        recountRows();

        LauncherActions.insertWidgetRows(this);
    }

    public final void recountRows() {
        int endY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CellView) {

                CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
                int chBottom = lp.cellY + lp.cellSpanY;
                if (endY < chBottom) endY = chBottom;
            }
        }
        // Sets rows to exactly the lowest bottom, so it shrinks as well as grows; with no tile
        // views the grid has 0 rows and its height is the padding alone.
        occupiedRows = endY;
        layoutHeight = occupiedRows * Launcher.instance.itemHeight +
                (topPadding + bottomPadding);
        getLayoutParams().height = layoutHeight;
        int screenWidth = Launcher.instance.screenWidth;
        setGridSize(occupiedColumns, occupiedRows);
        rebuildOccupancy();
    }

    public final void removeItemAnimated(View v, AppTile item) {
        //animating deletion of the item.
        if (v != null) {

            // A non-null view shrinks to nothing over 100 ms; the work after the animation is in
            // EndActionRunnable, which receives this grid, the view and the item.
            v.animate().setDuration(100).scaleX(0F).scaleY(0F)
                    .withEndAction(new EndActionRunnable(this, v, item, 13));
        } else {
            if (v != null && v.getParent() != null && equals(v.getParent())) {

                CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
                markCells(false, lp);
                removeView(v);

                Launcher.dataStore.deleteItem(item, true);

                LauncherActions.saveDesktopState();
            }
        }
    }

    ///////////////////////////////////
    //   View Interaction Methods
    ///////////////////////////////////

    @Override
    public final void setPendingDrag(AppTile item, View view) {
        pendingView = view;
        pendingItem = item;

        // Only a child of this grid is detached; its cells are cleared first so other tiles can
        // take its space while it is dragged.
        if (equals(pendingView.getParent())) {
            // Mark cleared
            CellLayoutParams lp = (CellLayoutParams) pendingView.getLayoutParams();
            markCells(false, lp);
            removeView(view);
        }
    }

    public final void resolveOverlaps() {
        // Put the pending view back before checking for overlaps.
        if (pendingView != null && pendingItem != null) {
            addView(pendingView);
            // Clearing both marks the drag as finished, so a later call does not add the view a
            // second time.
            pendingView = null;
            pendingItem = null;
        }

        // Tiles return to normal scale for the check; scaleOtherTiles(null) at the end rescales
        // them.
        resetTileScales();
        // fixedItem holds views that found no free spot, to be removed; itemsOverLap holds their
        // tiles, to be placed again by relocateItems.
        ArrayList<CellView> fixedItem = null;
        ArrayList<AppTile> itemsOverLap = null;
        Log.d("Jordan_overlap_fix", "Begin overlap code");
        for(int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);

            CellLayoutParams lp = (CellLayoutParams) v.getLayoutParams();
            int endRow = lp.cellY + lp.cellSpanY;
            int endColumn = lp.cellX + lp.cellSpanX;

            // Only tiles that lie fully inside the grid are checked.
            if (endColumn <= cellSpanH && endRow <= cellSpanV) {
                breakHere:
                for(int y = lp.cellY; y < endRow; y++) {
                    for (int x = lp.cellX; x < endColumn; x++) {
                        if (x >= 0 && y >= 0 &&
                                occupied[x][y]) {

                            View ch = findViewAtCell(x, y);
                            // A cell counts as an overlap only when the view found there is a
                            // different view.
                            if (ch != null && ch != v) {
                                CellView cellView = (CellView) v;
                                Log.d("Jordan_overlap_fix", cellView.getItem().title + " is overlapping. xSpan:" + cellView.getItem().spanX + " and ySpan:" + cellView.getItem().spanY);

                                // Gathers this view plus every view found over its cells, each
                                // once.
                                ArrayList<View> overlapingViews = new ArrayList<>();

                                int startRow = lp.cellY, startColumn = lp.cellX;
                                int endRow_ = startRow + lp.cellSpanY;
                                int endColumn_ = startColumn + lp.cellSpanX;

                                if (endColumn_ <= cellSpanH && endRow_ <= cellSpanV) {
                                    overlapingViews.add(v);

                                    for(int y_ = startRow; y_ < endRow_; y_++) {
                                        for (int x_ = startColumn; x_ < endColumn_; x_++) {
                                            if (x_ >= 0 && y_ >= 0 &&
                                                    occupied[x_][y_]) {
                                                View v_ = findViewAtCell(x_, y_);
                                                if (v_ != null && !overlapingViews.contains(v_)) {
                                                    overlapingViews.add(v_);
                                                }
                                            }
                                        }
                                    }
                                }

                                // List.sort is stable, so the second comparator sets the order and
                                // the first only breaks its ties; the first view in the result
                                // keeps its place.
                                overlapingViews.sort(new ItemComparator(9));
                                overlapingViews.sort(new ItemComparator(13));

                                CellLayoutParams lp_ = ((CellLayoutParams) overlapingViews.get(0).getLayoutParams());

                                // Every other view in the group is moved to a free spot or set
                                // aside.
                                for (int j = 1; j < overlapingViews.size(); j++) {
                                    if (overlapingViews.get(j) instanceof CellView) {
                                        CellView cellView_ = (CellView) overlapingViews.get(j);
                                        Log.d("Jordan_overlap_fix", cellView_.getItem().title + " is overlapping. xSpan:" + cellView_.getItem().spanX + " and ySpan:" + cellView_.getItem().spanY);

                                        CellLayoutParams cellLayoutParamsJ = (CellLayoutParams) cellView_.getLayoutParams();
                                        int[] emptyCell = findEmptySpot(cellLayoutParamsJ.cellSpanX, cellLayoutParamsJ.cellSpanY);
                                        if (emptyCell[0] != -1 && emptyCell[1] != -1) {
                                            AppTile item_ = cellView_.getItem();
                                            item_.x = emptyCell[0];
                                            item_.y = emptyCell[1];

                                            // Clearing the moved view's old cells also clears
                                            // cells it shared with the kept view, so the kept view
                                            // is marked again.
                                            markCells(false, cellLayoutParamsJ);
                                            cellLayoutParamsJ.cellX = item_.x;
                                            cellLayoutParamsJ.cellY = item_.y;
                                            markCells(true, cellLayoutParamsJ);
                                            markCells(true, lp_);
                                        } else {
                                            // No free spot: the tile keeps its old position and
                                            // span in the model, its cells are freed, and it goes
                                            // to relocation.
                                            if (itemsOverLap == null) itemsOverLap = new ArrayList<>();
                                            if (fixedItem == null) fixedItem = new ArrayList<>();
                                            AppTile item_ = cellView_.getItem();
                                            item_.x = cellLayoutParamsJ.cellX;
                                            item_.y = cellLayoutParamsJ.cellY;
                                            item_.spanX = cellLayoutParamsJ.cellSpanX;
                                            item_.spanY = cellLayoutParamsJ.cellSpanY;
                                            markCells(false, cellLayoutParamsJ);
                                            markCells(true, lp_);
                                            itemsOverLap.add(item_);
                                            fixedItem.add(cellView_);
                                        }
                                    }
                                }
                                // Once one overlap is handled, the scan moves on to the next
                                // child.
                                break breakHere;
                            }
                        }
                    }
                }
            }
        }

        // Views set aside are detached after the child loop, since removing them inside it would
        // shift the indexes it walks; relocateItems builds new views for their tiles.
        if (fixedItem != null) {
            for (CellView cellView : fixedItem) {
                for (int i = 0; i < getChildCount(); i++) {
                    if (cellView == getChildAt(i)) {
                        removeView(getChildAt(i));
                    }
                }
            }
        }

        requestLayout();

        if (itemsOverLap != null && itemsOverLap.size() > 0) {
            relocateItems(itemsOverLap);
        }
        scaleOtherTiles(null);
    }

    public final void setItemBounds(AppTile vi, CellLayoutParams cellLayoutParamsI, int x, int y, int spanX, int spanY) {
        // Clears the old cells before the bounds change and marks the new ones after, so the tile
        // and its params hold the same bounds and occupancy follows.
        markCells(false, cellLayoutParamsI);
        vi.x = x;
        vi.y = y;
        vi.spanX = spanX;
        vi.spanY = spanY;
        cellLayoutParamsI.cellX = x;
        cellLayoutParamsI.cellY = y;
        cellLayoutParamsI.cellSpanX = spanX;
        cellLayoutParamsI.cellSpanY = spanY;
        markCells(true, cellLayoutParamsI);
    }

    public final void pushDownItems(CellView cellView, CellLayoutParams cellLayoutParams) {
        int startRow = cellLayoutParams.cellY;
        // endRow works out to getCellSpanV(), so the scan covers every row from the tile's row
        // down, across all columns.
        int endRow = startRow + (getCellSpanV() - cellLayoutParams.cellY);
        int startColumn = 0;
        int endColumn = getCellSpanH();

        ArrayList<CellView> lowerCells = new ArrayList<>();

        if (endColumn <= cellSpanH && endRow <= cellSpanV) {
            for (int y = startRow; y < endRow; y++) {
                for (int x = startColumn; x < endColumn; x++) {
                    if (x >= 0 && y >= 0 &&
                            occupied[x][y]) {
                        View v = findViewAtCell(x, y);
                        // Each other tile view with a cell in that area is collected once,
                        // including tiles that start above and reach into the tile's row.
                        if (v != null && v instanceof CellView && !lowerCells.contains(v) && v != cellView) {
                            lowerCells.add((CellView) v);
                        }
                    }
                }
            }
        }

        // 1000 means no tile was found.
        int highestY = 1000;
        for (CellView vi : lowerCells) {
            if (highestY > vi.getItem().y) {
                highestY = vi.getItem().y;
            }
        }

        // Tiles move down 2 rows, plus how far the highest of them starts above the tile; e.g. a
        // tile at row 4 and a neighbour starting at row 3 give 3, so the neighbour lands at row 6.
        int expandBy = 2;
        if (highestY != 1000 && highestY < cellLayoutParams.cellY) {
            expandBy = expandBy + (cellLayoutParams.cellY - highestY);
        }

        //because we are pushing down, we need to extend row count
        expandRows(expandBy);

        lowerCells.sort(new ItemComparator(5));

        // Each shift clears and re-marks cells and copies the new row into the tile's model.
        for (CellView vi : lowerCells) {
            CellLayoutParams cellLayoutParamsI = (CellLayoutParams) vi.getLayoutParams();
            markCells(false, cellLayoutParamsI);
            cellLayoutParamsI.cellY += expandBy;
            markCells(true, cellLayoutParamsI);
            vi.getItem().y = cellLayoutParamsI.cellY;
        }
    }

    /**
     * Builds SQL VALUES tuples from Launcher.desktopGrid rather than from this instance. Field order
     * matches the insert column list written by getExportTheme: id, type, label, x, y, data, page
     * index, location, state, bg color. Returns an empty string when there are no matching
     * children.
     */
    public String getAllViewsOnWidgetDragViewInsSt() {
        // itemId only decides whether a comma goes before a tuple; it is not written out.
        int itemId = 1;
        StringBuilder insertQuery = new StringBuilder();
        DragInfo widgetDragViewInstance = Launcher.instance.desktopGrid;
        widgetDragViewInstance.rebuildOccupancy();

        for (int i = 0; i < widgetDragViewInstance.getChildCount(); i++) {

            // Only tile and widget views are exported; other children are skipped.
            if (widgetDragViewInstance.getChildAt(i) instanceof TileView ||
                    widgetDragViewInstance.getChildAt(i) instanceof WidgetView ||
                    widgetDragViewInstance.getChildAt(i) instanceof app.launcher.tile.TileView) {

                AppTile vi = (AppTile) widgetDragViewInstance.getChildAt(i).getTag();

                if (itemId > 1) insertQuery.append(", ");
                insertQuery.append("(\"");
                // Every export gets a fresh random id, stored back on the tile so later updates by
                // id (a folder's label and children) find its row.
                vi.uniqueId = UUID.randomUUID().toString();
                insertQuery.append(vi.uniqueId);
                insertQuery.append("\", \"");
                insertQuery.append(ItemFactory.typeName(vi.type));
                insertQuery.append("\", \"");
                // Double quotes in the title are doubled, which is how SQL escapes them inside a
                // quoted string.
                insertQuery.append(String.valueOf(vi.title).replace("\"", "\"\""));    //label
                insertQuery.append("\", ");
                insertQuery.append(vi.x);						     //x
                insertQuery.append(", ");
                insertQuery.append(vi.y);						     //y
                insertQuery.append(",");
                boolean hasInnerItems = false;
                // The data field depends on the type ordinal; e.g. a 2 by 2 tile of ordinal 0
                // gives 2#2# followed by its component.
                switch (ItemTypes.ordinal(vi.type)) {
                    case 0:
                        insertQuery.append("\"");
                        insertQuery.append(vi.spanX + "#" + (vi.spanY) + "#" + (vi.component));
                        insertQuery.append("\", ");
                        break;
                    case 1:
                    case 6:
                        insertQuery.append("\"");
                        insertQuery.append(vi.spanX + "#" + (vi.spanY) + "#" + (vi.component));
                        insertQuery.append("\", ");
                        break;
                    case 2:
                        // Each child gets a fresh id here, and the folder's data lists these ids
                        // after its spans.
                        String folderInnerItems = "";
                        for (int j = 0; j < vi.children.size(); j++) {
                            if (vi.children.get(j) != null) {
                                vi.children.get(j).uniqueId = UUID.randomUUID().toString();
                                folderInnerItems = ItemFactory.concat(androidx.activity.result.ArithmeticStringHelpers.newBuilder(folderInnerItems), ((AppTile) vi.children.get(j)).uniqueId, "#");
                            }
                        }
                        insertQuery.append("\"");
                        insertQuery.append((vi.spanX + "#" + (vi.spanY) + "#" + (folderInnerItems)));
                        insertQuery.append("\", ");
                        hasInnerItems = true;
                        break;
                    case 3:
                        insertQuery.append("\"\", ");
                        break;
                    case 4:
                        insertQuery.append("\"");
                        insertQuery.append(vi.row + "#" + (vi.spanX) + "#" + (vi.spanY));
                        insertQuery.append("\", ");
                        break;
                    case 5:
                        insertQuery.append("\"");
                        insertQuery.append(vi.spanX + "#" + (vi.spanY) + "#" + (vi.order));
                        insertQuery.append("\", ");
                        break;
                }

                // Page index is always 0 and state comes from ItemFactory.stateName(2); the last
                // field is the tile's label.
                insertQuery.append("0, \"");
                insertQuery.append(PanelType.Desktop);
                insertQuery.append("\", \"");
                insertQuery.append(ItemFactory.stateName(2));
                insertQuery.append("\", \"");
                insertQuery.append(vi.label);
                insertQuery.append("\")");

                // Folder children follow as rows of their own with location Group, spans written
                // as 1#1 and state stateName(1), reusing the ids assigned above.
                if (hasInnerItems) {
                    for (int j = 0; j < vi.children.size(); j++) {
                        if (vi.children.get(j) == null) continue;
                        insertQuery.append(", (\"");
                        insertQuery.append(vi.children.get(j).uniqueId);    //id
                        insertQuery.append("\", \"");
                        insertQuery.append(ItemFactory.typeName(vi.children.get(j).type));
                        insertQuery.append("\", \"");
                        insertQuery.append(String.valueOf(vi.children.get(j).title).replace("\"", "\"\""));    //label
                        insertQuery.append("\", ");
                        insertQuery.append(vi.children.get(j).x);    //x
                        insertQuery.append(", ");
                        insertQuery.append(vi.children.get(j).y);    //y
                        insertQuery.append(", \"");
                        insertQuery.append("1#1#" + vi.children.get(j).component);    //data
                        insertQuery.append("\", 0, \"");
                        insertQuery.append(PanelType.Group);
                        insertQuery.append("\", \"");
                        insertQuery.append(ItemFactory.stateName(1));
                        insertQuery.append("\", \"");
                        insertQuery.append(vi.children.get(j).label);
                        insertQuery.append("\")");

                    }
                }
                itemId++;
            }
        }
        return insertQuery.toString();
    }

    public String getExportTheme() {
        StringBuilder insertQuery = new StringBuilder();
        DragInfo widgetDragViewInstance = Launcher.instance.desktopGrid;
        widgetDragViewInstance.rebuildOccupancy();
        ArrayList<CellView> cellViews = new ArrayList<>();

        for (int i = 0; i < widgetDragViewInstance.getChildCount(); i++) {

            if (widgetDragViewInstance.getChildAt(i) instanceof CellView) {
                cellViews.add((CellView) widgetDragViewInstance.getChildAt(i));
            }
        }

        // Sorted twice with a stable sort, so ItemComparator(7) sets the order and
        // ItemComparator(6) breaks ties; the emitted list keeps that order.
        cellViews.sort(new ItemComparator(6));
        cellViews.sort(new ItemComparator(7));

        insertQuery.append("@Override\n");
        insertQuery.append("public String getConfiguredAppsString() {\n\n");
        insertQuery.append("ArrayList<Item> itemArrayList = new ArrayList<>();\n\n");
        boolean itemDeclared = false;

        for (int i = 0; i < cellViews.size(); i++) {
            if (cellViews.get(i) instanceof TileView) {
                AppTile ai = cellViews.get(i).getItem();
                // Only the first emitted entry declares the variable. Later entries reuse it.
                if(!itemDeclared){
                    // app item
                    insertQuery.append("Item item = new Item();\n");
                    itemDeclared = true;
                } else {
                    insertQuery.append("item = new Item();\n");
                }
                // Type 2, 3 and 7 map to SHORTCUT, GROUP and FIXED_ICON; any other type emits no
                // _type line.
                if (ItemTypes.equal(ai.type, 2)) {
                    insertQuery.append("item._type = Item.Type.SHORTCUT;\n");
                } else if (ItemTypes.equal(ai.type, 3)) {
                    insertQuery.append("item._type = Item.Type.GROUP;\n");
                } else if (ItemTypes.equal(ai.type, 7)) {
                    insertQuery.append("item._type = Item.Type.FIXED_ICON;\n");
                }
                insertQuery.append("item._x =" +  ai.x + ";\n");
                insertQuery.append("item._y =" +  ai.y + ";\n");
                insertQuery.append("item._spanX =" +  ai.spanX + ";\n");
                insertQuery.append("item._spanY =" +  ai.spanY + ";\n");
                // The tile label is written out as the background color.
                insertQuery.append("item._bgColor =\"" +  ai.label + "\";\n");
                insertQuery.append("itemArrayList.add(item);\n\n");

            } else if (cellViews.get(i) instanceof WidgetView) {
                AppTile ai = cellViews.get(i).getItem();
                if(!itemDeclared){
                    insertQuery.append("Item item = new Item();\n");
                    itemDeclared = true;
                } else {
                    insertQuery.append("item = new Item();\n");
                }

                // Widgets also carry their title as label and their order as the custom widget
                // number.
                insertQuery.append("item._type = Item.Type.CUSTOM_VIEW;\n");
                insertQuery.append("item._x =" +  ai.x + ";\n");
                insertQuery.append("item._y =" +  ai.y + ";\n");
                insertQuery.append("item._spanX =" +  ai.spanX + ";\n");
                insertQuery.append("item._spanY =" +  ai.spanY + ";\n");
                insertQuery.append("item._bgColor =\"" +  ai.label + "\";\n");
                insertQuery.append("item._label =\"" +  ai.title + "\";\n");
                insertQuery.append("item._customWidgetNumber =" +  ai.order + ";\n");
                insertQuery.append("itemArrayList.add(item);\n\n");
            }
        }
        // The emitted method takes default apps in order for tile entries only, so the nth tile
        // entry pairs with the nth default app while widget entries consume none.
        insertQuery.append("List<Item> defaultApps = getAppAndWidgetData();\n" +
                "StringBuilder homeTableStr = new StringBuilder();\n" +
                "homeTableStr.append(\"INSERT INTO home (id, type, label, x, y, data, page_index, location, state, bg_color) VALUES\");\n" +
                "int index = 0;\n\n" +
                "for (int i = 0; i < itemArrayList.size(); i++) {\n" +
                "if (i > 0) {homeTableStr.append(\", \");}\n" +
                "if (itemArrayList.get(i)._type.equals(Item.Type.SHORTCUT) || itemArrayList.get(i)._type.equals(Item.Type.GROUP) || itemArrayList.get(i)._type.equals(Item.Type.FIXED_ICON)) {\n" +
                "Util.getAppString(homeTableStr, itemArrayList.get(i)._x, itemArrayList.get(i)._y, defaultApps.get(index), itemArrayList.get(i)._spanX, itemArrayList.get(i)._spanY, Definitions.ItemPosition.Desktop, 0, itemArrayList.get(i)._bgColor);\n" +
                "index++;\n" +
                "} else if (itemArrayList.get(i)._type.equals(Item.Type.CUSTOM_VIEW)) {" +
                "Util.getWidgetString(homeTableStr, itemArrayList.get(i)._x, itemArrayList.get(i)._y, itemArrayList.get(i)._label, itemArrayList.get(i)._spanX, itemArrayList.get(i)._spanY, itemArrayList.get(i)._customWidgetNumber, Definitions.ItemPosition.Desktop, 0, itemArrayList.get(i)._bgColor);\n" +
                "}\n" +
                "}\n" +
                "return homeTableStr.toString();\n" +
                "}\n\n");

        insertQuery.append("@Override\n");
        insertQuery.append("public int getColumnCount() { return " + Launcher.instance.getColumnCount() +"; }\n");
        insertQuery.append("@Override\n");
        insertQuery.append(" public String getThemeColor() { return \"" + Launcher.instance.getThemeColor() +"\";}\n");
        insertQuery.append("@Override\n");
        Launcher launcher = Launcher.instance;
        // -1 means not loaded yet: the value is read from preferences, default 24, and kept on the
        // launcher.
        if (launcher.wallpaperNumber == -1) {
            launcher.wallpaperNumber = launcher.preferences.getInt(R.string.pref_key__wallpaper_number, 24);
        }
        insertQuery.append("public int getWallpaperNumber() { return " + (launcher.wallpaperNumber) + ";}\n" );

        insertQuery.append("@Override\n");
        Launcher launcher1 = Launcher.instance;
        // Same lazy load as the wallpaper number, with default 1.
        if (launcher1.iconShapeNumber == -1) {
            launcher1.iconShapeNumber = launcher1.preferences.getInt(R.string.pref_key__icon_shape_number, 1);
        }
        insertQuery.append("public int getIconShapeNumber() { return " + launcher1.iconShapeNumber + "; }\n" );
        // The remaining overrides are fixed values, not read from the launcher.
        insertQuery.append("@Override\n" +
                "public boolean getIsAppNameVisible() { return false; }\n" +
                "@Override\n" +
                "public float getIconShapeSize() { return 0.0f; }\n" +
                "@Override\n" +
                "public float getIconPadding() { return 0.4f; }\n" +
                "@Override\n" +
                "public String getSelectedListType() { return AllAppsConstant.GRID_TYPE; }\n" +
                "@Override\n" +
                "public int getAllAppsIconShapeNum() { return 12; }\n" +
                "@Override\n" +
                "public int getAllAppsGridColumn() { return 4; }\n" +
                "@Override\n" +
                "public float getAllAppsIconPadding() { return 0.30f; }\n" +
                "@Override\n" +
                "public String getIconPackName() {return AppConstant.APP_PACKAGE_NAME;}\n" +
                "@Override\n" +
                "public String getWhiteIconColor() {return \"FFFFFF\";}\n");

        return insertQuery.toString();
    }

    public PointF getPreviousItemPoint() {
        // (-1, -1) means no pending view; otherwise the result is that view's pixel position.
        PointF viewPreviousPoint = new PointF(-1, -1);
        if (pendingView != null) {
            viewPreviousPoint.set(pendingView.getX(), pendingView.getY());
        }
        return viewPreviousPoint;
    }

    /**
     * A dropped or returned view now stands in the grid: the pending drag is over, and the view is
     * the selected tile of edit mode.
     */
    public final void bindDragView(CellView cell) {
        pendingView = null;
        pendingItem = null;
        scaleTilesOnEdit(cell);
    }

    /** Edit mode starts with view selected and the other tiles wobbling. */
    public final void startEdit(View view) {
        scaleTilesOnEdit(view);
    }

    /** Edit mode ends: a picked-up view is put back and overlaps are resolved. */
    public final void stopEdit() {
        resolveOverlaps();
    }

    /** Trims the rows added while editing down to the lowest tile. */
    public final void refreshTiles() {
        recountRows();
    }

    /** Tiles stop wobbling and return to full scale. */
    public final void restoreTiles() {
        resetTileScales();
    }

    /** The long-press popup closed outside edit mode: a picked-up view goes back. */
    public final void onPopupClosed() {
        resolveOverlaps();
    }

    /** Selects view in edit mode; null leaves every tile wobbling, none selected. */
    public final void setActiveItem(View view) {
        scaleTilesOnEdit(view);
    }

    public final void resetHover(View view) {
        // Calls scaleTilesOnEdit like setActiveItem and startEdit, so the given view becomes the
        // selected tile.
        scaleTilesOnEdit(view);
    }

    public final void setDropThreshold(int threshold) {
        dropThreshold = threshold;
    }

    public final boolean addTile(int index, AppTile item) {
        // Returns false when no view could be built for the item.
        return addItemView(index, item);
    }

    public final void removeTile(View view, AppTile item) {
        removeItemAnimated(view, item);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }
}
