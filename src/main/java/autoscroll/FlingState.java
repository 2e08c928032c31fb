package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * ListView auto-scroll state (AutoScrollHelper for a list): its frame loop is MultiTaskRunnable code 2, which
 * scrolls the list by the scroller's delta while running and canContinue() holds.
 */
public final class FlingState {
    public final FlingScroller scroller = new FlingScroller();
    public final View view;
    public final ListView list;
    public boolean running;
    public boolean startPending;
    public boolean cancelPending;

    public FlingState(ListView list) {
        this.view = list;
        this.list = list;
    }

    // True while the scroller has a direction and the list can still scroll that way.
    public boolean canContinue() {
        int direction = (int) Math.signum(this.scroller.scale);
        return direction != 0 && this.list.canScrollList(direction);
    }
}
