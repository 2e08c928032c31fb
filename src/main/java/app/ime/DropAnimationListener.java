package app.ime;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.util.Log;

import app.drag.DesktopDropTarget;
import app.launcher.AppTile;
import app.ui.DragListener;

/** On animation end, stores the target position on the cell and, once no animation
 * is left, hands a pending drop to its drop target. */
public final class DropAnimationListener extends AnimatorListenerAdapter {

    public final TileGridLayout owner;
    public final CellView view;
    public final CellLayoutParams params;

    public DropAnimationListener(TileGridLayout owner, CellView view, CellLayoutParams params, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.params = params;
    }

    // android.animation.Animator.AnimatorListener
    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both branches run the same steps, so mode does not change what happens at the end of an
        // animation.
        if (mode > 0) {
            super.onAnimationEnd(animator);
            // The cell's tag gets cellX and cellY from the params, written whether or not
            // other animations are still running.
            TileGridLayout.setTagCell(view, params.cellX, params.cellY);
            // The pending drop is handed over only when this was the last running animation, and
            // the listener is cleared afterwards. A drop is therefore delivered at most once.
            if (!owner.isAnimating()) {
                DragListener dragListener = owner.dragListener;
                if (dragListener != null) {
                    Log.d("Robin", "On-drop animation call back");
                    ((DesktopDropTarget) dragListener.target).dropOnWidgetView((Point) dragListener.point, (AppTile) dragListener.item);
                    owner.dragListener = null;
                }
            }
        } else {
            super.onAnimationEnd(animator);
            TileGridLayout.setTagCell(view, params.cellX, params.cellY);
            if (!owner.isAnimating()) {
                DragListener dragListener = owner.dragListener;
                if (dragListener != null) {
                    Log.d("Robin", "On-drop animation call back");
                    ((DesktopDropTarget) dragListener.target).dropOnWidgetView((Point) dragListener.point, (AppTile) dragListener.item);
                    owner.dragListener = null;
                }
            }
        }
    }

    public final int mode;
}
