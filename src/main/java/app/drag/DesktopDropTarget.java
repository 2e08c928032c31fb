/*
 * Handles dragging and dropping tiles on the desktop grid. isDropEnabled resets the per-drag cell
 * points and the static dropCalled flag. onDragOver tracks which cell the pointer is over and sets
 * the highlight, move direction and tile shifting. onDrop places the tile in a free area, merges
 * it with the tile under it into a group, or returns it to its previous place. The grid's
 * lastDownCell, lastDropCell, lastHoverCell, shiftedViews and moveDirection carry state from call
 * to call, so isDropEnabled must run before the first onDragOver. onDragEnd runs the return path
 * only when dropCalled is still false, then clears every shift animation.
 */
package app.drag;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;

import callbacks.DropCallback;

import app.ime.CellView;
import app.ime.DragInfo;
import app.ime.CellPointTracker;
import app.ime.TileGridLayout;

import app.ui.DragListener;

import app.launcher.AppTile;
import app.launcher.LauncherActions;
import app.launcher.PanelType;

import types.ItemTypes;

import database.SeedBase;

import java.util.ArrayList;

public final class DesktopDropTarget implements DropTarget {
    public final DragController controller;
    public final Launcher launcher;

    /**
     * Every onDragOver starts by removing all pending callbacks and messages on this handler.
     */
    public final Handler handler;
    /**
     * This is the launcher's desktopGrid as it was at construction, and every grid call in this
     * class goes through it.
     */
    public final DragInfo dragLayer;

    /**
     * Reads launcher.desktopGrid right away, so launcher must not be null here.
     */
    public DesktopDropTarget(DragController controller, Launcher launcher, Handler handler) {
        this.controller = controller;
        this.launcher = launcher;
        this.handler = handler;
        dragLayer = launcher.desktopGrid;
    }

    /**
     * Setting dropCalled first stops onDragEnd from also animating the item back. If the layer is
     * still animating, the drop is stored in dragListener and not run now.
     */
    @Override
    public void onDrop(Point location, AppTile item) {
        Log.d("TileDrag", "============= desktopDropTargetListener DragOptions.onDrop called location:"+ location);
        DragController.dropCalled = true;
        // Cancels any overlap fix that case 3 of onDragOver scheduled, before the drop is placed
        // or deferred.
        dragLayer.cancelOverlapFix();
        if (dragLayer.isAnimating()) {
            Log.d("TileDrag", "On-drop animation is running");
            dragLayer.dragListener = new DragListener(this,location,item,14);
        } else {
            Log.d("TileDrag", "On-drop animation is not running");
            dropOnWidgetView(location,item);
        }
    }

