package app.ui;

import android.view.MenuItem;
import android.view.ViewGroup;

import app.view.ActionModeCallback;
import app.view.ActionModeSession;
import callbacks.ActionCallbackImpl;
import compat.InsetsSupport;
import compat.ViewAnimation;
import compat.ViewSupport;

import java.util.WeakHashMap;

/**
 * Wraps another action-mode callback so the presenter can refresh insets and take down its own
 * bar, popup and helper around the delegate's calls.
 */
public final class ActionModeWrapper implements ActionModeCallback {
    public final ActionModePresenter host;
    public final ActionModeCallback delegate;

    public ActionModeWrapper(ActionModePresenter presenter, ActionCallbackImpl callback) {
        this.host = presenter;
        this.delegate = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionModeSession mode, androidx.appcompat.view.menu.p_2 menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionModeSession mode, androidx.appcompat.view.menu.p_2 menu) {
        ViewGroup contentView = host.contentView;
        WeakHashMap animators = ViewSupport.animatorMap;
        // Insets are re-applied each time the menu is prepared, before the delegate runs.
        InsetsSupport.requestApplyInsets(contentView);
        return delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionModeSession mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionModeSession mode) {
        // The delegate is told first, while the presenter's views and actionMode are still set.
        delegate.onDestroyActionMode(mode);
        ActionModePresenter presenter = this.host;
        if (presenter.popupView != null) {
            presenter.window.getDecorView().removeCallbacks(presenter.hidePopupRunnable);
        }
        if (presenter.actionBarView != null) {
            ViewAnimation animatorCompat = presenter.pendingAnimator;
            if (animatorCompat != null) {
                // A running animation is cancelled first so two animators never drive the bar at
                // once.
                animatorCompat.cancel();
            }
            ViewAnimation animate = ViewSupport.animate(presenter.actionBarView);
            animate.setAlpha(0.0f);
            // Kept so a later destroy can cancel this fade-out.
            presenter.pendingAnimator = animate;
            animate.setListener(new ModeEndListener(this, 2));
        }
        ActionModeHelper helper = presenter.helper;
        if (helper != null) {
            helper.close();
        }
        presenter.actionMode = null;
        ViewGroup contentView = presenter.contentView;
        WeakHashMap animators = ViewSupport.animatorMap;
        InsetsSupport.requestApplyInsets(contentView);
        presenter.finishActionMode();
    }
}
