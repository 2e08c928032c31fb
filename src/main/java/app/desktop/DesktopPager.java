/*
 * Holds the desktop's pages of tile grids and moves tiles among them. pageViews is the shared list
 * of TileGridLayout pages: DesktopPagerAdapter reads it to show pages, addPage appends to it, and
 * placeItem scans it for the first page with room. A drag starts in setPendingDrag, which takes
 * the view out of the current page and keeps it in draggedView for getPreviousItemPoint.
 * getAllViewsOnDesktopInsSt walks every page and writes each tile, and each group's children, into
 * one string of parenthesized value lists. The padding, grid size and spacing fields must be set
 * before addPage, which copies them into each new page from the pager the adapter was built on.
 */
package app.desktop;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import app.ime.CellLayoutParams;
import app.ime.CellView;
import app.ime.DragListener;
import app.ime.EditModeLongClickListener;
import app.ime.TileGridLayout;
import app.ime.TileView;
import app.graphics.ItemFactory;
import app.launcher.AppTile;
import app.launcher.PanelType;
import app.paging.PagerView;
import app.ui.ClickDispatcher;
import app.view.WidgetView;

import database.SeedBase;

import types.ItemTypes;

import anim.EndActionRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DesktopPager
        extends PagerView
        implements DragListener {

    /**
     * Pages in pager order; a page's index here is its pager position and the page number written
     * by getAllViewsOnDesktopInsSt.
     */
    public final ArrayList pageViews;
    /**
     * (-1, -1) marks these points as not yet set.
     */
    public final Point touchPoint;
    public final Point dragStartPoint;
    public final Point lastPoint;
    public final ArrayList pendingViews;

    public int paddingLeft;

    /**
     * Must be set before addPage, which reaches both the page list and the layout settings through
     * the adapter's source.
     */
    public DesktopPagerAdapter adapter;

    // Configuration values
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int gridColumns;
    public int gridRows;
    public int cellSpacing;

    // Runtime state
    public int pendingRow;
    public View draggedView;

    public DesktopPager(final Context context) {
        super(context);

        pageViews = new ArrayList();
        touchPoint = new Point(-1, -1);
        dragStartPoint = new Point(-1, -1);
        lastPoint = new Point(-1, -1);
        pendingViews = new ArrayList();
    }

    /**
     * Records the view being dragged. Only when that view sits in the page now shown are its cells
     * freed with markCells(false, ...) and the view removed, so the grid no longer counts that
     * span as taken; a view on any other parent stays where it is.
     */
    @Override
    public final void setPendingDrag(final AppTile tile, final View view) {
        getCurrentItem();

        draggedView = view;

        if (getCurrentPageView().equals(view.getParent())) {
            getCurrentPageView().markCells(false, (CellLayoutParams) view.getLayoutParams());
            getCurrentPageView().removeView(view);
        }
    }

    /**
     * Writes one comma-separated run of tuples, one per TileView or WidgetView on any page, in
     * page order and then child order. Each tuple gets a fresh random id, so two calls never give
     * the same ids. The fields are id, type name, title, x, y, a type-dependent value, page,
     * panel, state and label.
     */
    public String getAllViewsOnDesktopInsSt() {
        StringBuilder sp = new StringBuilder();

        // Counts the entries written so far; from the second entry on, a separator goes first.
        int shift = 1;
        for (int page = 0; page < pageViews.size(); page++) {
            TileGridLayout pageView = (TileGridLayout) pageViews.get(page);
            // Refreshes the page's occupancy data before its children are read.
            pageView.rebuildOccupancy();

            final int edits = pageView.getChildCount();

            for (int i = 0; i < edits; ++i) {
                if (pageView.getChildAt(i) instanceof TileView || pageView.getChildAt(i) instanceof WidgetView) {
                    final AppTile tile = (AppTile) pageView.getChildAt(i).getTag();

                    if (shift > 1) {
                        sp.append(", "); // Add a comma before subsequent entries
                    }
                    sp.append("(");
                    sp.append("\"" + UUID.randomUUID().toString() +"\""); // Unique ID
                    sp.append(", ");
                    sp.append("\"" + ItemFactory.typeName(tile.type) + "\""); // Type
                    sp.append(", ");
                    sp.append("\"" + String.valueOf(tile.title).replace("\"", "\"\"") + "\""); // Title, quotes doubled as SQL requires
                    sp.append(", ");
                    sp.append(tile.x); // X position
                    sp.append(", "); // Comma
                    sp.append(tile.y); // Y position
                    sp.append(","); // Comma

                    // The ordinal picks the type-dependent field. For example, ordinal 4 with row
                    // 2, spanX 2 and spanY 1 gives "2#2#1". Any ordinal other than those listed
                    // appends nothing here.
                    int rowNum = ItemTypes.ordinal(tile.type);
                    boolean isGroup = false; // Flag to indicate if this entry is a group

                    // Depending on rowNum, add different value to the output
                    switch (rowNum) {
                        case 0:
                        case 1:
                        case 6:
                            sp.append("\"" + tile.component + "\", ");
                            break;
                        case 2: // Group
                            // Each non-null child gets a new id, and the ids are joined with a
                            // trailing '#', so children with ids a and b give "a#b#". The child
                            // tuples written below reuse those same ids.
                            String uniqueID = ""; // Reset uniqueID for each group
                            for (int j = 0; j < tile.children.size(); j++) {
                                if (tile.children.get(j) != null) {
                                    tile.children.get(j).uniqueId = UUID.randomUUID().toString();
                                    uniqueID += tile.children.get(j).uniqueId + "#";
                                }
                            }
                            sp.append("\"" + uniqueID + "\", "); // Group Unique IDs
                            isGroup = true; // Mark this as a group
                            break;
                        case 3:
                            sp.append("\"\", ");
                            break;
                        case 4:
                            uniqueID = tile.row + "#" + tile.spanX + "#" + tile.spanY;
                            sp.append("\"" + uniqueID + "\", ");
                            break;
                        case 5:
                            uniqueID = tile.spanX + "#" + tile.spanY + "#" + tile.order;
                            sp.append("\"" + uniqueID + "\", ");
                            break;
                        default:
                            break;
                    }

                    // Add the remaining attributes
                    sp.append(page); // Page
                    sp.append(", \"" + PanelType.Desktop + "\", ");
                    sp.append("\"" + ItemFactory.stateName(2) + "\", ");
                    sp.append("\"" + tile.label + "\""); // Label
                    sp.append(")"); // Closing parenthesis for this entry

                    // If this is a group, log all children
                    if (isGroup) {
                        // Children follow right after their group's tuple, each tagged with the
                        // group panel and the group's page.
                        for (int j = 0; j < tile.children.size(); j++) {
                            AppTile child = tile.children.get(j);
                            if (child == null) continue; // Null children are left out, as above
                            sp.append(", "); // Add a comma between children entries
                            sp.append("(");
                            sp.append("\"" + child.uniqueId +"\""); // Unique ID
                            sp.append(", ");
                            sp.append("\"" + ItemFactory.typeName(child.type) + "\""); // Type
                            sp.append(", ");
                            sp.append("\"" + String.valueOf(child.title).replace("\"", "\"\"") + "\""); // Title, quotes doubled
                            sp.append(", ");
                            sp.append(child.x); // X position
                            sp.append(", "); // Comma
                            sp.append(child.y); // Y position
                            sp.append(", "); // Comma
                            sp.append("\"" + child.component + "\", ");
                            sp.append(page); // Page
                            sp.append(", \"" + PanelType.Group + "\", ");
                            sp.append("\"" + ItemFactory.stateName(1) + "\", ");
                            sp.append("\"" + child.label + "\""); // Label
                            sp.append(")"); // Closing parenthesis for the child entry
                        }
                    }

                    // Increment for the next entry
                    shift++;
                }
            }
        }
        return sp.toString();
    }

    /**
     * The pager's current item must be a valid index into pageViews.
     */
    public TileGridLayout getCurrentPageView() {
        int currentItem = getCurrentItem();

        return (TileGridLayout) pageViews.get(currentItem);
    }

    /**
     * Returns the live list, not a copy, so adding to it changes the pager's pages.
     */
    public List<TileGridLayout> getPageViewList() {
        return pageViews;
    }

    /**
     * Gives the dragged view's x and y, or (-1, -1) when no drag view is recorded.
     */
    public PointF getPreviousItemPoint() {
        PointF pointF = new PointF(-1.0f, -1.0f);

        View draggedView = this.draggedView;
        if (draggedView != null) {
            pointF.set(draggedView.getX(), this.draggedView.getY());
        }

        return pointF;
    }

    /**
     * Puts a tile in the first free span across all pages. Pages are scanned in order, and each
     * page row by row from left to right; with no room anywhere, a page is added and cell (0, 0)
     * is used. The pager switches to the chosen page before the view is created, because dropTile
     * below goes to getCurrentPageView().
     */
    public final void placeItem(Point point, AppTile appTile) {
        int hasSpaceOnPageIndex = -1;
        // These params become the view's layout params, but their cellX and cellY are replaced by
        // the scanned cell below, so the point only decides whether they come back null.
        CellLayoutParams cellLayoutParams = getCurrentPageView().getDropParams(
                point.x,
                point.y,
                appTile.spanX,
                appTile.spanY
        );

        // With no drop params, wrap-content params at cell (-1, -1) with the tile's span are used
        // instead.
        if (cellLayoutParams == null) {
            cellLayoutParams = new CellLayoutParams(CellLayoutParams.WRAP_CONTENT, CellLayoutParams.WRAP_CONTENT, -1, -1, appTile.spanX, appTile.spanY);
        }

        appTile.owner = PanelType.Group;
        appTile.x = cellLayoutParams.cellX;
        // Column and row are stored in cellX and cellY respectively, here and below.
        appTile.y = cellLayoutParams.cellY;

        Point point2 = new Point(-1, -1);

        // Find the first page with a free cell range for the item
        search:
        for (int page = 0; page < getPageViewList().size(); page++) {
            TileGridLayout tileGridLayout = getPageViewList().get(page);
            int spanX = appTile.spanX;
            int spanY = appTile.spanY;

            // For example, a 2x2 tile on an empty page is found at col 0, row 0, and the labeled
            // break ends the whole search.
            for (int row = 0; row <= tileGridLayout.cellSpanV; row++) {
                for (int col = 0; col <= tileGridLayout.cellSpanH; col++) {
                    if (!tileGridLayout.hasOccupiedCells(col, row, spanX, spanY)) {
                        point2.set(col, row);

                        hasSpaceOnPageIndex = page;
                        break search;
                    }
                }
            }
        }

        // No page had room. The new page is the last one, so its index is size() - 1.
        if (hasSpaceOnPageIndex == -1) {
            addPage();
            point2.set(0, 0);
            hasSpaceOnPageIndex = getPageViewList().size() - 1;
        }

        Log.d("Jordan:", "hasSpaceOnPageIndex:" + hasSpaceOnPageIndex + ", point" + point2);
        // Must come before getCurrentPageView() at the drop so that the tile lands on the chosen
        // page.
        setCurrentItem(hasSpaceOnPageIndex);

        cellLayoutParams.cellX = point2.x;
        cellLayoutParams.cellY = point2.y;

        appTile.x = cellLayoutParams.cellX;
        appTile.y = cellLayoutParams.cellY;

        CellView createdView = SeedBase.createItemView(
                getContext(),
                this,
                1,
                appTile,
                true
        );

        // A null view means nothing is dropped, though the tile's x and y were already updated.
        if (createdView != null) {
            createdView.setLayoutParams(cellLayoutParams);
            getCurrentPageView().dropTile(createdView, this, appTile.owner);
        }
    }

    /**
     * Creates an empty page with the pager's padding, spacing and grid size and appends it. It
     * then tells the adapter's observer and observable that the data changed and moves to the page
     * after the one shown before. That is the new page only when the last page was showing.
     */
    public final void addPage() {
        int currentItem = getCurrentItem();

        DesktopPagerAdapter adapter = this.adapter;
        ArrayList pageViews = ((DesktopPager) adapter.source).pageViews;

        Launcher app = Launcher.instance;

        TileGridLayout page = new TileGridLayout(app);

        DesktopPager desktop = (DesktopPager) adapter.source;

        page.setPadding(
                desktop.paddingLeft,
                desktop.paddingTop,
                desktop.paddingRight,
                desktop.paddingBottom
        );

        page.layoutHeight = desktop.cellSpacing;
        page.setGridSize(desktop.gridColumns, desktop.gridRows);
        page.setShowGrid(true);
        page.setOnClickListener(new ClickDispatcher(adapter, 8));
        page.setOnLongClickListener(new EditModeLongClickListener(adapter, 1));

        pageViews.add(page);

        // The observer is read while holding the adapter's lock.
        synchronized (adapter) {
            if (adapter.observer != null) {
                adapter.observer.onChanged();
            }
        }

        adapter.observable.notifyChanged();
        setCurrentItem(currentItem + 1);
    }

    /**
     * Shrinks the view out of sight, then runs the end action for the tile.
     */
    public final void animateOutView(final View view, final AppTile tile) {
        // A null view is skipped, so the end action does not run either; otherwise the end action
        // runs after the 100 ms shrink.
        if (view != null) {
            view.animate()
                    .setDuration(100L)
                    .scaleX(0f)
                    .scaleY(0f)
                    .withEndAction(new EndActionRunnable(this, view, tile, 14));
        }
    }
}
