package app.swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.utils.TaggedWrapper;

/**
 * Material's swipe-to-dismiss behavior with the state that SwipeDragCallback (a copy of the library's
 * drag callback) reads. The library keeps these values package-private, so this subclass holds them
 * under the names the callback uses; the defaults are the library's.
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    // The drag helper that runs the callback and settles the released view
    public ViewDragHelper a;
    // Told when the view has been swiped away and when the drag state changes
    public TaggedWrapper b;
    // Set while the callback asks the parent not to intercept touches
    public boolean d;
    // 0 start to end, 1 end to start, 2 either way
    public int e = SWIPE_DIRECTION_ANY;
    // Fraction of the width a drag without fling must cover to dismiss
    public float f = 0.5f;
    // Fractions of the width where the fade starts and where the view is fully transparent
    public float g = 0.0f;
    public float h = 0.5f;
}
