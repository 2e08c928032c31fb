/*
 * Lays out launcher tiles and widgets on a fixed grid of cells. While a tile is held over the
 * grid, it pushes the other tiles out of the way and later slides them back. The occupied matrix
 * and the cell rects built in onLayout are both indexed by column then row, and must stay in step
 * with every child's CellLayoutParams. A shift runs in a fixed order: collectChildInfo snapshots
 * the children, a push or scan plans moves on a cloned matrix into pendingMoves, commitShift
 * merges them into shiftedViews and animates them through moveTile, and restoreShiftedViews then
 * walks displaced views back along their recorded paths. Touch-to-cell mapping, drops, edit-mode
 * wobble and scaling, and drawing of the margins and drag outline sit around that core.
 */
package app.ime;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ArithmeticStringHelpers;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.launcher.PanelType;
import app.ui.DragListener;
import app.view.WidgetView;

import callback.DropEndCallback;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherBaseView;

import compare.ItemComparator;

import database.SeedBase;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

import app.graphics.ItemFactory;

import types.ItemTypes;

/**
 * Every child is expected to carry CellLayoutParams, and most paths also cast children to
 * CellView, so a child of any other kind breaks layout, snapshotting and animation checks. Cell
 * positions are always column-first: occupied[x][y] and cellRects[x][y].
 */
public class TileGridLayout extends ViewGroup {

    /**
     * Direction code of the last committed shift, written only by commitShift. restoreShiftedViews
     * tests it with ItemTypes.matches against 5, 4, 2 and 3, in that order, to pick the order of
     * its return passes, and moves nothing when none of them matches.
     */
    public int lastShiftDir;
    /**
     * Grid size in columns (H) and rows (V), set by setGridSize. onLayout raises either one from 0
     * to 1 before dividing by it, which also changes the field.
     */
    public int cellSpanH;
    public int cellSpanV;
    /**
     * Cell size in pixels, computed only in onLayout. Both are 0 before the first layout, so
     * moveTile or highlightCell called earlier would compute zero offsets.
     */
    public int cellWidth;
    public int cellHeight;
    /**
     * One flag per cell, true where some child's span covers it. addView, commitShift and
     * restoreShiftedViews keep it current through markCells, and rebuildOccupancy recomputes it
     * from the children. Planning code only works on clones of it, so a shift that fails leaves it
     * unchanged.
     */
    public boolean[][] occupied;
    /**
     * Pixel rect of each cell, indexed like occupied and rebuilt on every onLayout. It is null
     * until the first layout; convertTouchToCell and dropTile test for that. After setGridSize it
     * keeps its old dimensions until the requested layout runs.
     */
    public Rect[][] cellRects;
    /**
     * Horizontal margin that centers the columns inside the view. onDraw fills a strip this wide
     * on the left and on the right.
     */
    public int offsetX;
    /**
     * Set by highlightCell. onDraw only tests it for null: while it is non-null, the outline
     * around dragRect is drawn.
     */
    public Bitmap dragBitmap;
    public DragListener dragListener;
    /**
     * Height that onLayout divides into rows, used instead of the bounds onLayout receives. It
     * must be set before layout, or cellHeight comes out 0 or negative.
     */
    public int layoutHeight;
    public final Rect emptyRect = new Rect();
    /**
     * Trackers of views moved away by earlier shifts. Each tracker holds the ordered cells the
     * view passed through, with the first point being where it started. They outlive a single
     * shift, and a tracker is removed only when restoreShiftedViews finds its view back at its
     * laid-out cell.
     */
    public final ArrayList shiftedViews = new ArrayList<>();
    /**
     * Snapshot filled by collectChildInfo: one PendingDrop per child, pairing the view with a copy
     * of its params. Push and scan planning move those copies, so a child's live params change
     * only in commitShift or restoreShiftedViews.
     */
    public final ArrayList childInfos = new ArrayList<>();
    /**
     * Trackers planned by the shift now running. commitShift merges them into shiftedViews and
     * empties the list; a failed plan empties it without any effect on the grid.
     */
    public final ArrayList pendingMoves = new ArrayList<>();
    /**
     * 5dp converted to pixels. onDraw uses it both as the outline stroke width and, halved, as the
     * inset that keeps the stroke inside dragRect.
     */
    public final float gapSize = LauncherActions.dpToPx(5.0F);
    /**
     * Top-left cell last passed to highlightCell; it is (-1, -1) until the first call.
     */
    public final Point holdCoord = new Point(-1, -1);
    /**
     * Read by onDraw to draw highlightRect. onDraw clears it again whenever a drag outline is
     * drawn.
     */
    public boolean highlightVisible = false;
    /**
     * Scratch list for one restore pass. Trackers whose view reached home are collected here and
     * removed from shiftedViews only after the pass, because removing them while iterating
     * shiftedViews would throw ConcurrentModificationException.
     */
    public final ArrayList movedViews = new ArrayList<>();
    /**
     * Starts white and fully transparent. onDraw sets alpha 100 and stroke style just before
     * drawing the drag outline.
     */
    public final Paint animCellPaint;
    /**
     * Black fill for the margins and, outside edit mode, for free cells. onDraw sets its style and
     * colour again on every frame.
     */
    public final Paint backgroundPaint;
    /**
     * Created yellow, but onDraw sets it to translucent white each time it draws the highlight, so
     * that yellow is never seen.
     */
    public final Paint highlightPaint;
    public final RectF highlightRect;
    /**
     * Reused by onDraw for each margin band, so no rect is allocated per frame.
     */
    public final RectF scratchRect;
    /**
     * Outline area for the held tile in pixels, filled by highlightCell from the cell rect and the
     * item's span.
     */
    public final RectF dragRect;