    /**
     * Tries three things in turn: a free area for the tile's span, then a merge with the tile
     * under the touch, then returning the tile. A null result from getDropParams sends it down the
     * merge and return paths.
     */
    public void dropOnWidgetView(Point location, AppTile item) {
        Log.d("TileDrag", "performOnWidgetDragViewDrop method called");
        var params = dragLayer.getDropParams(location.x, location.y, item.spanX, item.spanY);
        if (params == null) {
            Log.d("TileDrag", "View added failed, checking drop over");
            var ts = new Point();
            // Maps the touch to a cell for the tile's span so the view there can be found. The
            // tile it hits decides whether a merge happens.
            dragLayer.convertTouchToCell(ts, location.x, location.y, item.spanX, item.spanY, false);
            var hoverItemView = dragLayer.findViewAtCell(ts.x, ts.y);
            if (hoverItemView != null) {
                var hoverItem = (AppTile) hoverItemView.getTag();
                // Hovered items of type 0 never merge. The hovered kind picks between making a new
                // group and adding to an existing one, and only dragged items matching 1 or 2
                // merge.
                if (hoverItem != null && hoverItem.type != 0) {
                    // Dropping onto a single tile creates a folder; dropping onto a folder adds to it.
                    int hoverKind = ItemTypes.ordinal(hoverItem.type);
                    if (hoverKind == 0 || hoverKind == 1) {
                        if (ItemTypes.matches(1, item.type) || ItemTypes.matches(2, item.type)) {
                            hoverItemView.clearAnimation();
                            // The hovered view is replaced by the new group's view at index 0. The
                            // group takes the hovered tile's cell and span, so a 2x2 tile at (1,3)
                            // becomes a 2x2 group at (1,3), and both children shrink to 1x1.
                            dragLayer.removeView(hoverItemView);
                            var label = hoverItem.label;
                            var newGroup = new AppTile();
                            newGroup.type = 3;
                            newGroup.title = "";
                            newGroup.spanX = newGroup.spanY = Launcher.instance.overlayMode;
                            newGroup.label = label;
                            newGroup.children = new ArrayList<AppTile>();
                            newGroup.title = "Folder";
                            hoverItem.owner = PanelType.Group;
                            item.owner = PanelType.Group;
                            newGroup.children.add(hoverItem);
                            newGroup.children.add(item);
                            newGroup.x = hoverItem.x;
                            newGroup.y = hoverItem.y;
                            newGroup.spanX = hoverItem.spanX;
                            newGroup.spanY = hoverItem.spanY;
                            hoverItem.spanX = 1;
                            hoverItem.spanY = 1;
                            item.spanX = 1;
                            item.spanY = 1;
                            // The children are saved as Group items and their state is updated
                            // after their spans were reset. The group is then saved as a Desktop
                            // item.
                            Launcher.dataStore.saveItem(hoverItem, PanelType.Group);
                            Launcher.dataStore.saveItem(item, PanelType.Group);
                            Launcher.dataStore.updateItemState(hoverItem);
                            Launcher.dataStore.updateItemState(item);
                            Launcher.dataStore.saveItem(newGroup, PanelType.Desktop);
                            dragLayer.addItemView(0, newGroup);
                            // Pending item and view are cleared both on the launcher's current
                            // desktopGrid and on dragLayer, which may be the same grid.
                            if (launcher != null) {
                                var desktopGrid = launcher.desktopGrid;
                                desktopGrid.pendingItem = null;
                                desktopGrid.pendingView = null;
                            }
                            LauncherActions.saveDesktopState();
                            dragLayer.pendingItem = null;
                            dragLayer.pendingView = null;
                            dragLayer.scaleOtherTiles(null);
                            // Returning here skips the fallback below that would send the tile
                            // back.
                            return;
                        }
                    } else if (hoverKind == 2) {
                        // An existing group keeps its cell and span. Only the dragged item is
                        // added to its children at 1x1, and then the group is saved again and its
                        // view rebuilt at index 0.
                        if (ItemTypes.matches(1, item.type) || ItemTypes.matches(2, item.type)) {
                            hoverItemView.clearAnimation();
                            dragLayer.removeView(hoverItemView);
                            item.owner = PanelType.Group;
                            hoverItem.children.add(item);
                            item.spanX = 1; item.spanY = 1;
                            Launcher.dataStore.saveItem(item, PanelType.Group);
                            Launcher.dataStore.updateItemState(item);
                            Launcher.dataStore.saveItem(hoverItem, PanelType.Desktop);
                            dragLayer.addItemView(0, hoverItem);
                            if (launcher != null) {
                                var desktopGrid = launcher.desktopGrid;
                                desktopGrid.pendingItem = null;
                                desktopGrid.pendingView = null;
                            }
                            LauncherActions.saveDesktopState();
                            dragLayer.pendingItem = null;
                            dragLayer.pendingView = null;
                            dragLayer.scaleOtherTiles(null);
                            return;
                        }
                    }
                }
            }
            // Reached when no view is at the cell, the hovered item is missing or of type 0, or
            // the pair of types does not merge.
            Log.d("TileDrag", "performOnWidgetDragViewDrop drop over also failed "+ item.owner);
            // Shifted tiles go back first, using the same (-1,-1) cell and zero spans that
            // resetDropState uses.
            if (dragLayer.shiftedViews.size() > 0) dragLayer.restoreShiftedViews(-1, -1, 0, 0);
            // A Group item goes to the end of the grid. A Desktop item is animated to
            // getPreviousItemPoint with DropCallback code 8. Any other owner gets neither.
            if (item.owner.equals(PanelType.Group)) {
                dragLayer.addItemAtEnd(item);
            } else if(item.owner.equals(PanelType.Desktop)) {
                var ps = dragLayer.getPreviousItemPoint();
                var launcherActions = new DropCallback(this, 8);
                launcher.getLauncherBaseView().createPlaceAnimator(ps.x, ps.y, launcherActions).start();
            }
        } else {
            // A fit was found, so the item becomes a Desktop item at the params cell: cellX 2 and
            // cellY 0 give item.x 2 and item.y 0.
            item.owner = PanelType.Desktop;
            item.x = params.cellX;
            item.y = params.cellY;
            var view = SeedBase.createItemView(dragLayer.getContext(), dragLayer, 1, item, Boolean.FALSE);
            // If no view is built, nothing is added, although the item's owner and cell have
            // already changed.
            if (view != null) {
                view.setLayoutParams(params);
                dragLayer.dropTile(view, dragLayer, item.owner);
            }
            Log.d("TileDrag", "performOnWidgetDragViewDrop View added success");
        }
    }

