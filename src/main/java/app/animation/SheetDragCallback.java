/*
 * ViewDragHelper callback that moves a BottomSheetBehavior's view only vertically. It passes each
 * new top to sheet.u and, on release, picks a state to settle into from the velocity and position.
 * Horizontal clamping returns the current left, so the view never moves sideways. tryCaptureView
 * decides whether a drag may start, using the sheet's L, a0, Y, V and U fields.
 */
package app.animation;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

import androidx.core.math.MathUtils;

public final class SheetDragCallback extends ViewDragHelper.Callback
{
    public final BottomSheetBehavior sheet;

    public SheetDragCallback(BottomSheetBehavior bottomsheetbehavior)
    {
        sheet = bottomsheetbehavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx)
    {
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy)
    {
        // Vertical position is clamped between sheet.x() and getViewVerticalDragRange(view).
        return MathUtils.clamp(i, sheet.x(), getViewVerticalDragRange(view));
    }

    /**
     * Returns T when the sheet is hideable and G otherwise; clampViewPositionVertical uses the
     * same value as its upper bound.
     */
    @Override
    public final int getViewVerticalDragRange(View view)
    {
        if (sheet.isHideable())
            return sheet.T;
        else
            return sheet.G;
    }

    @Override
    public final void onViewDragStateChanged(int i)
    {
        // 1 is ViewDragHelper.STATE_DRAGGING; the sheet gets C(1) only if it is draggable.
        if (i == 1)
        {
            BottomSheetBehavior bottomsheetbehavior = sheet;
            if (bottomsheetbehavior.isDraggable())
                bottomsheetbehavior.C(1);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int j, int dx, int dy)
    {
        // Only the new top j is forwarded; the left position and the deltas are ignored.
        sheet.u(j);
    }

    @Override
    public final void onViewReleased(View view, float f, float f1)
    {
        // Settling state chosen from the release velocity and position; 6 unless changed below
        int targetState = 6;
        BottomSheetBehavior bottomsheetbehavior = sheet;
        // f1 is the vertical release velocity; a negative (upward) value goes to the last two
        // branches, which choose only 3 or 6.
        if (!(f1 < 0.0F))
        {
            if (bottomsheetbehavior.isHideable() && bottomsheetbehavior.D(view, f1))
            {
                // A mostly vertical downward fling faster than d goes straight to 5; any other
                // release lets the top position decide.
                if (!(Math.abs(f) < Math.abs(f1)) || !(f1 > bottomsheetbehavior.d))
                {
                    int top = view.getTop();
                    int hiddenOffset = bottomsheetbehavior.T;
                    // Example: with x() = 100 and T = 900 the midpoint is 500; a top of 450 gives
                    // 3 or 6, and a top of 600 gives 5.
                    if (top <= (bottomsheetbehavior.x() + hiddenOffset) / 2)
                    {
                        // Gives 3 when fitting to contents or when the top is closer to x() than
                        // to E; otherwise the state stays 6.
                        if (bottomsheetbehavior.isFitToContents() || Math.abs(view.getTop() - bottomsheetbehavior.x()) < Math.abs(view.getTop() - bottomsheetbehavior.E))
                            targetState = 3;
                    } else
                    {
                        targetState = 5;
                    }
                } else
                {
                    targetState = 5;
                }
            } else
            if (f1 != 0.0F && !(Math.abs(f) > Math.abs(f1)))
            {
                int top;
                // A mostly vertical downward fling gives 4 when fitting to contents or when the
                // top is no closer to E than to G; otherwise it stays 6.
                if (bottomsheetbehavior.isFitToContents() || Math.abs((top = view.getTop()) - bottomsheetbehavior.E) >= Math.abs(top - bottomsheetbehavior.G))
                    targetState = 4;
            } else
            {
                // With no clear downward fling, the nearest resting offset decides.
                int top = view.getTop();
                if (bottomsheetbehavior.isFitToContents())
                {
                    // Example: D = 0, G = 800 and top = 300 give 300 < 500, so the state is 3.
                    if (Math.abs(top - bottomsheetbehavior.D) < Math.abs(top - bottomsheetbehavior.G))
                        targetState = 3;
                    else
                        targetState = 4;
                } else
                {
                    int halfOffset = bottomsheetbehavior.E;
                    if (top < halfOffset)
                    {
                        // Here top itself is the distance to 0, which is compared with the
                        // distance to G; if neither test picks 3 or 4, the state stays 6.
                        if (top < Math.abs(top - bottomsheetbehavior.G))
                            targetState = 3;
                    } else
                    if (Math.abs(top - halfOffset) >= Math.abs(top - bottomsheetbehavior.G))
                    {
                        targetState = 4;
                    }
                }
            }
        } else
        if (!bottomsheetbehavior.isFitToContents())
        {
            int top = view.getTop();
            System.currentTimeMillis();
            // An upward fling when not fitting to contents gives 3 at or above E, otherwise 6.
            if (top <= bottomsheetbehavior.E)
                targetState = 3;
        } else
        {
            targetState = 3;
        }
        bottomsheetbehavior.getClass();
        // The chosen state is handed to E together with the released view.
        bottomsheetbehavior.E(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int i)
    {
        BottomSheetBehavior bottomsheetbehavior = sheet;
        int state = bottomsheetbehavior.L;
        // Capture is refused while L is 1 or a0 is set.
        if (state == 1)
            return false;
        if (bottomsheetbehavior.a0)
            return false;
        // i is the pointer id; the nested-scroll check applies only in state 3 when the pointer
        // matches Y.
        if (state == 3 && bottomsheetbehavior.Y == i)
        {
            Reference reference = bottomsheetbehavior.V;
            View scrollingChild;
            if (reference != null)
                scrollingChild = (View)reference.get();
            else
                scrollingChild = null;
            // A child that can still scroll up keeps the gesture
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1))
                return false;
        }
        System.currentTimeMillis();
        Reference viewReference = bottomsheetbehavior.U;
        // Only the view held by U can be captured; a null or cleared reference refuses the drag.
        return viewReference != null && viewReference.get() == view;
    }
}
