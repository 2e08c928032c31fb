/*
 * A drop target for the folder's side drag handles: the right handle for mode 0, the left handle
 * for mode 1. Entering a handle posts delayedTask after 500 ms, and exit or end cancels it, so the
 * task runs only if the drag stays on the handle that long. A drop cancels pending work only for
 * the left handle. Drag start and drag-over do nothing, and drops are always accepted.
 */
package app.drag;

import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.MultiTaskRunnable;

import com.torribex.wintileslauncher.Launcher;

import app.desktop.DesktopPager;
import app.launcher.AppTile;

public final class SideDragListener implements DropTarget {

	/**
	 * Built with this listener and code 19 for the right handle or 20 for the left handle. It is
	 * posted 500 ms after onDragEnter.
	 */
	public final MultiTaskRunnable delayedTask;
	public final Handler handler;
	public final DesktopPager desktop;
	public final int mode;
	public final View view;

	public SideDragListener(Launcher launcher, Handler handler, int mode) {
		this.mode = mode;
		switch (mode) {
			default:
				this.handler = handler;
				// The right-handle view and the folder pager are read from launcher.folderView at
				// construction.
				view = launcher.folderView.getRightDragViewGrp();
				desktop = launcher.folderView.getDesktop();
				this.delayedTask = new MultiTaskRunnable(this, 19);
				break;
			case 1:
				this.handler = handler;
				view = launcher.folderView.getLeftDragViewGrp();
				desktop = launcher.folderView.getDesktop();
				this.delayedTask = new MultiTaskRunnable(this, 20);
				break;
		}
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public boolean isDropEnabled() {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onStart");
				return true;
			default:
				Log.d("Morgan_Drag_log", "Right drag handle event onStart");
				return true;
		}
	}

	@Override
	public void onDragStart() {}

	@Override
	public void onDragOver(Point point, AppTile item, View child) {}

	@Override
	public void onDrop(Point point, AppTile item) {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onDrop");
				break;
			default:
				Log.d("Morgan_Drag_log", "Right drag handle event onDrop");
				// The right handle only logs a drop, while the left handle also clears everything
				// queued on the handler.
				handler.removeCallbacksAndMessages(null);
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
			default:
				Log.d("Morgan_Drag_log", "leftDragViewGrpDropTargetListener event onExit");
				handler.removeCallbacksAndMessages(null);
				break;
		}
	}

	@Override
	public void onDragEnter() {
		switch (mode) {
			case 0:
				Log.d("Morgan_Drag_log", "Right drag handle event onEnter");
				// Re-entering schedules another run, but each exit clears the handler first, so at
				// most one run is pending after a normal exit and enter sequence.
				handler.postDelayed(delayedTask, 500);
				break;
			default:
				Log.d("Morgan_Drag_log", "Right drag handle event onEnter");
				handler.postDelayed(delayedTask, 500);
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
			default:
				Log.d("Morgan_Drag_log", "Right drag handle event onEnd");
				handler.removeCallbacksAndMessages(null);
				break;
		}
	}
}