    /**
     * Passing null attributes means no XML styling is read. setWillNotDraw(false) is required
     * because a ViewGroup skips onDraw by default, and this class draws its margins, free cells
     * and the drag outline there.
     */
    public TileGridLayout(Context context) {
        super(context, null);
        setWillNotDraw(false);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new Rect();
        new TextPaint(Paint.ANTI_ALIAS_FLAG);
        animCellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        animCellPaint.setColor(Color.WHITE);
        animCellPaint.setAlpha(0);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.YELLOW);
        highlightRect = new RectF();
        scratchRect = new RectF();
        dragRect = new RectF();
    }

    /**
     * Static form of markCells(false, ...) that works on a scratch matrix; the push methods use it
     * to lift found views off their clone. The area must lie inside the matrix, or an
     * ArrayIndexOutOfBoundsException is thrown. Example: cellX 1, cellY 0 with span 2 by 1 clears
     * [1][0] and [2][0].
     */
    public static void clearCells(boolean[][] cells, CellLayoutParams params) {
        int x = params.cellX;
        int endX = params.cellSpanX + x;
        for (; x < endX; x++) {
            int y = params.cellY;
            int endY = params.cellSpanY + y;
            for (; y < endY; y++) {
                cells[x][y] = false;
            }
        }
    }

    /**
     * The tag must be the view's AppTile; it is changed in place and set on the view again.
     */
    public static void setTagCell(View view, int cellX, int cellY) {
        AppTile tag = (AppTile) view.getTag();
        tag.x = cellX;
        tag.y = cellY;
        view.setTag(tag);
    }

    // Moves the snapshot of a view to a new cell, records the path it took and marks the new area.
    public static void moveView(int newCoordX, int newCoordY, PendingDrop item, boolean[][] cells, int direction, ArrayList points) {
        // First find whether this view already has a tracker in points, matched by equals on the
        // cell. pointTrackerIndex ends at that index, or at -1 when there is none.
        boolean alreadyAdded = false;
        int pointTrackerIndex = 0;
        while (true) {
            if (pointTrackerIndex >= points.size()) {
                pointTrackerIndex = -1;
                break;
            }
            if (((CellPointTracker) points.get(pointTrackerIndex)).cell.equals(item.cell)) {
                alreadyAdded = true;
                break;
            }
            pointTrackerIndex++;
        }
        // The spans come from the view's live params, while the position is read from and written
        // to the snapshot target. The live view therefore does not move here; only the plan does.
        CellLayoutParams layoutParams = (CellLayoutParams) item.cell.getLayoutParams();
        CellLayoutParams target = item.target;
        int startCoordX = target.cellX;
        int startCoordY = target.cellY;
        // From now on findViewsInArea and later pushes see the snapshot at its new cell.
        target.cellX = newCoordX;
        target.cellY = newCoordY;
        // A new tracker records the straight path including the start cell. Example: direction 5,
        // the code pushDown passes, moving from row 1 to row 3 in column 0 gives points (0,1),
        // (0,2), (0,3). The tracker is looked up again after adding to get its index.
        if (!alreadyAdded) {
            CellView cell;
            points.add(new CellPointTracker(cell = item.cell));
            for (int i = 0; i < points.size(); i++) {
                if (((CellPointTracker) points.get(i)).cell.equals(cell)) {
                    pointTrackerIndex = i;
                    break;
                }
            }
            // Each direction walks along one axis from the start toward the new cell, keeping the
            // start's other coordinate. The four tests are separate, so any direction that
            // ItemTypes.matches accepts adds its points.
            if (ItemTypes.matches(direction, 5)) {
                for (int y = startCoordY; y <= newCoordY; y++) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(startCoordX, y);
                }
            }
            if (ItemTypes.matches(direction, 4)) {
                for (int y = startCoordY; y >= newCoordY; y--) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(startCoordX, y);
                }
            }
            if (ItemTypes.matches(direction, 2)) {
                for (int x = startCoordX; x <= newCoordX; x++) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(x, startCoordY);
                }
            }
            if (ItemTypes.matches(direction, 3)) {
                // This loop counts startCoordX itself down; the variable is not read again
                // afterwards.
                for (; startCoordX >= newCoordX; startCoordX--) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(startCoordX, startCoordY);
                }
            }
        } else {
            // An existing tracker already ends at the start cell, so only the cells after it are
            // added. A repeat call for the same target adds nothing, because by then the start
            // equals the target and each loop range is empty.
            if (ItemTypes.matches(direction, 5)) {
                for (int y = startCoordY + 1; y <= newCoordY; y++) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(startCoordX, y);
                }
            }
            if (ItemTypes.matches(direction, 4)) {
                for (int y = startCoordY - 1; y >= newCoordY; y--) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(startCoordX, y);
                }
            }
            if (ItemTypes.matches(direction, 2)) {
                for (int x = startCoordX + 1; x <= newCoordX; x++) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(x, startCoordY);
                }
            }
            if (ItemTypes.matches(direction, 3)) {
                for (int x = startCoordX - 1; x >= newCoordX; x--) {
                    ((CellPointTracker) points.get(pointTrackerIndex)).addPoint(x, startCoordY);
                }
            }
        }
        // Marks the new area in the scratch matrix only. The caller cleared the view's old area
        // before pushing it. The new area must fit inside the matrix.
        int spanX = layoutParams.cellSpanX;
        int spanY = layoutParams.cellSpanY;
        int endX = spanX + newCoordX;
        for (; newCoordX < endX; newCoordX++) {
            int endY = newCoordY + spanY;
            for (int y = newCoordY; y < endY; y++) {
                cells[newCoordX][y] = true;
            }
        }
    }

    // Returns 1 when the point lies inside the view shrunk by the inset, otherwise the fallback.
    public static int hitTestView(int x, int y, CellView view, int inset, int fallback) {
        // The bounds come from getViewLeft, getViewRight, getViewTop and getViewBottom, offset by
        // the view's current X and Y. Each inset edge is inclusive. Example: a left edge of 100
        // with inset 10 needs a touch x of at least 110, so x 105 returns the fallback.
        float touchX = x;
        float viewX = view.getX();
        float left = view.getViewLeft() + viewX;
        float insetF = inset;
        if (touchX >= left + insetF) {
            float viewX1 = view.getX();
            if (touchX <= view.getViewRight() + viewX1 - insetF) {
                float touchY = y;
                float viewY = view.getY();
                if (touchY >= view.getViewTop() + viewY + insetF) {
                    float viewY1 = view.getY();
                    if (touchY <= view.getViewBottom() + viewY1 - insetF) {
                        return 1;
                    }
                }
            }
        }
        return fallback;
    }

    /**
     * Visits each cell of the first region and tests it against the second region, so the cost
     * grows with the first region's area. Example: a 2 by 2 region at (0,0) and a 1 by 1 region at
     * (1,1) overlap at cell (1,1). A span of 0 in either region gives false.
     */
    public static boolean regionsOverlap(int x1, int y1, int xSpan1, int ySpan1, int x2, int y2, int xSpan2, int ySpan2) {
        for (int y = y1; y < y1 + ySpan1; y++) {
            for (int x = x1; x < x1 + xSpan1; x++) {
                if (x >= x2 && x < x2 + xSpan2 && y >= y2 && y < y2 + ySpan2) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void logChildPositions(ArrayList positions) {
        for (int i = 0; i < positions.size(); i++) {
            CellLayoutParams target = ((PendingDrop) positions.get(i)).target;
            String title = ((PendingDrop) positions.get(i)).cell.getItem().title;
            int cellX = target.cellX;
        }
    }

    /**
     * Stops the pulsing scale animators the view reports and puts its scale back to 1 before the
     * view moves again or is counted as home. Listeners are removed first, so end() and cancel()
     * notify no one.
     */
    public static void resetAnimation(CellPointTracker item) {
        ObjectAnimator scaleXAnim = item.cell.getScaleXAnim();
        CellView view = item.cell;
        if (scaleXAnim != null) {
            view.getScaleXAnim().removeAllListeners();
            view.getScaleXAnim().end();
            view.getScaleXAnim().cancel();
            view.getScaleXAnim().pause();
            view.setScaleX(1.0F);
        }
        // The wobble restarts only inside this Y-animator branch. Either TileView type gets the
        // icon wobble, a WidgetView exactly two cells wide gets wobbleWidgetAnim, a wider one gets
        // wobbleWidgetFullAnim, and a one-wide widget gets none.
        if (view.getScaleYAnim() != null) {
            view.getScaleYAnim().removeAllListeners();
            view.getScaleYAnim().end();
            view.getScaleYAnim().cancel();
            view.getScaleYAnim().pause();
            view.setScaleY(1.0F);
            if (view instanceof TileView) {
                view.startAnimation(Launcher.instance.wobbleIconAnim);
            } else if (view instanceof app.launcher.tile.TileView) {
                view.startAnimation(Launcher.instance.wobbleIconAnim);
            } else if (view instanceof WidgetView) {
                if (view.getItem().spanX == 2) {
                    view.startAnimation(Launcher.instance.wobbleWidgetAnim);
                } else if (view.getItem().spanX >= 2) {
                    view.startAnimation(Launcher.instance.wobbleWidgetFullAnim);
                }
            }
        }
    }

    /**
     * Writes value into the live matrix over the params' span. Callers pair a false call at the
     * old position with a true call at the new one. An area outside the grid throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void markCells(boolean value, CellLayoutParams params) {
        int x = params.cellX;
        int endX = params.cellSpanX + x;
        for (; x < endX; x++) {
            int y = params.cellY;
            int endY = params.cellSpanY + y;
            for (; y < endY; y++) {
                occupied[x][y] = value;
            }
        }
    }

    /**
     * Tries to free a held area of xSpan by ySpan at (holdViewX, holdViewY) by pushing the tiles
     * under it downward. Planning uses a clone of occupied and the childInfos copies, so when any
     * tile cannot fit the method returns false and leaves the grid and views unchanged. On
     * success, commitShift moves the tiles, restoreShiftedViews lets tiles displaced earlier come
     * back where there is room again, and highlightCell outlines the held area.
     */
    public final boolean shiftTileDown(int holdViewX, int holdViewY, int xSpan, int ySpan, CellView holdingCell) {
        Log.d("Robin: ", "shiftTileDown called. ");
        // A fresh snapshot is needed each time, because pushDown finds views through childInfos
        // and moves their targets.
        collectChildInfo();
        boolean[][] tmpOccupied = LauncherActions.cloneBooleanMatrix(getOccupied());
        ArrayList pendingMoves = this.pendingMoves;
        pendingMoves.clear();
        boolean shiftPossible = pushDown(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan, null, pendingMoves);
        if (shiftPossible) {
            // 5 is the code pushDown passes to moveView. commitShift stores it as lastShiftDir,
            // and the restore that follows then starts with its down-ordered pass.
            commitShift(5);
            restoreShiftedViews(holdViewX, holdViewY, xSpan, ySpan);
            highlightCell(holdViewX, holdViewY, SeedBase.dragBitmap, holdingCell);
        } else {
            // A plan that failed partway may have left trackers here; clearing keeps them out of
            // the next commit.
            pendingMoves.clear();
        }
        return shiftPossible;
    }

    /**
     * Same sequence as shiftTileDown, but tiles are pushed leftward by pushLeft and the commit
     * uses code 3, so the restore starts with its left-ordered pass.
     */
    public final boolean shiftTileLeft(int holdViewX, int holdViewY, int xSpan, int ySpan, CellView holdingCell) {
        Log.d("Robin: ", "shiftTileLeft called. ");
        collectChildInfo();
        boolean[][] tmpOccupied = LauncherActions.cloneBooleanMatrix(getOccupied());
        ArrayList pendingMoves = this.pendingMoves;
        pendingMoves.clear();
        boolean shiftPossible = pushLeft(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan, null, pendingMoves);
        if (shiftPossible) {
            commitShift(3);
            restoreShiftedViews(holdViewX, holdViewY, xSpan, ySpan);
            highlightCell(holdViewX, holdViewY, SeedBase.dragBitmap, holdingCell);
        } else {
            pendingMoves.clear();
        }
        return shiftPossible;
    }

    // Moves each view found under the held area to the first free place that does not overlap it.
    public final void shiftTileRandom(int holdViewX, int holdViewY, int xSpan, int ySpan, CellView holdingCell) {
        Log.d("Robin: ", "shiftTileRandom called. ");
        // Fresh snapshot, since findViewsInArea locates views through childInfos.
        collectChildInfo();
        boolean[][] tmpOccupied = LauncherActions.cloneBooleanMatrix(getOccupied());
        ArrayList pendingMoves = this.pendingMoves;
        pendingMoves.clear();
        logOccupancy(tmpOccupied);
        logChildPositions(this.childInfos);
        Log.d("Robin:",
                "Now checking for holding view on grid cord:" + holdViewX + "," + holdViewY + " and x span: " + xSpan
                + " y span: " + ySpan);
        // When nothing occupies the held area, there is no plan: pending moves are cleared and
        // nothing is committed, restored or highlighted.
        if (isAreaOccupied(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan)) {
            Log.d("Robin:", "Grid is occupied:" + holdViewX + "," + holdViewY + " Now found views in this area");
            ArrayList foundViews = findViewsInArea(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan);
            // List.sort is stable, so the second comparator sets the main order and the first only
            // breaks ties among views the second treats as equal.
            foundViews.sort(new ItemComparator(8));
            foundViews.sort(new ItemComparator(12));
            String viewNames = "";
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                // Every found view leaves the scratch grid before any is placed, so a view may
                // land on cells another found view held.
                clearCells(tmpOccupied, drop.target);
                viewNames = ItemFactory.appendWithSeparator(new StringBuilder().append(viewNames), drop.cell.getItem().title, ", ");
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Total view found at cord ", holdViewX, ",", holdViewY, " is:").append(foundViews.size())
                    .append(" Views are ").append(viewNames).toString());
            // Views are placed one at a time. Each placement is marked before the next view
            // searches, so no two views are given the same cells.
            viewLoop: for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                Log.d("Robin:", "View loop begin for view " + drop.cell.getItem().title);
                Point point = new Point(-1, -1);
                boolean alreadyAdded = false;
                // The search goes row by row from the top and column by column from the left, and
                // the first area that is free and misses the held area wins. Example: a 1 by 1
                // view on a 4 by 4 grid, with row 0 full and the held area at (0,1), lands at
                // (1,1).
                int cellY = 0;
                while (true) {
                    int spanV = cellSpanV;
                    CellLayoutParams target = drop.target;
                    // Once no starting row can fit the view's height, the whole shift is dropped.
                    // Pending moves are cleared and nothing is committed, including views already
                    // placed earlier in this loop.
                    if (cellY > spanV - target.cellSpanY) {
                        pendingMoves.clear();
                        return;
                    }
                    int cellX = 0;
                    while (true) {
                        int spanH = cellSpanH;
                        int targetSpanX = target.cellSpanX;
                        // The view's width no longer fits from this column, so the search moves on
                        // to the next row.
                        if (cellX > spanH - targetSpanX) {
                            break;
                        }
                        boolean overlapsHold = regionsOverlap(cellX, cellY, targetSpanX, target.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (!isAreaOccupied(tmpOccupied, cellX, cellY, target.cellSpanX, target.cellSpanY) && !overlapsHold) {
                            point.set(cellX, cellY);
                            int pointX = point.x;
                            int pointY = point.y;
                            CellView cell = drop.cell;
                            Log.d("Robin:",
                                    "Grid is not occupied for cord : (" + pointX + "," + pointY + ") so View " + cell.getItem().title
                                    + " can be shifted to : (" + point.x + "," + point.y + ")");
                            int newX = point.x;
                            int newY = point.y;
                            int trackerIndex = 0;
                            while (true) {
                                if (trackerIndex >= pendingMoves.size()) {
                                    trackerIndex = -1;
                                    break;
                                }
                                if (((CellPointTracker) pendingMoves.get(trackerIndex)).cell.equals(cell)) {
                                    alreadyAdded = true;
                                    break;
                                }
                                trackerIndex++;
                            }
                            CellLayoutParams layoutParams = (CellLayoutParams) cell.getLayoutParams();
                            int oldX = target.cellX;
                            int oldY = target.cellY;
                            target.cellX = newX;
                            target.cellY = newY;
                            // Unlike the directional pushes, only the old and new cells are
                            // recorded, not the cells between them. restoreShiftedViews can then
                            // only try the view's starting cell.
                            if (alreadyAdded) {
                                ((CellPointTracker) pendingMoves.get(trackerIndex)).addPoint(newX, newY);
                            } else {
                                CellPointTracker tracker = new CellPointTracker(cell);
                                tracker.addPoint(oldX, oldY);
                                tracker.addPoint(newX, newY);
                                pendingMoves.add(tracker);
                            }
                            // Marks the chosen area in the scratch grid so later views in this
                            // loop cannot take it.
                            int spanX = layoutParams.cellSpanX;
                            int spanY = layoutParams.cellSpanY;
                            int endX = spanX + newX;
                            for (; newX < endX; newX++) {
                                int endY = newY + spanY;
                                for (int y = newY; y < endY; y++) {
                                    tmpOccupied[newX][y] = true;
                                }
                            }
                            continue viewLoop;
                        }
                        cellX++;
                    }
                    cellY++;
                }
            }
            // Code 7 makes commitShift store 5 in lastShiftDir without sorting, so the restore
            // that follows uses the down-first pass order.
            commitShift(7);
            restoreShiftedViews(holdViewX, holdViewY, xSpan, ySpan);
            highlightCell(holdViewX, holdViewY, SeedBase.dragBitmap, holdingCell);
            return;
        }
        // Reached only when the held area was free.
        pendingMoves.clear();
    }

    public final boolean shiftTileRight(int holdViewX, int holdViewY, int xSpan, int ySpan, CellView holdingCell) {
        Log.d("Robin: ", "shiftTileRight called. ");
        collectChildInfo();
        boolean[][] tmpOccupied = LauncherActions.cloneBooleanMatrix(getOccupied());
        ArrayList pendingMoves = this.pendingMoves;
        pendingMoves.clear();
        boolean shiftPossible = pushRight(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan, null, pendingMoves);
        if (shiftPossible) {
            commitShift(2);
            restoreShiftedViews(holdViewX, holdViewY, xSpan, ySpan);
            highlightCell(holdViewX, holdViewY, SeedBase.dragBitmap, holdingCell);
        } else {
            pendingMoves.clear();
        }
        return shiftPossible;
    }

    public final boolean shiftTileUp(int holdViewX, int holdViewY, int xSpan, int ySpan, CellView holdingCell) {
        Log.d("Robin: ", "shiftTileUp called. ");
        collectChildInfo();
        boolean[][] tmpOccupied = LauncherActions.cloneBooleanMatrix(getOccupied());
        ArrayList pendingMoves = this.pendingMoves;
        pendingMoves.clear();
        boolean shiftPossible = pushUp(tmpOccupied, holdViewX, holdViewY, xSpan, ySpan, null, pendingMoves);
        if (shiftPossible) {
            commitShift(4);
            restoreShiftedViews(holdViewX, holdViewY, xSpan, ySpan);
            highlightCell(holdViewX, holdViewY, SeedBase.dragBitmap, holdingCell);
        } else {
            pendingMoves.clear();
        }
        return shiftPossible;
    }

    /**
     * Recursively frees the area of xSpan by ySpan at (x, y) in cells by pushing each view inside
     * it down to the row just below that area. If moving is not null, it then places moving at (x,
     * y). moving is null only in the top-level call for the held area, which itself never moves.
     * The method returns false as soon as any view in the chain would leave the grid; cells and
     * the snapshots may then be partly changed, and callers discard them.
     */
    public final boolean pushDown(boolean[][] cells, int x, int y, int xSpan, int ySpan, PendingDrop moving, ArrayList trackers) {
        Log.d("Robin:", "\n");
        logOccupancy(cells);
        logChildPositions(childInfos);
        if (moving == null) {
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Now checking for holding view on grid cord:", x, ",", y, " and x span: ").append(xSpan)
                    .append(" y span: ").append(ySpan).toString());
        } else {
            Log.d("Robin:",
                    "Now checking for view " + moving.cell.getItem().title + " on grid cord:" + x + "," + y + " and x span: "
                    + xSpan + " y span: " + ySpan);
        }
        // isAreaOccupied reports an area that runs past the grid as free, so such an area goes to
        // the free branch below, where the row limit rejects it.
        if (isAreaOccupied(cells, x, y, xSpan, ySpan)) {
            Log.d("Robin:", "Grid is occupied:" + x + "," + y + " Now found views in this area");
            ArrayList foundViews = findViewsInArea(cells, x, y, xSpan, ySpan);
            // The sort order decides which found view is pushed first, and so which one claims a
            // cell that two of them could reach.
            foundViews.sort(new ItemComparator(15));
            String viewNames = "";
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                // Lifting all found views off the grid first keeps them from blocking each other's
                // pushes.
                clearCells(cells, drop.target);
                viewNames = ItemFactory.appendWithSeparator(new StringBuilder().append(viewNames), drop.cell.getItem().title, ", ");
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Total view found at cord ", x, ",", y, " is:").append(foundViews.size())
                    .append(" Views are ").append(viewNames).toString());
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                Log.d("Robin:", "View loop begin for view " + drop.cell.getItem().title);
                // The target row lies below the area being claimed, not below the view itself.
                // Example: claiming rows 1 and 2 (y 1, ySpan 2) sends a view at row 1 and a view
                // at row 2 both to row 3, each in its own column.
                int newY = y + ySpan;
                int spanV = cellSpanV;
                CellLayoutParams target = drop.target;
                // Example with 4 rows: newY 4 passes this test, but the recursive call finds no
                // occupied cell there and then fails in its free branch, because 4 plus the view's
                // height exceeds 4.
                if (newY <= spanV) {
                    if (pushDown(cells, target.cellX, newY, target.cellSpanX, target.cellSpanY, drop, trackers)) {
                        if (moving != null) {
                            Log.d("Robin:",
                                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x)
                                    .append(",").append(y).append(")").toString());
                            // moving is placed once for each found view that was pushed. After the
                            // first call its target is already at (x, y), so moveView adds no path
                            // points and only marks the same cells again.
                            moveView(x, y, moving, cells, 5, trackers);
                        }
                        continue;
                    }
                    return false;
                }
                Log.d("Robin:", "Cord (" + target.cellX + "," + newY + "), Exceed grid length, No shift possible");
                return false;
            }
            // Every found view was pushed, so the area is now free in cells.
            return true;
        }
        // The area is free. The held area (moving null) needs no move; a pushed view is placed
        // only if its bottom stays inside the grid.
        if (moving != null) {
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x).append(",").append(y)
                    .append(")").toString());
            // Example with 4 rows: a view two rows high at y 3 gives 3 + 2 > 4 and fails.
            if (y + ySpan > cellSpanV) {
                return false;
            }
            moveView(x, y, moving, cells, 5, trackers);
        }
        return true;
    }

    /**
     * Mirror of pushDown along columns. Each view found in the area is pushed so that its right
     * edge meets the area's left edge, keeping its row, and moveView records the walk under code
     * 3. The same partial-change rule on failure applies.
     */
    public final boolean pushLeft(boolean[][] cells, int x, int y, int xSpan, int ySpan, PendingDrop moving, ArrayList trackers) {
        logOccupancy(cells);
        logChildPositions(childInfos);
        if (moving == null) {
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Now checking for holding view on grid cord:", x, ",", y, " and x span: ").append(xSpan)
                    .append(" y span: ").append(ySpan).toString());
        } else {
            Log.d("Robin:",
                    "Now checking for view " + moving.cell.getItem().title + " on grid cord:" + x + "," + y + " and x span: "
                    + xSpan + " y span: " + ySpan);
        }
        if (isAreaOccupied(cells, x, y, xSpan, ySpan)) {
            Log.d("Robin:", "Grid is occupied:" + x + "," + y + " Now found views in this area");
            ArrayList foundViews = findViewsInArea(cells, x, y, xSpan, ySpan);
            foundViews.sort(new ItemComparator(17));
            String viewNames = "";
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                clearCells(cells, drop.target);
                viewNames = ItemFactory.appendWithSeparator(new StringBuilder().append(viewNames), drop.cell.getItem().title, ", ");
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Total view found at cord ", x, ",", y, " is:").append(foundViews.size())
                    .append(" Views are ").append(viewNames).toString());
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                Log.d("Robin:", "View loop begin for view " + drop.cell.getItem().title);
                CellLayoutParams target = drop.target;
                int spanX = target.cellSpanX;
                // newX subtracts the pushed view's own width. Example: claiming column 2 moves a
                // two-wide view to column 0; claiming column 1 would give newX -1, and the whole
                // shift fails.
                int newX = x - spanX;
                if (newX >= 0) {
                    if (pushLeft(cells, newX, target.cellY, spanX, target.cellSpanY, drop, trackers)) {
                        if (moving != null) {
                            Log.d("Robin:",
                                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x)
                                    .append(",").append(y).append(")").toString());
                            // moveView records the leftward walk of moving from its snapshot
                            // column to x.
                            moveView(x, y, moving, cells, 3, trackers);
                        }
                        continue;
                    }
                    return false;
                }
                Log.d("Robin:", "Cord (" + newX + "," + target.cellY + "), Exceed grid length, No shift possible");
                return false;
            }
            return true;
        }
        if (moving != null) {
            if (y < 0) {
                return false;
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x).append(",").append(y)
                    .append(")").toString());
            moveView(x, y, moving, cells, 3, trackers);
        }
        return true;
    }

    /**
     * Mirror of pushDown along columns, pushing to the right. Each found view is sent to start at
     * the column just right of the claimed area, x + xSpan, keeping its row. A view that would end
     * past the last column is rejected in the free branch.
     */
    public final boolean pushRight(boolean[][] cells, int x, int y, int xSpan, int ySpan, PendingDrop moving, ArrayList trackers) {
        Log.d("Robin:", "\n");
        logOccupancy(cells);
        logChildPositions(childInfos);
        if (moving == null) {
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Now checking for holding view on grid cord:", x, ",", y, " and x span: ").append(xSpan)
                    .append(" y span: ").append(ySpan).toString());
        } else {
            Log.d("Robin:",
                    "Now checking for view " + moving.cell.getItem().title + " on grid cord:" + x + "," + y + " and x span: "
                    + xSpan + " y span: " + ySpan);
        }
        if (isAreaOccupied(cells, x, y, xSpan, ySpan)) {
            Log.d("Robin:", "Grid is occupied:" + x + "," + y + " Now found views in this area");
            ArrayList foundViews = findViewsInArea(cells, x, y, xSpan, ySpan);
            foundViews.sort(new ItemComparator(11));
            String viewNames = "";
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                clearCells(cells, drop.target);
                viewNames = ItemFactory.appendWithSeparator(new StringBuilder().append(viewNames), drop.cell.getItem().title, ", ");
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Total view found at cord ", x, ",", y, " is:").append(foundViews.size())
                    .append(" Views are ").append(viewNames).toString());
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                Log.d("Robin:", "View loop begin for view " + drop.cell.getItem().title);
                // Example on 4 columns: claiming column 2 with xSpan 1 gives newX 3. A one-wide
                // view fits there, while a two-wide view fails later because 3 + 2 > 4.
                int newX = x + xSpan;
                int spanH = cellSpanH;
                CellLayoutParams target = drop.target;
                if (newX <= spanH) {
                    if (pushRight(cells, newX, target.cellY, target.cellSpanX, target.cellSpanY, drop, trackers)) {
                        if (moving != null) {
                            Log.d("Robin:",
                                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x)
                                    .append(",").append(y).append(")").toString());
                            // moveView records the rightward walk of moving under code 2.
                            moveView(x, y, moving, cells, 2, trackers);
                        }
                        continue;
                    }
                    return false;
                }
                Log.d("Robin:", "Cord (" + newX + "," + target.cellY + "), Exceed grid length, No shift possible");
                return false;
            }
            return true;
        }
        if (moving != null) {
            // This limit uses the pushed view's own width, so it is what stops a view from hanging
            // past the right edge.
            if (x + xSpan > cellSpanH) {
                return false;
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x).append(",").append(y)
                    .append(")").toString());
            moveView(x, y, moving, cells, 2, trackers);
        }
        return true;
    }

    /**
     * Mirror of pushDown upward. Each found view is moved so that its bottom meets the claimed
     * area's top, keeping its column, and moveView records the walk under code 4.
     */
    public final boolean pushUp(boolean[][] cells, int x, int y, int xSpan, int ySpan, PendingDrop moving, ArrayList trackers) {
        logOccupancy(cells);
        logChildPositions(childInfos);
        if (moving == null) {
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Now checking for holding view on grid cord:", x, ",", y, " and x span: ").append(xSpan)
                    .append(" y span: ").append(ySpan).toString());
        } else {
            Log.d("Robin:",
                    "Now checking for view " + moving.cell.getItem().title + " on grid cord:" + x + "," + y + " and x span: "
                    + xSpan + " y span: " + ySpan);
        }
        if (isAreaOccupied(cells, x, y, xSpan, ySpan)) {
            Log.d("Robin:", "Grid is occupied:" + x + "," + y + " Now found views in this area");
            ArrayList foundViews = findViewsInArea(cells, x, y, xSpan, ySpan);
            foundViews.sort(new ItemComparator(19));
            String viewNames = "";
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                clearCells(cells, drop.target);
                viewNames = ItemFactory.appendWithSeparator(new StringBuilder().append(viewNames), drop.cell.getItem().title, ", ");
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Total view found at cord ", x, ",", y, " is:").append(foundViews.size())
                    .append(" Views are ").append(viewNames).toString());
            for (PendingDrop drop : (ArrayList<PendingDrop>) foundViews) {
                Log.d("Robin:", "View loop begin for view " + drop.cell.getItem().title);
                CellLayoutParams target = drop.target;
                int spanY = target.cellSpanY;
                // newY subtracts the pushed view's own height. Example: claiming row 2 moves a
                // view two rows high to row 0; claiming row 1 gives newY -1, and the whole shift
                // fails.
                int newY = y - spanY;
                if (newY >= 0) {
                    if (pushUp(cells, target.cellX, newY, target.cellSpanX, spanY, drop, trackers)) {
                        if (moving != null) {
                            Log.d("Robin:",
                                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x)
                                    .append(",").append(y).append(")").toString());
                            moveView(x, y, moving, cells, 4, trackers);
                        }
                        continue;
                    }
                    return false;
                }
                Log.d("Robin:", "Cord (" + target.cellX + "," + newY + "), Exceed grid length, No shift possible");
                return false;
            }
            return true;
        }
        if (moving != null) {
            if (y < 0) {
                return false;
            }
            Log.d("Robin:",
                    ArithmeticStringHelpers.newBuilder("Grid is not occupied for cord : (", x, ",", y, ") so View ")
                    .append(moving.cell.getItem().title).append(" can be shifted to : (").append(x).append(",").append(y)
                    .append(")").toString());
            moveView(x, y, moving, cells, 4, trackers);
        }
        return true;
    }

    /**
     * Only in edit mode: every child except excluded gets the wobble chosen by its width in cells
     * and is shrunk to 90%. A width of 1 gets the icon wobble, 2 gets wobbleWidgetAnim, and more
     * than 2 gets wobbleWidgetFullAnim. Children that are not CellView are still shrunk but get no
     * wobble. A null excluded means every child.
     */
    public final void scaleOtherTiles(View excluded) {
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (excluded == null || excluded != getChildAt(i)) {
                    if (getChildAt(i) instanceof CellView) {
                        int spanX = ((CellLayoutParams) getChildAt(i).getLayoutParams()).cellSpanX;
                        if (spanX == 1) {
                            getChildAt(i).startAnimation(Launcher.instance.wobbleIconAnim);
                        } else if (spanX == 2) {
                            getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetAnim);
                        } else if (spanX >= 2) {
                            getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetFullAnim);
                        }
                    }
                    getChildAt(i).setScaleX(0.9F);
                    getChildAt(i).setScaleY(0.9F);
                }
            }
        }
    }

    /**
     * Maps a touch point in this view's pixels to the top-left cell of a cellSpanX by cellSpanY
     * area centered on it, and writes the result into coordinate. With checkAvailability set, the
     * touched cell and the whole area must be free in occupied; the area is first pulled back
     * inside the right and bottom edges. Any conflict sets (-1, -1).
     */
    public final void convertTouchToCell(Point coordinate, int x, int y, int cellSpanX, int cellSpanY, boolean checkAvailability) {
        // Before the first layout there are no cell rects to test against.
        if (cellRects == null) {
            coordinate.set(-1, -1);
            return;
        }
        // Moves the point from the area's center to the middle of its top-left cell, by half a
        // cell per extra column or row. Example: x 300 for a two-wide area with cell width 200
        // gives mX 200.
        int mX = (int) (x - (cellSpanX - 1) * cellWidth / 2.0F);
        int mY = (int) (y - (cellSpanY - 1) * cellHeight / 2.0F);
        Log.d("touchPosToCoordinate",
                ArithmeticStringHelpers.newBuilder("After mX:", mX, ", mY:", mY, ", xSpan:").append(cellSpanX).append(", ySpan:")
                .append(cellSpanY).append(", coordinate:").append(coordinate).append(", checkAvailability:")
                .append(checkAvailability).toString());
        int cellX = 0;
        // An ArrayIndexOutOfBoundsException, for example when occupied and cellRects differ in
        // size between setGridSize and the next layout, ends the search without a result and falls
        // through to the bounds check.
        try {
            for (; cellX < cellSpanH; cellX++) {
                int cellY = 0;
                while (true) {
                    int spanV = cellSpanV;
                    if (cellY >= spanV) {
                        break;
                    }
                    // Columns are the outer loop and rect edges are inclusive, so a point on the
                    // border between two cells matches the left cell first.
                    Rect rect = cellRects[cellX][cellY];
                    if (mY >= rect.top && mY <= rect.bottom && mX >= rect.left && mX <= rect.right) {
                        if (checkAvailability) {
                            // The touched cell itself must be free, checked before any clamping.
                            if (cellX >= 0 && cellY >= 0 && occupied[cellX][cellY]) {
                                coordinate.set(-1, -1);
                                return;
                            }
                            // Clamping example on 4 columns: a two-wide area touched in column 3
                            // gives lastX 4, so cellX becomes 2. The test also fires when lastX is
                            // exactly the last column, which leaves cellX where it was.
                            int lastX = cellX + cellSpanX - 1;
                            int lastY = cellY + cellSpanY - 1;
                            int spanH = cellSpanH;
                            if (lastX >= spanH - 1) {
                                cellX = spanH - cellSpanX;
                            }
                            if (lastY >= spanV - 1) {
                                cellY = spanV - cellSpanY;
                            }
                            // Checks every cell of the clamped area. Negative indices, possible
                            // when the span is wider than the grid, are skipped.
                            for (int checkX = cellX; checkX < cellX + cellSpanX; checkX++) {
                                for (int checkY = cellY; checkY < cellY + cellSpanY; checkY++) {
                                    if (checkX >= 0 && checkY >= 0 && occupied[checkX][checkY]) {
                                        coordinate.set(-1, -1);
                                        return;
                                    }
                                }
                            }
                        }
                        coordinate.set(cellX, cellY);
                        Log.d("touchPosToCoordinate", "After mX:" + mX + ", mY:" + mY + ", coordinate:" + coordinate);
                        return;
                    }
                    cellY++;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // When no cell matched, coordinate keeps whatever the caller passed in. It is set to (-1,
        // -1) only when the adjusted point lies outside the padded content area.
        if (mX < getPaddingLeft() || mX > getWidth() - getPaddingRight() || mY < getPaddingTop()
                || mY > getHeight() - getPaddingBottom()) {
            coordinate.set(-1, -1);
        }
    }

    /**
     * Marks the child's cells before adding it, so its params must already be CellLayoutParams
     * covering an area inside the grid. Other ViewGroup addView overloads do not come through here
     * and do not mark cells.
     */
    @Override
    public final void addView(View view) {
        CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
        this.markCells(true, params);
        super.addView(view);
    }

    /**
     * Puts every child back to full scale. Both TileView types and WidgetView children also stop
     * their wobble and are redrawn. In edit mode, TileView hides its handles and WidgetView its
     * icons, and both request layout so the change shows.
     */
    public final void resetTileScales() {
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            this.getChildAt(i).setScaleX(1.0F);
            this.getChildAt(i).setScaleY(1.0F);
            if (this.getChildAt(i) instanceof TileView) {
                this.getChildAt(i).clearAnimation();
                TileView tile = (TileView) this.getChildAt(i);
                if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    tile.setScaleX(1.0F);
                    tile.setScaleY(1.0F);
                    tile.handlesVisible = false;
                    tile.requestLayout();
                }

                this.getChildAt(i).invalidate();
            } else if (this.getChildAt(i) instanceof app.launcher.tile.TileView) {
                this.getChildAt(i).clearAnimation();
                this.getChildAt(i).invalidate();
            } else if (this.getChildAt(i) instanceof WidgetView) {
                WidgetView widget = (WidgetView) this.getChildAt(i);
                if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                    widget.setScaleX(1.0F);
                    widget.setScaleY(1.0F);
                    widget.showIcons = false;
                    widget.requestLayout();
                }

                this.getChildAt(i).clearAnimation();
                this.getChildAt(i).invalidate();
            }
        }
    }

    /**
     * True while the AnimatorSet returned by any child's getAnimatorSet is running. Each child is
     * cast to CellView, so every child must be one.
     */
    public final boolean isAnimating() {
        for (int i = 0; i < this.getChildCount(); ++i) {
            CellView cellView = (CellView) this.getChildAt(i);
            if (cellView.getAnimatorSet() != null && cellView.getAnimatorSet().isRunning()) {
                return true;
            }
        }

        return false;
    }

    // Moves shifted views back toward their earlier cells where the grid has room again.
    public final void restoreShiftedViews(int holdViewX, int holdViewY, int xSpan, int ySpan) {
        StringBuilder builder = ArithmeticStringHelpers.newBuilder("\n Check if any view can shift back holdViewX and Y cord: ",
                holdViewX, ", ", holdViewY, " List size: ");
        ArrayList shiftedViews = this.shiftedViews;
        Log.d("Robin:",
                builder.append(shiftedViews.size()).append(", lastShiftDir:").append(ArithmeticStringHelpers.directionName(lastShiftDir))
                .toString());
        // With no displaced views there is nothing to try.
        if (shiftedViews.size() > 0) {
            ArrayList movedViews = this.movedViews;
            movedViews.clear();
            // lastShiftDir chooses one of four branches. Each branch runs four passes over
            // shiftedViews with different sort orders, beginning with the order that matches the
            // last shift; apart from the order, the passes are the same. After each pass, views
            // that reached home are dropped, so later passes only see views still away. Repeating
            // the scan lets a view use room freed by views moved in an earlier pass.
            if (ItemTypes.matches(lastShiftDir, 5)) {
                shiftedViews.sort(new ItemComparator(18));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Down");
                    int pointIndex = 0;
                    // Points are tried from the oldest, the view's starting cell, forward. The
                    // last point is never tried because it is where the view sits now. Example:
                    // with path (0,1), (0,2), (0,3) and the view at (0,3), the pass tries (0,1)
                    // first, then (0,2).
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        // The view's own cells are cleared so it does not block its own earlier
                        // positions. They are marked again when the point is rejected.
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        // A point that overlaps the held area is rejected even if free, so a
                        // returning view never takes the space being made for the drop.
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        // Commits the move in the live grid and in the live params: clear the old
                        // area, move the params, mark the new area.
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        // Stops the current pulse before moveTile starts a new one.
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        // If the new cell is the cell recorded at the last layout, the view is
                        // home and its tracker goes to movedViews. Otherwise the path is cut after
                        // the chosen point, which becomes the new last point. Example: path (0,1),
                        // (0,2), (0,3) returned to (0,2) keeps (0,1), (0,2), so a later call can
                        // still try (0,1).
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        // Each view moves at most once per pass.
                        break;
                    }
                }
                logOccupancy(occupied);
                // Each home view has its pulse stopped again and leaves shiftedViews.
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                // Second pass, using a different sort.
                shiftedViews.sort(new ItemComparator(14));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Up");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(16));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Right");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(10));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Left");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
            } else if (ItemTypes.matches(lastShiftDir, 4)) {
                shiftedViews.sort(new ItemComparator(14));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Up");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(18));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Down");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(16));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Right");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(10));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Left");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
            } else if (ItemTypes.matches(lastShiftDir, 2)) {
                shiftedViews.sort(new ItemComparator(16));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Right");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(10));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Left");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(18));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Down");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(14));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Up");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
            } else if (ItemTypes.matches(lastShiftDir, 3)) {
                shiftedViews.sort(new ItemComparator(10));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Left");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(16));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Right");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(18));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Down");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
                shiftedViews.sort(new ItemComparator(14));
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
                    CellLayoutParams layoutParams = (CellLayoutParams) tracker.getCell().getLayoutParams();
                    Log.d("Robin:", "Looping for View " + tracker.getCell().getItem().title + " to check if it can go back. Up");
                    int pointIndex = 0;
                    while (pointIndex < tracker.getPoints().size() - 1) {
                        Point point = (Point) tracker.getPoints().get(pointIndex);
                        markCells(false, layoutParams);
                        boolean areaOccupied = isAreaOccupied(occupied, point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY);
                        boolean overlapsHold = regionsOverlap(point.x, point.y, layoutParams.cellSpanX, layoutParams.cellSpanY, holdViewX, holdViewY, xSpan, ySpan);
                        if (areaOccupied || overlapsHold) {
                            markCells(true, layoutParams);
                            pointIndex++;
                            continue;
                        }
                        Log.d("Robin:", "View " + tracker.getCell().getItem().title + " can shift back at cord " + point);
                        markCells(false, layoutParams);
                        logOccupancy(occupied);
                        layoutParams.cellX = point.x;
                        layoutParams.cellY = point.y;
                        markCells(true, layoutParams);
                        logOccupancy(occupied);
                        resetAnimation(tracker);
                        CellView cell = tracker.getCell();
                        int lastX = tracker.getLastPoint().x;
                        int lastY = tracker.getLastPoint().y;
                        moveTile(cell, layoutParams);
                        if (layoutParams.getPendingX() == layoutParams.cellX && layoutParams.getPendingY() == layoutParams.cellY) {
                            movedViews.add(tracker);
                        } else {
                            tracker.getPoints().subList(pointIndex + 1, tracker.getPoints().size()).clear();
                            Log.d("Robin:", "View " + tracker.getCell().getItem().title + " list size left is " + tracker.getPoints().size());
                        }
                        break;
                    }
                }
                logOccupancy(occupied);
                for (CellPointTracker tracker : (ArrayList<CellPointTracker>) movedViews) {
                    Log.d("Robin:",
                            "Removing View " + tracker.getCell().getItem().title + " from list because reached its original position.");
                    resetAnimation(tracker);
                    shiftedViews.remove(tracker);
                }
                movedViews.clear();
            }
            logOccupancy(occupied);
        }
    }

    /**
     * Returns the first child, in child order, whose live span covers (x, y), or null. The
     * snapshot targets are not consulted.
     */
    public final View findViewAtCell(int x, int y) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            CellLayoutParams childLp = (CellLayoutParams) this.getChildAt(i).getLayoutParams();
            if (x >= childLp.cellX && y >= childLp.cellY && x < childLp.cellX + childLp.cellSpanX && y < childLp.cellY + childLp.cellSpanY) {
                return this.getChildAt(i);
            }
        }

        return null;
    }

    /**
     * Only a child whose top-left cell is exactly (x, y) matches; a cell inside a larger span
     * returns null.
     */
    public final View findViewAtOrigin(int x, int y) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            CellLayoutParams childLp = (CellLayoutParams) this.getChildAt(i).getLayoutParams();
            if (x == childLp.cellX && y == childLp.cellY) {
                return this.getChildAt(i);
            }
        }

        return null;
    }

    public int getCellHeight() {
        return this.cellHeight;
    }

    public int getCellSpanH() {
        return this.cellSpanH;
    }

    public int getCellSpanV() {
        return this.cellSpanV;
    }

    public boolean[][] getOccupied() {
        return this.occupied;
    }

    /**
     * Turns a touch point into params for a new xSpan by ySpan child, requiring the whole area to
     * be free. It returns null when the point maps to no cell or the area is taken. Width and
     * height are WRAP_CONTENT because onLayout measures children from their spans.
     */
    public final CellLayoutParams getDropParams(int x, int y, int xSpan, int ySpan) {
        Point coordinate = new Point(-1, -1);
        this.convertTouchToCell(coordinate, x, y, xSpan, ySpan, true);
        Log.d("Robin:", "Adding drop view at cord :" + coordinate + ", xSpan, ySpan:" + xSpan + ", " + ySpan);
        // (-1, -1) is the not-found marker convertTouchToCell writes, and it also matches the
        // value coordinate started with.
        if (coordinate.equals(-1, -1)) {
            return null;
        }
        return new CellLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, coordinate.x, coordinate.y, xSpan, ySpan);
    }

    /**
     * Rebuilds childInfos with one entry per child, in child order. The copied params let planning
     * move targets without touching the live params that onLayout and occupied depend on. Every
     * child must be a CellView.
     */
    public final void collectChildInfo() {
        ArrayList childInfos = this.childInfos;
        childInfos.clear();

        CellLayoutParams params;
        for (int i = 0; i < this.getChildCount(); ++i) {
            params = (CellLayoutParams) TileGridLayout.this.getChildAt(i).getLayoutParams();
            CellLayoutParams duplicateParams = new CellLayoutParams(params.width, params.height, params.cellX, params.cellY, params.cellSpanX, params.cellSpanY);
            CellView cellView = (CellView) TileGridLayout.this.getChildAt(i);
            PendingDrop info = new PendingDrop();
            info.cell = cellView;
            info.target = duplicateParams;
            childInfos.add(info);
        }
    }

    /**
     * Scans rows from the top and columns from the left, and returns the first top-left cell whose
     * xSpan by ySpan area is entirely free as {x, y, -1}, or {-1, -1, -1} when none fits. The
     * third slot stays -1 either way. Example: on a 4 by 4 grid with row 0 full, a 2 by 1 request
     * returns {0, 1, -1}.
     */
    public final int[] findEmptySpot(int xSpan, int ySpan) {
        int[] coordinate = new int[]{-1, -1, -1};

        for (int y = 0; y < this.cellSpanV; ++y) {
            for (int x = 0; x < this.cellSpanH; ++x) {
                // Positions where the area would cross the right or bottom edge are skipped.
                // Example: xSpan 2 on 4 columns only tries x 0 to 2.
                if (x + xSpan > this.cellSpanH || y + ySpan > this.cellSpanV) {
                    continue;
                }

                boolean occupiedCellFound = false;

                for (int yCoord = y; yCoord < y + ySpan; ++yCoord) {
                    for (int xCoord = x; xCoord < x + xSpan; ++xCoord) {
                        if (xCoord >= 0 && yCoord >= 0 && this.occupied[xCoord][yCoord]) {
                            occupiedCellFound = true;
                            break;
                        }
                    }

                    if (occupiedCellFound) {
                        break;
                    }
                }

                if (!occupiedCellFound) {
                    coordinate[0] = x;
                    coordinate[1] = y;
                    return coordinate;
                }
            }
        }

        return coordinate;
    }

    /**
     * Lists the childInfos entries that cover any occupied cell of the area in cells, each entry
     * once, in order of first hit while scanning row by row. It reads whatever matrix is passed in
     * but finds views through the snapshot targets, so collectChildInfo must have run and the
     * targets must match that matrix. An area past the grid gives an empty list, and an occupied
     * cell that no entry covers is skipped.
     */
    public final ArrayList findViewsInArea(boolean[][] cells, int x, int y, int xSpan, int ySpan) {
        int endY = ySpan + y;
        int endX = xSpan + x;
        ArrayList foundViews = new ArrayList<>();
        if (endX <= this.cellSpanH && endY <= this.cellSpanV) {
            for (; y < endY; y++) {
                for (int cellX = x; cellX < endX; cellX++) {
                    if (cellX >= 0 && y >= 0 && cells[cellX][y]) {
                        PendingDrop found = null;
                        for (int i = 0; i < this.childInfos.size(); i++) {
                            CellLayoutParams target = ((PendingDrop) this.childInfos.get(i)).target;
                            int targetX = target.cellX;
                            if (cellX >= targetX) {
                                int targetY = target.cellY;
                                if (y >= targetY && cellX < targetX + target.cellSpanX && y < targetY + target.cellSpanY) {
                                    found = (PendingDrop) this.childInfos.get(i);
                                    break;
                                }
                            }
                        }
                        // The contains check keeps a view that covers several scanned cells from
                        // being listed twice.
                        if (found != null && !foundViews.contains(found)) {
                            foundViews.add(found);
                        }
                    }
                }
            }
        }
        return foundViews;
    }

    /**
     * Recomputes occupied from every child's live params; all children must fit the current grid.
     */
    public final void rebuildOccupancy() {
        for (int x = 0; x < this.cellSpanH; ++x) {
            for (int y = 0; y < this.cellSpanV; ++y) {
                this.occupied[x][y] = false;
            }
        }

        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            this.markCells(true, (CellLayoutParams) this.getChildAt(i).getLayoutParams());
        }
    }

    /**
     * Tests the live matrix. An area that crosses the right or bottom edge counts as occupied, so
     * checkDropTarget treats an overflowing drop like a blocked one. Example: xSpan 2 at x 3 on 4
     * columns returns true. Negative cells are skipped rather than counted.
     */
    public final boolean hasOccupiedCells(int x, int y, int xSpan, int ySpan) {
        int endY = y + ySpan;
        int endX = x + xSpan;
        if (endX <= this.cellSpanH && endY <= this.cellSpanV) {
            for (; y < endY; y++) {
                for (int cellX = x; cellX < endX; cellX++) {
                    if (cellX >= 0 && y >= 0 && this.occupied[cellX][y]) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Same test for any matrix, except that an area crossing the right or bottom edge reports
     * false. The push methods depend on their own bounds tests to reject such areas.
     */
    public final boolean isAreaOccupied(boolean[][] cells, int x, int y, int xSpan, int ySpan) {
        int endY = ySpan + y;
        int endX = xSpan + x;
        if (endX <= this.cellSpanH && endY <= this.cellSpanV) {
            for (; y < endY; y++) {
                for (int cellX = x; cellX < endX; cellX++) {
                    if (cellX >= 0 && y >= 0 && cells[cellX][y]) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = this.scratchRect;
        bounds.set(0.0F, 0.0F, this.offsetX, this.getHeight());
        Paint pa = this.backgroundPaint;
        pa.setStyle(Paint.Style.FILL);
        pa.setColor(Color.BLACK);
        canvas.drawRect(bounds, pa);
        bounds.set(this.getWidth() - this.offsetX, 0.0F, this.getWidth(), this.getHeight());
        canvas.drawRect(bounds, pa);
        bounds.set(0.0F, 0.0F, this.getWidth(), (float) this.getPaddingTop());
        canvas.drawRect(bounds, pa);
        bounds.set(0.0F, (float) (this.getHeight() - this.getPaddingBottom()), (float) this.getWidth(), (float) this.getHeight());
        canvas.drawRect(bounds, pa);

        //Render grid background
        if (!Launcher.instance.getLauncherBaseView().getInEditMode()) {
            for (int i = 0; i < this.cellSpanH; ++i) {
                for (int j = 0; j < this.cellSpanV; ++j) {
                    try {
                        if (!this.occupied[i][j]) {
                            canvas.drawRect(this.cellRects[i][j], pa);
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                }
            }
        }

        // The highlight is drawn before the drag branch below clears highlightVisible, so while a
        // drag outline is shown the highlight appears for one frame at most.
        if (this.highlightVisible) {
            Paint paint = this.highlightPaint;
            paint.setColor(Color.parseColor("#80FFFFFF"));
            canvas.drawRect(this.highlightRect, paint);
        }

        if (this.dragBitmap != null) {
            Paint paint = this.animCellPaint;
            paint.setAlpha(100);
            // The outline is inset by half the stroke width so the stroke's outer edge lies on
            // dragRect. Example: gapSize 15px draws the rect 7.5px inside each edge.
            float lx = this.gapSize / 2f;
            this.highlightVisible = false;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.gapSize);
            RectF rect1 = this.dragRect;
            canvas.drawRect(rect1.left + lx, rect1.top + lx, rect1.right - lx, rect1.bottom - lx, paint);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int availableWidth = width - this.getPaddingLeft() - this.getPaddingRight();
        int availableHeight = this.layoutHeight - this.getPaddingTop() - this.getPaddingBottom();
        // Avoids dividing by zero when the grid size was never set.
        if (cellSpanH == 0) {
            cellSpanH = 1;
        }

        if (cellSpanV == 0) {
            cellSpanV = 1;
        }

        int spanH = cellSpanH;
        int cellW = this.cellWidth = availableWidth / spanH;
        this.cellHeight = availableHeight / cellSpanV;
        // Centers the columns: the remainder of the integer division, plus both paddings, is split
        // evenly on both sides. Example: width 1000 with paddings of 20 and 4 columns gives
        // cellWidth 240 and offsetX (1000 - 960) / 2 = 20.
        int cellLeft = (width - cellW * spanH) / 2;
        this.offsetX = cellLeft;
        // Rows start at the top padding with no vertical centering, so any leftover height stays
        // at the bottom.
        int paddingTop = this.getPaddingTop();
        this.getPaddingBottom();
        int[] dimensions = {cellSpanH, cellSpanV};
        // Array.newInstance with {columns, rows} creates a Rect[columns][rows], in the same
        // x-then-y order as occupied.
        this.cellRects = (Rect[][]) Array.newInstance(Rect.class, dimensions);
        int cellRight = this.cellWidth + cellLeft;
        int cellBottom = this.cellHeight + paddingTop;
        int childIndex = 0;
        for (int x = 0; x < cellSpanH; x++) {
            if (x != 0) {
                int widthStep = this.cellWidth;
                cellLeft += widthStep;
                cellRight += widthStep;
            }
            int cellTop = paddingTop;
            for (int y = 0; y < cellSpanV; y++) {
                if (y != 0) {
                    int heightStep = this.cellHeight;
                    cellTop += heightStep;
                    cellBottom += heightStep;
                }
                this.cellRects[x][y] = new Rect(cellLeft, cellTop, cellRight, cellBottom);
            }
            // The row bounds restart for each column, while left and right advance by one cell
            // width per column.
            cellBottom = this.cellHeight + paddingTop;
        }

        int childCount = this.getChildCount();
        if (this.cellRects != null) {
            for (; childIndex < childCount; childIndex++) {
                View view = this.getChildAt(childIndex);
                if (view.getVisibility() != GONE) {
                    CellLayoutParams cellLayoutParams = (CellLayoutParams) view.getLayoutParams();
                    // Each child is measured exactly to its span times the cell size, so it fills
                    // its cells.
                    view.measure(MeasureSpec.makeMeasureSpec(cellLayoutParams.cellSpanX * this.cellWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cellLayoutParams.cellSpanY * this.cellHeight, MeasureSpec.EXACTLY));
                    Rect[][] rects = this.cellRects;
                    int cellX = cellLayoutParams.cellX;
                    int cellY = cellLayoutParams.cellY;
                    // The origin cell must lie inside the grid, or indexing throws. The far corner
                    // rect gives the right and bottom edges. Example: a 2 by 2 child at (1,1)
                    // takes left and top from rects[1][1] and right and bottom from rects[2][2].
                    Rect rect4 = rects[cellX][cellY];
                    int spanX = cellLayoutParams.cellSpanX;
                    Rect rect3;
                    if (cellX + spanX - 1 < cellSpanH) {
                        int spanY = cellLayoutParams.cellSpanY;
                        if (cellY + spanY - 1 < cellSpanV) {
                            rect3 = rects[cellX + spanX - 1][cellY + spanY - 1];
                        } else {
                            rect3 = this.emptyRect;
                        }
                    } else {
                        rect3 = this.emptyRect;
                    }

                    // Only an axis that spans more than one cell takes its far edge from the
                    // corner rect. When that corner fell back to emptyRect, the edge becomes 0.
                    if (spanX == 1 && cellLayoutParams.cellSpanY == 1) {
                        view.layout(rect4.left, rect4.top, rect4.right, rect4.bottom);
                    } else if (spanX > 1 && cellLayoutParams.cellSpanY > 1) {
                        view.layout(rect4.left, rect4.top, rect3.right, rect3.bottom);
                    } else if (spanX > 1) {
                        view.layout(rect4.left, rect4.top, rect3.right, rect4.bottom);
                    } else if (cellLayoutParams.cellSpanY > 1) {
                        view.layout(rect4.left, rect4.top, rect4.right, rect3.bottom);
                    }

                    // Records the cell the child was laid out at. moveTile animates translation
                    // relative to it, and restoreShiftedViews compares against it to decide a view
                    // is home.
                    cellLayoutParams.pendingX = cellLayoutParams.cellX;
                    cellLayoutParams.pendingY = cellLayoutParams.cellY;
                    // View.setX sets translationX to x minus the layout left. With the layout at
                    // rect4.left, this clears any translation left by an earlier moveTile.
                    view.setX((float) rect4.left);
                    view.setY((float) rect4.top);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Only in edit mode. The selected TileView or WidgetView enters its edit state at full scale
     * and is skipped. Every other child is shrunk to 90%: other TileView children hide their
     * handles and wobble by width, app.launcher.tile TileView children get the icon wobble, other
     * WidgetView children hide their icons and wobble by width, and one-wide widgets get no
     * wobble.
     */
    public final void scaleTilesOnEdit(View selected) {
        if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                if (this.getChildAt(i) instanceof TileView) {
                    if (selected != null && selected == this.getChildAt(i)) {
                        ((TileView) this.getChildAt(i)).enterEditState();
                        this.getChildAt(i).setScaleX(1.0F);
                        this.getChildAt(i).setScaleY(1.0F);
                        continue;
                    }
                    int spanX = ((CellLayoutParams) this.getChildAt(i).getLayoutParams()).cellSpanX;
                    if (spanX == 1) {
                        this.getChildAt(i).startAnimation(Launcher.instance.wobbleIconAnim);
                    } else if (spanX == 2) {
                        this.getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetAnim);
                    } else if (spanX >= 2) {
                        this.getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetFullAnim);
                    }
                    TileView tile = (TileView) this.getChildAt(i);
                    if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                        tile.setScaleX(1.0F);
                        tile.setScaleY(1.0F);
                        tile.handlesVisible = false;
                        tile.requestLayout();
                    }
                } else if (this.getChildAt(i) instanceof app.launcher.tile.TileView) {
                    this.getChildAt(i).startAnimation(Launcher.instance.wobbleIconAnim);
                } else if (this.getChildAt(i) instanceof WidgetView) {
                    CellLayoutParams layoutParams = (CellLayoutParams) this.getChildAt(i).getLayoutParams();
                    if (selected != null && selected == this.getChildAt(i)) {
                        ((WidgetView) this.getChildAt(i)).showEditIcons();
                        this.getChildAt(i).setScaleX(1.0F);
                        this.getChildAt(i).setScaleY(1.0F);
                        continue;
                    }
                    WidgetView widget = (WidgetView) this.getChildAt(i);
                    if (Launcher.instance.getLauncherBaseView().getInEditMode()) {
                        widget.setScaleX(1.0F);
                        widget.setScaleY(1.0F);
                        widget.showIcons = false;
                        widget.requestLayout();
                    }
                    int spanX = layoutParams.cellSpanX;
                    if (spanX == 2) {
                        this.getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetAnim);
                    } else if (spanX >= 2) {
                        this.getChildAt(i).startAnimation(Launcher.instance.wobbleWidgetFullAnim);
                    }
                }
                this.getChildAt(i).setScaleX(0.9F);
                this.getChildAt(i).setScaleY(0.9F);
            }
        }
    }

    // Merges the pending moves into the shifted views and moves every shifted view to its last point.
    public final void commitShift(int callerDirection) {
        ArrayList pendingMoves = this.pendingMoves;
        Iterator iterator = pendingMoves.iterator();
        ArrayList shiftedViews = this.shiftedViews;

        while (iterator.hasNext()) {
            CellPointTracker pendingMove = (CellPointTracker) iterator.next();
            boolean alreadyAdded = false;

            // Looks for an existing tracker for the same view, matched by equals on the cell.
            int shiftedIndex = 0;
            while (true) {
                if (shiftedIndex >= shiftedViews.size()) {
                    shiftedIndex = -1;
                    break;
                }
                if (((CellPointTracker) shiftedViews.get(shiftedIndex)).cell.equals(pendingMove.cell)) {
                    alreadyAdded = true;
                    break;
                }
                shiftedIndex++;
            }

            if (alreadyAdded) {
                Log.d("Robin: ", "======================================shiftTileDown called: Adding points");
                // Point 0 of the pending tracker is the view's cell before this shift, which
                // already ends its existing path, so only points from index 1 on are appended.
                // Example: existing (0,1), (0,2) plus pending (0,2), (0,3) gives (0,1), (0,2),
                // (0,3).
                if (pendingMove.points.size() >= 2) {
                    for (int k = 1; k < pendingMove.points.size(); k++) {
                        ArrayList points = pendingMove.points;
                        ((CellPointTracker) shiftedViews.get(shiftedIndex)).addPoint(((Point) points.get(k)).x, ((Point) points.get(k)).y);
                    }
                }
                continue;
            }
            // For a view not yet displaced, the pending tracker itself joins shiftedViews.
            shiftedViews.add(pendingMove);
        }

        pendingMoves.clear();
        StringBuilder logData = new StringBuilder("Shifted Views Info:\n");

        for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
            logData.append("View: " + tracker.cell.getItem().title + ", ");
            Iterator pointIterator = tracker.points.iterator();
            while (pointIterator.hasNext()) {
                logData.append((Point) pointIterator.next() + "-->");
            }
            logData.append("\n");
        }

        Log.d("Robin: ", logData.toString());
        // Stores the direction for the next restore and sorts shiftedViews by a comparator tied to
        // it; the sort sets the order in which the moves below start.
        if (ItemTypes.matches(callerDirection, 5)) {
            this.lastShiftDir = 5;
            shiftedViews.sort(new ItemComparator(14));
        } else if (ItemTypes.matches(callerDirection, 4)) {
            this.lastShiftDir = 4;
            shiftedViews.sort(new ItemComparator(18));
        } else if (ItemTypes.matches(callerDirection, 2)) {
            this.lastShiftDir = 2;
            shiftedViews.sort(new ItemComparator(10));
        } else if (ItemTypes.matches(callerDirection, 3)) {
            this.lastShiftDir = 3;
            shiftedViews.sort(new ItemComparator(16));
        } else if (ItemTypes.matches(callerDirection, 7)) {
            this.lastShiftDir = 5;
        } else if (ItemTypes.matches(callerDirection, 8)) {
            this.lastShiftDir = 8;
            shiftedViews.sort(new ItemComparator(18));
        }

        // Views already at the end of their path are skipped. The others first all leave their old
        // cells in the live grid, then take their last point and start sliding.
        for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
            CellLayoutParams oldParams = (CellLayoutParams) tracker.cell.getLayoutParams();
            Point endPoint = tracker.getLastPoint();
            if (oldParams.cellY != endPoint.y || oldParams.cellX != endPoint.x) {
                // Two separate passes matter here. If view B's old cell is view A's new cell, a
                // single combined pass could mark A's cell and then clear it again when B moves.
                this.markCells(false, oldParams);
            }
        }
        for (CellPointTracker tracker : (ArrayList<CellPointTracker>) shiftedViews) {
            CellLayoutParams layoutParams = (CellLayoutParams) tracker.cell.getLayoutParams();
            Point lastPoint = tracker.getLastPoint();
            CellView cell = tracker.cell;
            CellLayoutParams currentParams = (CellLayoutParams) cell.getLayoutParams();
            new Point(currentParams.cellX, currentParams.cellY);
            // A view already at the end of its path is neither marked again nor animated.
            if (layoutParams.cellY == lastPoint.y && layoutParams.cellX == lastPoint.x) {
                continue;
            }
            layoutParams.cellX = lastPoint.x;
            layoutParams.cellY = lastPoint.y;
            this.markCells(true, layoutParams);
            // Stops any earlier pulse before moveTile starts a new one.
            resetAnimation(tracker);
            this.moveTile(cell, layoutParams);
        }
    }

    // Starts the pulsing scale animation and slides the view from its laid-out cell to its new cell.
    public final void moveTile(CellView view, CellLayoutParams layoutParams) {
        view.clearAnimation();
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        // An animator given only an end value starts from the current scale, which is 1 after the
        // reset above. Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the
        // view pulses between 1 and 0.95 every 200 ms until resetAnimation stops it.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.95F});
        scaleX.setDuration(200L);
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(2);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.95F});
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(2);
        scaleY.setDuration(200L);
        scaleY.start();
        view.setScaleY(scaleY);
        view.setScaleX(scaleX);
        AnimatorSet flipAnim = new AnimatorSet();
        float[] translationXValues = new float[1];
        int cellX = layoutParams.cellX;
        int width = this.cellWidth;
        // Translation is measured from the cell the view was laid out at, not from its current
        // translation. Example: laid out at column 1 and now at column 3 with cellWidth 240,
        // translationX animates to 480.
        translationXValues[0] = cellX * width - layoutParams.pendingX * width;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", translationXValues);
        translationX.setDuration(200L);
        float[] translationYValues = new float[1];
        int cellY = layoutParams.cellY;
        int height = this.cellHeight;
        translationYValues[0] = cellY * height - layoutParams.pendingY * height;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", translationYValues);
        translationY.setDuration(200L);
        // The listener receives the view and its params for the end of the slide. The set is
        // stored with setAnimatorSet, and isAnimating tests what getAnimatorSet returns.
        flipAnim.addListener(new DropAnimationListener(this, view, layoutParams, 1));
        flipAnim.playTogether(translationX, translationY);
        view.setAnimatorSet(flipAnim);
        flipAnim.start();
    }

    public void setShowGrid(boolean val) {
    }

    /**
     * Maps the point without the availability check. It returns 2 when no cell is hit, 4 when the
     * area at that cell has an occupied cell or crosses the grid edge, and 1 when the area is
     * free. coordinate receives the cell that was tested. If the point hits no cell but lies
     * inside the padded area, coordinate keeps its incoming value and the result follows from that
     * value.
     */
    public final int checkDropTarget(int x, int y, Point coordinate, int xSpan, int ySpan) {
        this.convertTouchToCell(coordinate, x, y, xSpan, ySpan, false);
        int cellX = coordinate.x;
        if (cellX != -1) {
            int cellY = coordinate.y;
            if (cellY != -1) {
                if (this.hasOccupiedCells(cellX, cellY, xSpan, ySpan)) {
                    return 4;
                }
                return 1;
            }
        }
        return 2;
    }

    /**
     * Places cell at its params' cell. Once a layout has built cellRects, the view is not added
     * here: the base view's place animator runs toward the cell's screen position, which is the
     * container's screen location plus the cell rect's offset, and DropEndCallback continues when
     * it ends. Before any layout, the view is added at once, the state is saved, and the edit-mode
     * drag state is set up.
     */
    public final void dropTile(CellView cell, ViewGroup container, PanelType panelType) {
        if (this.cellRects != null) {
            CellLayoutParams params = (CellLayoutParams) cell.getLayoutParams();
            DropEndCallback endCallback = new DropEndCallback(this, cell, panelType);
            int[] otherViewPos = new int[2];
            container.getLocationOnScreen(otherViewPos);
            LauncherBaseView ct = Launcher.instance.getLauncherBaseView();
            int screenX = otherViewPos[0];
            Rect rect = this.cellRects[params.cellX][params.cellY];
            ct.createPlaceAnimator(screenX + rect.left, otherViewPos[1] + rect.top, endCallback).start();
        } else {
            this.addView(cell);
            // A Group panel saves the folder's desktop; any other panel type saves the whole
            // desktop.
            if (PanelType.Group.equals(panelType)) {
                LauncherActions.saveFolderItems(Launcher.instance.folderView.getDesktop());
            } else {
                LauncherActions.saveDesktopState();
            }

            // Passing null shrinks and wobbles every child, including the one just added.
            this.scaleOtherTiles(null);
            Launcher.instance.getLauncherBaseView().setDragView(cell);
            Launcher.instance.desktopGrid.bindDragView(cell);

            // The new tile shows its edit controls, the same state scaleTilesOnEdit gives a
            // selected tile.
            if (cell instanceof TileView) {
                ((TileView) cell).enterEditState();
            } else if (cell instanceof WidgetView) {
                ((WidgetView) cell).showEditIcons();
            }
        }
    }

    public final void logOccupancy(boolean[][] selectedOccupied) {
        for (int y = 0; y < this.cellSpanV; y++) {
            for (int x = 0; x < this.cellSpanH; x++) {
                boolean cell = selectedOccupied[x][y];
            }
        }
    }

    /**
     * Records the held cell and sets dragRect to the area starting at cell (x, y), sized by the
     * item's spanX and spanY, then requests a redraw; onDraw outlines it while dragBitmap is
     * non-null. Example: a cell rect 240 wide at left 240 with spanX 2 gives right = 240 + 480 =
     * 720. This needs a completed layout and (x, y) inside the grid.
     */
    public final void highlightCell(int x, int y, Bitmap dragBitmap, CellView cell) {
        this.dragBitmap = dragBitmap;
        Point coordinate = this.holdCoord;
        coordinate.set(x, y);
        Rect rect = this.cellRects[coordinate.x][coordinate.y];
        RectF dragRect = this.dragRect;
        int left = rect.left;
        float top = rect.top;
        float right = rect.width() * cell.getItem().spanX + left;
        int rectTop = rect.top;
        dragRect.set(left, top, right, rect.height() * cell.getItem().spanY + rectTop);
        this.invalidate();
    }

    /**
     * Sets w columns and h rows, and replaces occupied with an empty w by h matrix; existing
     * children are not marked again here. cellRects keeps its old size until the requested layout
     * runs.
     */
    public final void setGridSize(int w, int h) {
        cellSpanV = h;
        cellSpanH = w;
        occupied = new boolean[w][h];

        for (int i = 0; i < cellSpanH; ++i) {
            for (int j = 0; j < cellSpanV; ++j) {
                occupied[i][j] = false;
            }
        }

        this.requestLayout();
    }
}
