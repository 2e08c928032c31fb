package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torribex.wintileslauncher.LauncherBaseView;

import app.drag.DesktopDropTarget;
import app.ime.CellView;
import app.ime.DragInfo;

/**
 * End of the return animation of a desktop tile that found no place: after a failed drop (mode 8)
 * or a drag that ended without a drop (mode 4). The tile's view goes back into the cell it was
 * picked up from and is shown selected; the pending drag is then cleared.
 */
public final class DropCallback extends AnimatorListenerAdapter {
    public final DesktopDropTarget target;
    public final int mode;

    public DropCallback(DesktopDropTarget target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LauncherBaseView baseView = target.launcher.getLauncherBaseView();
        baseView.setPlaceViewAnimationRunning(false);
        DragInfo grid = target.dragLayer;
        View view = grid.pendingView;
        if (view instanceof CellView && view.getParent() == null) {
            grid.addView(view);
            baseView.setDragView(view);
            grid.bindDragView((CellView) view);
        } else {
            grid.pendingView = null;
            grid.pendingItem = null;
        }
        baseView.overlay.invalidate();
    }
}
