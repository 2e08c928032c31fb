/*
 * Runs horizontal swipe-to-dismiss for a SwipeDismissBehavior on top of ViewDragHelper. When a
 * view is captured, the callback records its starting left edge and pointer. While dragging, it
 * limits movement to a sideways range chosen by the behaviour's e value and layout direction, and
 * fades the view as it moves away. On release, it decides from velocity or distance whether to
 * dismiss, then lets the behaviour's a helper settle the view back or off-screen. A
 * SwipeSettleRunnable runs that settling each animation frame. Drag state changes pause or resume
 * the snackbar timeout linked through the behaviour's b wrapper.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SwipeSettleRunnable;

import androidx.customview.widget.ViewDragHelper;

import java.util.WeakHashMap;

import app.utils.TaggedWrapper;

import snackbar.NavigationTarget;
import snackbar.SnackbarManager;

import views.ViewTagStore;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDragCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
        // -1 means no pointer is captured. tryCaptureView accepts any pointer in that state, and
        // onViewReleased returns to it.
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        WeakHashMap weakHashMap = ViewTagStore.tags;
        // Layout direction 1 is right-to-left. It reverses which side an e value of 0 or 1 allows.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.swipeBehavior.e;
        int min;
        int max;
        // With e at 0, a left-to-right view may move only right, up to one width from initialLeft.
        // With e at 1 it may move only left, and any other value allows both sides. For
        // initialLeft 0, width 400, e 0 and left-to-right, a requested 500 becomes 400 and -50
        // becomes 0.
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.initialLeft - view.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = this.initialLeft + view.getWidth();
            }
        } else if (swipeDirection != 1) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft + view.getWidth();
        } else if (!isRtl) {
            min = this.initialLeft - view.getWidth();
            max = this.initialLeft;
        } else {
            min = this.initialLeft;
            max = this.initialLeft + view.getWidth();
        }
        return Math.min(Math.max(min, i), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A non-zero horizontal range lets ViewDragHelper treat horizontal motion past the touch
        // slop as a drag.
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // d is true only while requestDisallowInterceptTouchEvent runs, and is reset right
            // after, so the parent stops intercepting this gesture.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        TaggedWrapper taggedWrapper = this.swipeBehavior.b;
        if (taggedWrapper != null) {
            // State 0 is idle and resumes the snackbar timeout. States 1 (dragging) and 2
            // (settling) pause it. Nothing happens when the behaviour has no b wrapper.
            if (i != 0) {
                if (i == 1 || i == 2) {
                    SnackbarManager.getInstance().pauseTimeout(((NavigationTarget) taggedWrapper.target).callback);
                    return;
                }
                return;
            }
            SnackbarManager.getInstance().resumeTimeout(((NavigationTarget) taggedWrapper.target).callback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        float width = view.getWidth() * swipeDismissBehavior.g;
        float width2 = view.getWidth() * swipeDismissBehavior.h;
        // Alpha stays 1 up to width times g of movement, is 0 from width times h, and falls
        // linearly between. With width 400, g 0.1 and h 0.6, the limits are 40 and 240, so an
        // offset of 140 gives alpha 0.5.
        float abs = Math.abs(i - this.initialLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // f is the horizontal release velocity. A non-zero fling dismisses when e is 2, or when it
        // points the way e allows, with positive meaning rightward in left-to-right layouts. Any e
        // value other than 0, 1 or 2 keeps the view.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = ViewTagStore.tags;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection != 0) {
                dismiss = swipeDirection == 1 && (isRtl ? f > 0.0f : f < 0.0f);
            } else {
                dismiss = isRtl ? f < 0.0f : f > 0.0f;
            }
        } else {
            // With no velocity, the view is dismissed when it has moved at least width times the
            // behaviour's f field. For width 400 and a value of 0.5, that is 200 px either way.
            int offset = view.getLeft() - this.initialLeft;
            int round = Math.round(view.getWidth() * swipeDismissBehavior.f);
            dismiss = Math.abs(offset) >= round;
        }
        if (!dismiss) {
            targetLeft = this.initialLeft;
        } else if (!(f < 0.0f) && view.getLeft() >= this.initialLeft) {
            targetLeft = this.initialLeft + width;
        } else {
            targetLeft = this.initialLeft - width;
        }
        // settleCapturedViewAt returns true while motion remains, and the posted runnable keeps
        // the settle going. If the view is already at the target, a dismissal hides it at once
        // through b.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SwipeSettleRunnable settleRunnable = new SwipeSettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewTagStore.tags;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            TaggedWrapper taggedWrapper = swipeDismissBehavior.b;
            if (taggedWrapper != null) {
                taggedWrapper.hideView(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        // A second pointer cannot take over while one is captured, and the behaviour must also
        // agree the view can be swiped.
        return (i2 == -1 || i2 == i) && this.swipeBehavior.canSwipeDismissView(view);
    }
}
