/*
 * Wraps an action-mode callback so the presenter's window state follows the mode's life cycle.
 * Create and item clicks pass straight to the delegate, and prepare asks the content view to
 * re-apply insets before delegating. Destroy delegates first, then drops the pending popup-hide
 * callback, fades out the action-bar view, closes the helper and clears the presenter's mode
 * reference before finishing.
 */
package app.ui;

import android.view.MenuItem;
import android.view.ViewGroup;

import android.view.Menu;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import views.ViewTagStore;

import java.util.WeakHashMap;

public final class ActionModeWrapper implements ActionMode.Callback {
    /**
     * Presenter whose popup, action bar, helper and mode fields are torn down when the mode ends.
     */
    public final ActionModePresenter host;
    public final ActionMode.Callback delegate;

    public ActionModeWrapper(ActionModePresenter presenter, CallbackWrapper callback) {
        this.host = presenter;
        this.delegate = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        ViewGroup contentView = host.contentView;
        WeakHashMap animators = ViewTagStore.tags;
        // Insets are re-dispatched each time the mode is prepared, so the content is laid out
        // again against the bar's current size.
        ViewCompat.requestApplyInsets(contentView);
        return delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The delegate sees the destroy call before any presenter state is cleared.
        delegate.onDestroyActionMode(mode);
        ActionModePresenter presenter = this.host;
        if (presenter.popupView != null) {
            // Drops the queued hide runnable from the decor view so it cannot fire after the mode
            // has gone.
            presenter.window.getDecorView().removeCallbacks(presenter.hidePopupRunnable);
        }
        if (presenter.actionBarView != null) {
            ViewPropertyAnimatorCompat animatorCompat = presenter.pendingAnimator;
            if (animatorCompat != null) {
                // An earlier fade still running is cancelled so two animators never drive the same
                // alpha.
                animatorCompat.cancel();
            }
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(presenter.actionBarView);
            animate.alpha(0.0f);
            // Kept on the presenter so the next destroy can cancel this fade.
            presenter.pendingAnimator = animate;
            animate.setListener(new ModeEndListener(this, 2));
        }
        ActionModeHelper helper = presenter.helper;
        if (helper != null) {
            helper.close();
        }
        // Cleared before insets are requested and the mode is finished, so both run with no active
        // mode.
        presenter.actionMode = null;
        ViewGroup contentView = presenter.contentView;
        WeakHashMap animators = ViewTagStore.tags;
        ViewCompat.requestApplyInsets(contentView);
        presenter.finishActionMode();
    }
}
