package i0;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * androidx.core AccessibilityNodeInfoCompat.AccessibilityActionCompat: e is ACTION_CLICK.
 */
public class c_2 {
    public static final c_2 e = new c_2(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public c_2(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
