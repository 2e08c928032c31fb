/*
 * Wraps a platform accessibility action so it can be handed to
 * AccessibilityNodeInfoCompat.addAction. ACTION_CLICK is a single shared instance around the
 * platform click action.
 */
package i0;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * androidx.core AccessibilityNodeInfoCompat.AccessibilityActionCompat: ACTION_CLICK is the click action.
 */
public class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
