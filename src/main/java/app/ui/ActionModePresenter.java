package app.ui;

import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Shows an action mode over a window: its context bar (in the content or in a popup), the bar's
 * fade animation, and the back callback that ends the mode on Android 13 and later.
 */
public class ActionModePresenter {
    public Window window;
    public ViewGroup contentView;
    public ActionBarContextView actionBarView;
    public PopupWindow popupView;
    // Posted on the decor view to show popupView; removed when the mode ends first
    public Runnable hidePopupRunnable;
    // The bar's running fade, cancelled before a new one starts
    public ViewPropertyAnimatorCompat pendingAnimator;
    public ActionModeHelper helper;
    public ActionMode actionMode;
    // Registered with the window's back dispatcher while an action mode is shown
    public Object backCallback;

    /**
     * Back ends a running action mode; without one it is not handled here.
     */
    public boolean onBackPressed() {
        if (actionMode != null) {
            actionMode.finish();
            return true;
        }
        return false;
    }

    /**
     * Brings the back callback in step with the mode: registered while one is shown, unregistered
     * once it has ended. The back-invoked dispatcher exists only from API 33.
     */
    public void finishActionMode() {
        if (Build.VERSION.SDK_INT < 33 || window == null) {
            return;
        }
        Object dispatcher = window.getOnBackInvokedDispatcher();
        if (actionMode != null && backCallback == null) {
            backCallback = BackInvokedCompat.registerCallback(dispatcher, this);
        } else if (actionMode == null && backCallback != null) {
            BackInvokedCompat.unregisterCallback(dispatcher, backCallback);
            backCallback = null;
        }
    }
}
