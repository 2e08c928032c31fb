/*
 * A drop target whose behaviour is chosen by mode: 0 is the top drop zone, 1 the bottom drop zone,
 * and 2 the pager of the open folder. In modes 0 and 1, entering the zone posts delayedTask after
 * 500 ms, and exit, drop and end cancel every pending message on the handler. Mode 2 acts only
 * while folderView.animating. During drag-over it finds the touched cell, reflows the page's tiles
 * around it with 200 ms animations, and tracks the pager's touchPoint, lastPoint and
 * dragStartPoint. The static DragController.dropCalled flag tells onDragEnd whether onDrop already
 * placed the item; if not, it places the item itself.
 */
package app.drag;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.MultiTaskRunnable;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherBaseView;

import app.ime.CellLayoutParams;
import app.ime.CellView;
import app.ime.DragInfo;
import app.ime.DropAnimationListener;
import app.ime.TileGridLayout;
import app.desktop.DesktopPager;
import app.launcher.AppTile;

import types.ItemTypes;

import java.util.ArrayList;

public final class DesktopDragListener implements DropTarget {

	/**
	 * Posted on handler 500 ms after onDragEnter in modes 0 and 1, or after onDragExit in mode 2.
	 * It is built with this listener and a per-mode code: 17, 18 or 21.
	 */
	public final MultiTaskRunnable delayedTask;
	public final Handler handler;
	public final int mode;
	/**
	 * The top drop zone, the bottom drop zone, or the folder's DesktopPager, which mode 2 casts
	 * back on every use.
	 */
	public final View view;

	public final Launcher launcher;
	public final DragController dragOptions;
	/**
	 * Modes 0 and 1 start with launcher.desktopGrid here, which onDragEnter casts to DragInfo.
	 * Mode 2 leaves it null until onDragExit stores the dragged item.
	 */
	public Object dropTarget;

	/**
	 * Every case stores the same dragOptions, launcher and handler. Only the watched view, the
	 * initial dropTarget and the runnable's code differ.
	 */
	public DesktopDragListener(DragController dragOptions, Launcher launcher, Handler handler, int mode) {
		this.mode = mode;
		switch (mode) {
			default:
				this.dragOptions = dragOptions;
				this.launcher = launcher;
				this.handler = handler;
				view = launcher.topDropZone;
				this.dropTarget = launcher.desktopGrid;
				this.delayedTask = new MultiTaskRunnable(this, 17);
				break;
			case 1:
				this.dragOptions = dragOptions;
				this.launcher = launcher;
				this.handler = handler;
				view = launcher.bottomDropZone;
				this.dropTarget = launcher.desktopGrid;
				this.delayedTask = new MultiTaskRunnable(this, 18);
				break;
			case 2:
				this.dragOptions = dragOptions;
				this.launcher = launcher;
				this.handler = handler;
				view = launcher.folderView.getDesktop();
				this.delayedTask = new MultiTaskRunnable(this, 21);
				break;
		}
	}

	@Override
	public View getView() {
		switch (mode) {
			case 0:
				return view;
			case 1:
				return view;
			default:
				return (DesktopPager) view;
		}
	}

