/*
 * Wraps a platform accessibility node. addAction unwraps the compat action and adds its platform
 * action to that node.
 */
package i0;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * androidx.core AccessibilityNodeInfoCompat: wraps the platform node (a).
 */
public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.a = info;
    }

    /** addAction */
    public void addAction(AccessibilityActionCompat action) {
        this.a.addAction(action.action);
    }
}
