/*
 * Static helpers over the platform back-invoked dispatcher: get an activity's dispatcher, register
 * a presenter's back handling at overlay priority, and unregister it later.
 */
package app.ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Dispatcher and callback travel as Object and are cast back here.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, ActionModePresenter presenter) {
        OnBackInvokedCallback backInvokedCallback = presenter::onBackPressed;
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backInvokedCallback);
        // Returned as the handle to pass back to unregisterCallback.
        return backInvokedCallback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backInvokedCallback = (OnBackInvokedCallback) callback;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backInvokedCallback);
    }
}