    @Override
    public void onDragEnter() {
    }

    @Override
    public void onDragExit(AppTile item) {
        Log.d("TileDrag", "============= desktopDropTargetListener DragOptions.onExit called");
        // Cancels the overlap fix and puts shifted tiles back, the same reset onDragEnd uses when
        // no drop happened.
        controller.resetDropState(dragLayer);
    }

    @Override
    public View getView() {
        return dragLayer;
    }

    @Override
    public void onDragOver(Point location, AppTile sourceItem, View dragView) {
        handler.removeCallbacksAndMessages(null);
        int x = location.x;
        int y = location.y;
        Launcher.instance.getLauncherBaseView();
        // Records the dragged view and the source span on the grid. rowHint takes spanX and
        // columnHint takes spanY, and both are later passed to restoreShiftedViews.
        CellView draggedView = dragLayer.selectedItemView = (CellView) dragView;
        int spanX = dragLayer.rowHint = sourceItem.spanX;
        int spanY = dragLayer.columnHint = sourceItem.spanY;
        // cel is the grid's lastDownCell, given to checkDropTarget. hoverCell is lastDropCell,
        // which the end of this method sets to cel, so it holds the cell from the previous call.
        final Point cel = dragLayer.lastDownCell;
        int dropResult = dragLayer.checkDropTarget(x, y, cel, spanX, spanY);
        final Point hoverCell = dragLayer.lastDropCell;
        // A change of cell cancels the pending overlap fix and sets lastRequestedSpan and
        // moveDirection to 8, the same value the highlight branches set.
        if (!cel.equals(hoverCell)) {
            dragLayer.cancelOverlapFix();
            dragLayer.lastRequestedSpan = 8;
            dragLayer.moveDirection = 8;
        }
        if (!cel.equals(hoverCell)) {
            Log.d("TileDrag:", "Coordinate changed: runningCellCord"+ cel + ", newCellCord"+ hoverCell);
            // (-1,-1) is set in isDropEnabled. If the previous result matched 2, the edge being
            // entered picks the direction, checking the first column, last column, top row and
            // bottom row in that order. First reaching (0,3) on a grid four cells high gives 2,
            // which is logged as moving right. hoverCell is then set to cel, so the comparison
            // below keeps that direction.
            if (hoverCell.x == -1 && hoverCell.y == -1) {
                if (ItemTypes.matches(dragLayer.dragMode, 2)) {
                    if (cel.x == 0 && cel.y >= 0 && cel.y < dragLayer.getCellSpanV()) {
                        Log.d("TileDrag:", "Moving right, after out off range");
                        dragLayer.moveDirection = 2;
                    } else if (cel.x == dragLayer.getCellSpanH() - 1 && cel.y >= 0 && cel.y < dragLayer.getCellSpanV()) {
                        Log.d("TileDrag:", "Moving left, after out off range");
                        dragLayer.moveDirection = 3;
                    } else if (cel.y == 0 && cel.x >= 0 && cel.x < dragLayer.getCellSpanH()) {
                        Log.d("TileDrag:", "Moving down, after out off range");
                        dragLayer.moveDirection = 5;
                    } else if (cel.y == dragLayer.getCellSpanV() - 1 && cel.x >= 0 && cel.x < dragLayer.getCellSpanH()) {
                        Log.d("TileDrag:", "Moving up, after out off range");
                        dragLayer.moveDirection = 4;
                    }
                }
                hoverCell.set(cel.x, cel.y);
            }
            // Vertical change is checked before horizontal. Moving from (1,1) to (2,2) sets 5,
            // which is logged as down, and the horizontal step is ignored.
            if (hoverCell.x != -1 && hoverCell.y != -1) {
                if (cel.y == hoverCell.y) {
                    Log.d("TileDrag:", "No movement up/down");
                }
                if (cel.x == hoverCell.x) {
                    Log.d("TileDrag:", "No movement left/right");
                }
                if (cel.y > hoverCell.y) {
                    Log.d("TileDrag:", "Moving down");
                    dragLayer.moveDirection = 5;
                } else if (cel.y < hoverCell.y) {
                    Log.d("TileDrag:", "Moving up");
                    dragLayer.moveDirection = 4;
                } else if (cel.x > hoverCell.x) {
                    Log.d("TileDrag:", "Moving right");
                    dragLayer.moveDirection = 2;
                } else if (cel.x < hoverCell.x) {
                    Log.d("TileDrag:", "Moving left");
                    dragLayer.moveDirection = 3;
                }
            }
            // Do not restore the view if the r&c mark are same as previous state
            if (dragLayer.shiftedViews.size() > 0) {
                // Runs once per cell change and restores shifted tiles against the new cell and
                // the source span hints.
                dragLayer.restoreShiftedViews(cel.x, cel.y, dragLayer.rowHint, dragLayer.columnHint);
            }
        }
        // Branches on the ordinal of checkDropTarget's result. The logs label 1 as out of range
        // and 2 as no view found, and 3 handles a hovered tile.
        switch (ItemTypes.ordinal(dropResult)) {
            case 0:
                // Shows the drag bitmap at cel, then clears any overlap fix and the direction.
                dragLayer.highlightCell(cel.x, cel.y, SeedBase.dragBitmap, draggedView);
                dragLayer.cancelOverlapFix();
                dragLayer.lastRequestedSpan = 8;
                dragLayer.moveDirection = 8;
                break;
            case 1:
                Log.d("TileDrag", "OutOffRange");
                // Hides the highlight, redraws the grid, and puts shifted tiles back for the
                // current cell.
                dragLayer.lastRequestedSpan = 8;
                dragLayer.dragBitmap = null;
                dragLayer.highlightVisible = false;
                dragLayer.invalidate();
                if (dragLayer.shiftedViews.size() > 0) {
                    dragLayer.restoreShiftedViews(cel.x, cel.y, dragLayer.rowHint, dragLayer.columnHint);
                }
               break;
            case 2:
                dragLayer.lastRequestedSpan = 8;
                Log.d("TileDrag:", "ItemViewNotFound case");
                break;
            case 3:
                // Clears the cell highlight. Whether the hovered tile gets its own highlight or an
                // overlap fix is scheduled depends on the hovered view and both types.
                dragLayer.dragBitmap = null;
                dragLayer.highlightVisible = false;
                dragLayer.invalidate();
                View hoverView = dragLayer.findViewAtCell(cel.x, cel.y);
                if (hoverView instanceof CellView) {
                    CellView hoverCellView = (CellView) hoverView;
                    AppTile hoverItem = hoverCellView.getItem();
                    if (ItemTypes.matches(sourceItem.type, 2) && (ItemTypes.matches(hoverItem.type, 2) || ItemTypes.matches(hoverItem.type, 3))) {
                        // The hit margin is a quarter of the hovered tile's height in integer
                        // math: itemHeight 200 and spanY 2 give 200 * 2 * 25 / 100 = 100. The
                        // current direction goes in and the new one comes back.
                        dragLayer.moveDirection = TileGridLayout.hitTestView(x, y, hoverCellView, Launcher.instance.itemHeight * hoverItem.spanY * 25 / 100, dragLayer.moveDirection);
                    }
                    // Dropping onto the hovered tile: highlight it instead of moving tiles
                    if (ItemTypes.matches(dragLayer.moveDirection, 1) && ItemTypes.matches(sourceItem.type, 2) && (ItemTypes.matches(hoverItem.type, 2) || ItemTypes.matches(hoverItem.type, 3))) {
                        hoverCellView.getViewHeight();
                        // The highlight covers the hovered tile's full span. Its size uses
                        // itemWidth, not the measured view height.
                        dragLayer.highlightRect.set(hoverCellView.getX(), hoverCellView.getY(), hoverCellView.getX() + Launcher.instance.itemWidth * hoverCellView.getItem().spanX,
                                hoverCellView.getY() + Launcher.instance.itemWidth * hoverCellView.getItem().spanY);
                        // For a tile at (300, 0) with itemWidth 150, spanX 2 and spanY 1, the rect
                        // just set runs from (300, 0) to (600, 150).
                        dragLayer.highlightVisible = true;
                        // holdCoord keeps the highlighted tile's cell. As in case 0, the overlap
                        // fix is cancelled and the direction is reset to 8.
                        dragLayer.holdCoord.set(cel.x, cel.y);
                        dragLayer.invalidate();
                        dragLayer.cancelOverlapFix();
                        dragLayer.lastRequestedSpan = 8;
                        dragLayer.moveDirection = 8;
                    } else {
                        // Every move that stays in this branch schedules the fix again, and the
                        // other branches cancel it.
                        dragLayer.scheduleOverlapFix();
                    }
                } else {
                    // A missing view or one that is not a CellView also schedules the fix.
                    dragLayer.scheduleOverlapFix();
                }
                break;
            default:
                Log.d("TileDrag:", "Default case");
        }
        //When the runningCellCord changes, we set the previous cell cord to current value
        if (!hoverCell.equals(cel)) {
            if (hoverCell.x == -1 && hoverCell.y == -1) {
                hoverCell.set(cel.x, cel.y);
            }

            // lastHoverCell takes the previous cell before lastDropCell moves to cel. Going from
            // (1,1) to (1,2) leaves lastHoverCell at (1,1) and lastDropCell at (1,2).
            final Point pre = dragLayer.lastHoverCell;
            pre.set(hoverCell.x, hoverCell.y);
            hoverCell.set(cel.x, cel.y);
            Log.d("TileDrag:", "runningCellCord changed: "+ "previousCellCord:" + pre + ", runningCellCord:" + cel + ", x:" + x + ", y:" + y);
        }
        // The next call reads this in the edge check.
        dragLayer.dragMode = dropResult;
    }

