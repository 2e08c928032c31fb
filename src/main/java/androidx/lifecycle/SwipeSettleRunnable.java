package androidx.lifecycle;

import android.view.View;

import app.swipe.SwipeDismissBehavior;

/**
 * Runs once a frame while a released view settles; when it has come to rest after a dismissing
 * swipe, the behavior's listener is told the view is gone.
 */
public final class SwipeSettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.a != null && behavior.a.continueSettling(true)) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.b != null) {
            behavior.b.hideView(view);
        }
    }
}