	@Override
	public boolean isDropEnabled() {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onStart desktop");
				return true;
			case 1:
				Log.d("Morgan", "upScrollViewListener handle event onStart desktop");
				return true;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onStart called");
				if (launcher.folderView.animating) {
					launcher.getLauncherBaseView().setTargetActive(dragOptions.fallbackTarget, false);
					launcher.getLauncherBaseView().setTargetActive(dragOptions.fallbackSource, false);
					launcher.getLauncherBaseView().setTargetActive(dragOptions.desktopTarget, false);
					DesktopPager pagerView = (DesktopPager) view;
					// (-1, -1) marks "no cell seen yet". onDragOver tests lastPoint for this value
					// to seed it from the first touched cell.
					pagerView.dragStartPoint.set(-1, -1);
					pagerView.lastPoint.set(-1, -1);
					pagerView.touchPoint.set(-1, -1);
					// Cleared at the start of each drag so that onDragEnd can tell whether onDrop
					// ran during this drag.
					DragController.dropCalled = false;
					return true;
				}
				launcher.getLauncherBaseView().setTargetActive(dragOptions.desktopSource, false);
				return false;
		}
	}

	@Override
	public void onDragStart() {
		switch (mode) {
			case 0:
			case 1:
				break;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onStartDrag called");
				if (launcher.folderView.animating) {
					launcher.getLauncherBaseView().setTargetActive(dragOptions.fallbackTarget, false);
					launcher.getLauncherBaseView().setTargetActive(dragOptions.fallbackSource, false);
					launcher.getLauncherBaseView().setTargetActive(dragOptions.desktopTarget, false);
					DesktopPager pagerView = (DesktopPager) view;
					// Snapshots the current page's child info and clears its shiftedViews before
					// any reflow, so no shifts remain from a previous drag.
					pagerView.getCurrentPageView().collectChildInfo();
					pagerView.getCurrentPageView().shiftedViews.clear();
				}
				break;
		}
	}

	@Override
	public void onDragOver(Point point, AppTile item, View child) {
		switch (mode) {
			case 0:
			case 1:
				break;
			default:
				DesktopPager desktop = (DesktopPager) view;
				int locX = point.x;
				int locY = point.y;
				int dropped = -1;



				LauncherBaseView launcherBaseView = Launcher.instance.getLauncherBaseView();
				CellView view1 = (CellView) child;
				// checkDropTarget writes the touched cell into desktop.touchPoint and returns a
				// code, which is classified by ItemTypes.ordinal further down.
				dropped = desktop.getCurrentPageView().checkDropTarget(locX, locY, desktop.touchPoint, item.spanX, item.spanY);
				shiftCells:
				if (!desktop.touchPoint.equals(desktop.lastPoint)) {
					// pendingRow is reset to 8 here and in case 0 below. Only the case 3 branch
					// replaces it, with a hit-test result.
					desktop.pendingRow = 8;
					ArrayList<CellView> pendingViews = desktop.pendingViews;
					pendingViews.clear();

					TileGridLayout pageGrid = desktop.getCurrentPageView();


					// Collect the views placed on the current page
					for (int j = 0; j < pageGrid.cellSpanV; j++) {
						for (int i = 0; i < pageGrid.cellSpanH; i++) {
							// Cells are scanned row by row, so pendingViews ends up in reading
							// order. Occupied cells where findViewAtOrigin returns null are
							// skipped.
							if (pageGrid.isAreaOccupied(pageGrid.occupied, i, j, 1, 1)) {
								CellView pendingView = (CellView) pageGrid.findViewAtOrigin(i, j);
								if (pendingView != null) {
									pendingViews.add(pendingView);
								}
							}
						}
					}


					pageGrid = desktop.getCurrentPageView();
					int count = 0;
					// Leaves the labeled block without moving anything once cellSpanV * cellSpanH
					// collected views are children of the page, e.g. 16 with 4 rows and 4 columns.
					for (int i = 0; i < pendingViews.size(); i++) {
						CellView cellView = pendingViews.get(i);
						for (int j = 0; j < pageGrid.getChildCount(); j++) {

							if (cellView == pageGrid.getChildAt(j)) {
								count++;
								if (count >= (pageGrid.cellSpanV * pageGrid.cellSpanH)) {
									break shiftCells;
								}
								break;
							}

						}
					}
					// All collected views release their cells first, so that the markCells(true,
					// ...) calls below record only the new layout.
					for (int i = 0; i < pendingViews.size(); i++) {
						pageGrid.markCells(false, (CellLayoutParams) pendingViews.get(i).getLayoutParams());
					}
					// Move the views cell by cell, skipping the cell under the touch point
					int i = 0;
					for (int j = 0; j < pageGrid.cellSpanV; j++) {
						for (int k2 = 0; k2 < pageGrid.cellSpanH; k2++) {
							// i indexes pendingViews and advances only on cells other than the
							// touch cell. For example, with 4 columns, touch cell (1,0) and three
							// views, the views land on (0,0), (2,0) and (3,0). A view that is no
							// longer a child of pageGrid still uses up its cell.
							if (i >= 0 && i < pendingViews.size()) {
								if (desktop.touchPoint.x != k2 || desktop.touchPoint.y != j) {
									CellView view2 = pendingViews.get(i);
									for (int l2 = 0; l2 < pageGrid.getChildCount(); l2++) {
										if (view2 == pageGrid.getChildAt(l2)) {
											CellLayoutParams lp = (CellLayoutParams) view2.getLayoutParams();
											Point new_point = new Point(lp.cellX, lp.cellY);
											Point new_point2 = new Point(k2, j);
											// A view that is already on its target cell is only
											// re-marked, with no animation.
											if (lp.cellY == new_point2.y && lp.cellX == new_point2.x) {
												pageGrid.markCells(true, lp);
												break;
											}
											lp.cellX = new_point2.x;
											lp.cellY = new_point2.y;
											pageGrid.markCells(true, lp);
											AnimatorSet multi_Animatorset = new AnimatorSet();

											// The offset is measured from the pendingX/pendingY
											// cell. For example, cellX 2, pendingX 1 and cellWidth
											// 100 give translationX 100. The Y offset uses
											// cellHeight in the same way.
											ObjectAnimator translateX = ObjectAnimator.ofFloat(view2, "translationX", new float[]{
													((float) (lp.cellX * pageGrid.cellWidth)) - (((float) (lp.pendingX * pageGrid.cellWidth)))
											});
											translateX.setDuration(200);
											ObjectAnimator translateY = ObjectAnimator.ofFloat(view2, "translationY", new float[]{
													((float) (lp.cellY * pageGrid.cellHeight)) - (((float) (lp.pendingY * pageGrid.cellHeight)))
											});
											translateY.setDuration(200);
											multi_Animatorset.addListener(new DropAnimationListener(pageGrid, view2, lp, 0));
											multi_Animatorset.playTogether(new Animator[]{translateX, translateY});
											// The set is stored on the view before it starts, and
											// DropAnimationListener receives the grid, the view
											// and its params for when the animation ends.
											view2.setAnimatorSet(multi_Animatorset);
											multi_Animatorset.start();
											break;
										}
									}
									i++;
								}
							}
						}
					}
				}

				// Code 0 resets pendingRow. Code 3 hit-tests only when both the dragged item and
				// the tile under the touch cell match type 2. Any other code leaves pendingRow as
				// it is.
				switch (ItemTypes.ordinal(dropped)) {
					case 0:
						desktop.pendingRow = 8;
						break;
					case 3:
						View view = desktop.getCurrentPageView().findViewAtCell(desktop.touchPoint.x, desktop.touchPoint.y);
						if (view instanceof CellView) {
							AppTile app_item = ((CellView) view).getItem();
							TileGridLayout pageView = desktop.getCurrentPageView();
							if (ItemTypes.matches(item.type, 2) && ItemTypes.matches(app_item.type, 2)) {
								// The hit area is 25% of iconSize; for example, an iconSize of 200
								// gives 50 px. The previous pendingRow is passed in and replaced
								// by the result.
								int area_width = Launcher.instance.iconSize * 25 / 100;
								dropped = desktop.pendingRow;
								int hitTest = TileGridLayout.hitTestView(locX, locY, (CellView) view, area_width, dropped);
								desktop.pendingRow = hitTest;
							}
						}
						break;
				}
				if (!desktop.lastPoint.equals(desktop.touchPoint)) {
					// On the first change lastPoint is still (-1,-1), so it is seeded with the
					// touched cell. For example, touch (2,1) sets both points to (2,1). A next
					// touch of (3,1) then gives dragStartPoint (2,1) and lastPoint (3,1).
					if (desktop.lastPoint.x == -1 && desktop.lastPoint.y == -1) {
						desktop.lastPoint.set(desktop.touchPoint.x, desktop.touchPoint.y);
					}
					desktop.dragStartPoint.set(desktop.lastPoint.x, desktop.lastPoint.y);
					desktop.lastPoint.set(desktop.touchPoint.x, desktop.touchPoint.y);
				}
				break;
		}

	}


	@Override
	public void onDrop(Point point, AppTile item) {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "downScrollViewListener handle event onDrop");
				// removeCallbacksAndMessages(null) clears everything queued on this handler,
				// including a pending delayedTask.
				handler.removeCallbacksAndMessages(null);
				break;
			case 1:
				Log.d("Morgan", "upScrollViewListener handle event onDrop");
				handler.removeCallbacksAndMessages(null);
				break;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onDrop called location:" + point);
				// Set before placing, so onDragEnd skips its own placement even when the folder is
				// not animating.
				DragController.dropCalled = true;
				if (launcher.folderView.animating) {
					DesktopPager pagerView = (DesktopPager) view;
					pagerView.placeItem(point, item);
					break;
				}
				break;
		}
	}

	@Override
	public void onDragExit(AppTile item) {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onExit");
				handler.removeCallbacksAndMessages(null);
				break;
			case 1:
				Log.d("Morgan", "upScrollViewListener drag handle event onExit");
				handler.removeCallbacksAndMessages(null);
				break;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onExit called");
				// Mode 2 posts delayedTask 500 ms after the drag leaves; a return through
				// onDragEnter cancels it.
				dropTarget = item;
				handler.postDelayed(delayedTask, 500);
				break;
		}
	}

	@Override
	public void onDragEnter() {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onEnter");
				// The drop state is reset with dropTarget, which is the desktop grid in these
				// modes, before the 500 ms task is scheduled. Staying in the zone that long lets
				// the task run.
				DragController.resetDropState((DragInfo) dropTarget);
				handler.postDelayed(delayedTask, 500);
				break;
			case 1:
				Log.d("Morgan", "upScrollViewListener handle event onEnter");
				DragController.resetDropState((DragInfo) dropTarget);
				handler.postDelayed(delayedTask, 500);
				break;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onEnter called");
				// Coming back into the folder pager cancels the task that onDragExit posted.
				handler.removeCallbacksAndMessages(null);
				break;
		}
	}

	@Override
	public void onDragEnd(AppTile item) {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onEnd");
				handler.removeCallbacksAndMessages(null);
				break;
			case 1:
				Log.d("Morgan_Drag_log", "upScrollViewListener drag handle event onEnd");
				handler.removeCallbacksAndMessages(null);
				break;
			default:
				Log.d("Morgan", "============= Group Desktop DragOptions.onEnd called. onDropCalled:" + DragController.dropCalled);
				handler.removeCallbacksAndMessages(null);
				// When no onDrop ran during this drag, the item is handed to placeItem with the
				// cell (-1,-1), but only while the folder is animating.
				if (!DragController.dropCalled) {
					Point targetCell = new Point(-1, -1);
					if (launcher.folderView.animating) {
						DesktopPager pagerView = (DesktopPager) view;
						pagerView.placeItem(targetCell, item);
						break;
					}
					break;
				}
				break;
		}
	}
}
