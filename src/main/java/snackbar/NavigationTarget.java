package snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Material BaseTransientBottomBar as the snackbar copies of this package reach it: the real bar,
 * its dismissal made public, the record (callback) that SnackbarManager keeps for it, and the main
 * handler SnackbarManager posts show (0) and dismiss (1) messages to.
 */
public abstract class NavigationTarget extends BaseTransientBottomBar<NavigationTarget> implements SnackbarController {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), message -> {
        switch (message.what) {
            case 0:
                ((NavigationTarget) message.obj).show();
                return true;
            case 1:
                ((NavigationTarget) message.obj).dismiss();
                return true;
            default:
                return false;
        }
    });
    public final SnackbarTarget callback = new SnackbarTarget(this);

    public NavigationTarget(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }

    @Override
    public void dispatchDismiss(int event) {
        super.dispatchDismiss(event);
    }

    @Override
    public void dismiss(int event) {
        dispatchDismiss(event);
    }
}
