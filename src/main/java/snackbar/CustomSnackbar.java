/*
 * Snackbar subclass that, when built, takes the AccessibilityManager from the target view's
 * context using "accessibility", the value of Context.ACCESSIBILITY_SERVICE.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.torribex.wintileslauncher.R;

public final class CustomSnackbar extends NavigationTarget {

    /**
     * Two style attributes, one for the snackbar button and one for its text view.
     */
    public static final int[] SNACKBAR_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public boolean touchExplorationEnabled;
    public final AccessibilityManager accessibilityManager;

    public CustomSnackbar(Context context, ViewGroup target, SnackbarContentLayout contentLayout, SnackbarContentLayout contentLayout2) {
        super(context, target, contentLayout, contentLayout2);
        this.accessibilityManager = (AccessibilityManager) target.getContext().getSystemService("accessibility");
    }

}
