/*
 * Reserves a bottom gap under list rows and paints the divider drawable into it. getItemOffsets
 * sets the gap during layout, and onDraw paints behind the children using the same skip rules and
 * the same height rule, so the painted band fills exactly the space that was reserved.
 */
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable under every row of a vertical list except the last, and leaves room
 * for it. Without a divider nothing is drawn and no room is taken.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Read on every layout and draw pass, and null turns off both the gap and the painting.
     */
    public Drawable divider;

    /**
     * Leaves divider null, so no room is taken until one is assigned.
     */
    public DividerDecoration() {
    }

    /** Starts with the theme's list divider; callers may set another one. */
    public DividerDecoration(Context context) {
        // Resolves the listDivider attribute against the context's theme, and the result may be
        // null if the theme sets none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // Returns the TypedArray for reuse, so it must come after getDrawable.
        a.recycle();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position and the last item get no gap. With 10 items, position 9 is
        // skipped.
        if (divider == null || position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            // A drawable with no intrinsic height (negative or zero) still gets a 1 px gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The divider spans the width inside the list's horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts under the bottom margin and follows an animated row's translation. A bottom
            // of 200, a margin of 8 and a translation of 3.4 give a top of 211.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // Same fallback as getItemOffsets, so the band matches the reserved gap.
            int height = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
            divider.setBounds(left, top, right, top + height);
            divider.draw(canvas);
        }
    }
}
