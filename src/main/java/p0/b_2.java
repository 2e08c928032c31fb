package p0;

import android.view.View;

import java.util.ArrayList;

import i0.AccessibilityNodeInfoCompat;

/**
 * androidx.customview ExploreByTouchHelper, as its subclasses here extend it: l lists the virtual
 * views of the host, o fills the node of one of them.
 */
public abstract class b_2 {
    public final View host;

    public b_2(View host) {
        this.host = host;
    }

    /** getVisibleVirtualViews */
    public abstract void l(ArrayList virtualViewIds);

    /** onPopulateNodeForVirtualView */
    public abstract void o(int virtualViewId, AccessibilityNodeInfoCompat node);
}
