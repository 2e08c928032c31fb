package p0;

import android.view.View;

import java.util.ArrayList;

import i0.AccessibilityNodeInfoCompat;

/**
 * androidx.customview ExploreByTouchHelper, as its subclasses here extend it:
 * getVisibleVirtualViews lists the virtual views of the host, onPopulateNodeForVirtualView fills
 * the node of one of them.
 */
public abstract class ExploreByTouchHelper {
    public final View host;

    public ExploreByTouchHelper(View host) {
        this.host = host;
    }

    /** getVisibleVirtualViews */
    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    /** onPopulateNodeForVirtualView */
    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);
}
