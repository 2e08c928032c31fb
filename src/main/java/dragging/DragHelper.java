package dragging;

import androidx.customview.widget.ViewDragHelper;

/**
 * ViewDragHelper as the bottom sheet's settle loop and its idle runnable (MultiTaskRunnable codes 12 and 3)
 * use it: continueSettling() moves the settling view one step; settle(state) records the drag
 * state, and going idle ends any settling still under way.
 */
public final class DragHelper {
    public final ViewDragHelper helper;
    public int state;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return this.helper.continueSettling(true);
    }

    public void settle(int state) {
        this.state = state;
        if (state == ViewDragHelper.STATE_IDLE && this.helper.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
            this.helper.abort();
        }
    }
}
