package i0;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * androidx.core AccessibilityNodeInfoCompat: wraps the platform node (a).
 */
public class h_2 {
    public final AccessibilityNodeInfo a;

    public h_2(AccessibilityNodeInfo info) {
        this.a = info;
    }

    /** addAction */
    public void b(c_2 action) {
        this.a.addAction(action.action);
    }
}
