package app.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends an action mode's bar animation; kind tells which. Kind 2: the bar of the wrapper's presenter
 * has faded out, so it is hidden, its popup dismissed (or its parent's insets re-applied) and its
 * mode views cleared.
 */
public final class ModeEndListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public ModeEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (kind == 2) {
            ActionModePresenter presenter = ((ActionModeWrapper) target).host;
            presenter.actionBarView.setVisibility(View.GONE);
            if (presenter.popupView != null) {
                presenter.popupView.dismiss();
            } else {
                ViewParent parent = presenter.actionBarView.getParent();
                if (parent instanceof View) {
                    ViewCompat.requestApplyInsets((View) parent);
                }
            }
            presenter.actionBarView.killMode();
            presenter.pendingAnimator.setListener(null);
            presenter.pendingAnimator = null;
            ViewCompat.requestApplyInsets(presenter.contentView);
        }
    }
}
