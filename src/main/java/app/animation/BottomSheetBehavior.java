package app.animation;

import android.view.View;

import java.lang.ref.WeakReference;

import dragging.DragHelper;

import iconpack.SearchBoxView;

/**
 * Material's bottom-sheet behavior with the state that SheetDragCallback (a copy of the library's
 * drag callback) and TargetUpdateListener read. The library keeps these values package-private, so
 * this subclass holds them under the names those copies use; what the library shows publicly
 * (hideable, draggable, fit to contents, expanded offset) is read through its getters.
 */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    // The sheet's background shape, whose corner interpolation the shape animator drives
    public SearchBoxView i;
    // Height of the parent, the top of a hidden sheet
    public int T;
    // Top of the collapsed sheet
    public int G;
    // Top of the half-expanded sheet
    public int E;
    // Top of the expanded sheet when it fits its contents
    public int D;
    // Vertical fling speed above which a release hides the sheet
    public float d = 500.0f;
    // The sheet's state as the drag callback sees it (4 collapsed)
    public int L = STATE_COLLAPSED;
    // Set while a touch goes to a scrolling child instead of the sheet
    public boolean a0;
    // The pointer that started the current gesture, -1 for none
    public int Y = -1;
    // The scrolling child inside the sheet, and the sheet itself
    public WeakReference<View> V;
    public WeakReference<View> U;
    // The drag helper whose settling the settle tracker steps (androidx.activity.MultiTaskRunnable code 12)
    public DragHelper M;

    public int x() {
        return getExpandedOffset();
    }

    // Records the state the drag has brought the sheet to.
    public void C(int state) {
        L = state;
    }

    // Called as the dragged sheet moves to top. The library tells its BottomSheetCallbacks from a
    // list it keeps private, so this copy has none of them to reach.
    public void u(int top) {
    }

    /**
     * True when a release at yvel should hide the sheet: always when collapsing is skipped, never
     * above the collapsed top, else when the sheet would end more than half its peek height below
     * the collapsed top (velocity counts with friction 0.1).
     */
    public boolean D(View view, float yvel) {
        if (getSkipCollapsed()) {
            return true;
        }
        if (view.getTop() < G) {
            return false;
        }
        int peek = T - G;
        float newTop = view.getTop() + yvel * 0.1f;
        return Math.abs(newTop - G) / (float) peek > 0.5f;
    }

    // Settles the released sheet into state.
    public void E(View view, int state, boolean releasing) {
        L = state;
        setState(state);
    }
}
