/*
 * Click listener that runs a wrapped ClickDispatcher and then asks the snackbar to dismiss with
 * event 1.
 */
package snackbar;

import android.view.View;

import app.ui.ClickDispatcher;

public final class SnackbarClickListener implements View.OnClickListener {
    public final CustomSnackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarClickListener(CustomSnackbar snackbar, ClickDispatcher listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        NavigationTarget navigationTarget = this.snackbar;
        listener.onClick(view);
        // Dismissal happens only after the wrapped handler returns, so an exception thrown there
        // skips it.
        navigationTarget.dispatchDismiss(1);
    }
}