    @Override
    public void onDragStart() {
        Log.d("TileDrag", "============= desktopDropTargetListener DragOptions.onStartDrag called");
        // Empties the shift list at the start so no tile from an earlier drag is restored.
        dragLayer.collectChildInfo();
        dragLayer.shiftedViews.clear();
    }

    @Override
    public void onDragEnd(AppTile item) {
        Log.d("TileDrag", "============= desktopDropTargetListener DragOptions.onEnd called. onDropCalled:" + DragController.dropCalled);
        // dropCalled stays false if onDrop did not run after isDropEnabled cleared it. In that
        // case shifted tiles are reset and the item is sent back, using DropCallback code 4 for
        // Desktop items.
        if (!DragController.dropCalled) {
            controller.resetDropState(dragLayer);
            if (item.owner.equals(PanelType.Group)) {
                dragLayer.addItemAtEnd(item);
            } else if(item.owner.equals(PanelType.Desktop)) {
                var ps = dragLayer.getPreviousItemPoint();
                var launcherActions = new DropCallback(this, 4);
                launcher.getLauncherBaseView().createPlaceAnimator(ps.x, ps.y, launcherActions).start();
            }
        }
        // Highlight and shift animations are cleared whether or not a drop happened. Each
        // tracker's animation is reset before the list is emptied.
        dragLayer.dragBitmap = null;
        dragLayer.highlightVisible = false;
        dragLayer.invalidate();
        if (dragLayer.shiftedViews.size() > 0) {
            for (var dt : (ArrayList<CellPointTracker>) dragLayer.shiftedViews) {
                TileGridLayout.resetAnimation(dt);
            }
        }
        dragLayer.shiftedViews.clear();
    }

    @Override
    public boolean isDropEnabled() {
        Log.d("TileDrag", "============= desktopDropTargetListener DragOptions.onStart called");
        // Resets the per-drag state. All three cell points go to (-1,-1), which onDragOver reads
        // as no previous cell, and dropCalled goes to false, which onDragEnd reads.
        dragLayer.lastHoverCell.set(-1, -1);
        dragLayer.lastDropCell.set(-1, -1);
        dragLayer.lastDownCell.set(-1, -1);
        DragController.dropCalled = false;
        boolean dest;
        // While the folder view is animating, the desktop target is turned off, the desktop source
        // is turned on, and false is returned. Otherwise it is the other way round and true is
        // returned.
        if (Launcher.instance.folderView.animating) {
            dest = false;
            Launcher.instance.getLauncherBaseView().setTargetActive(controller.desktopTarget, dest);
            Launcher.instance.getLauncherBaseView().setTargetActive(controller.desktopSource, true);
        } else {
            dest = true;
            Launcher.instance.getLauncherBaseView().setTargetActive(controller.desktopSource, false);
            Launcher.instance.getLauncherBaseView().setTargetActive(controller.desktopTarget, true);
        }
        return dest;
    }
}
