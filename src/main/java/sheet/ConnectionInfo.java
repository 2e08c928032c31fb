package sheet;

import android.view.View;

import androidx.activity.MultiTaskRunnable;
import androidx.core.view.ViewCompat;

import app.animation.BottomSheetBehavior;

/**
 * BottomSheetBehavior's settling tracker: while the sheet's drag helper settles, its step (MultiTaskRunnable
 * code 12) is posted on every animation frame; when settling ends, the sheet takes pendingState.
 */
public final class ConnectionInfo {
    public final BottomSheetBehavior behavior;
    public final View view;
    public int pendingState;
    // Set while a step is posted, so at most one is pending.
    public boolean scheduled;
    private final MultiTaskRunnable step = new MultiTaskRunnable(this, 12);

    public ConnectionInfo(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    // Settles on towards state, posting the next step unless one is pending.
    public void applyState(int state) {
        this.pendingState = state;
        if (!this.scheduled) {
            ViewCompat.postOnAnimation(this.view, this.step);
            this.scheduled = true;
        }
    }
}
