/*
 * Preview grid that can let go of a dragged view. setPendingDrag stores the view in mTag and, when
 * the view is a child of this grid, frees its cells and removes it; getPreviousItemPoint reports
 * where that view last sat.
 */
package app.iconsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import app.ime.CellLayoutParams;
import app.ime.DragListener;
import app.ime.TileGridLayout;

import app.launcher.AppTile;

public final class IconGridView extends TileGridLayout implements DragListener {
    public View mTag;

    @Override
    public final void setPendingDrag(AppTile item, View view) {
        mTag = view;
        // The cells are freed using the view's own CellLayoutParams before the view is removed. A
        // view with another parent is only remembered.
        if (equals(mTag.getParent())) {
            CellLayoutParams cellLayoutParams = (CellLayoutParams) mTag.getLayoutParams();
            markCells(false, cellLayoutParams);
            removeView(mTag);
        }
    }

    public PointF getPreviousItemPoint() {
        // (-1, -1) is returned when no view has been stored yet.
        PointF point = new PointF(-1, -1);
        if (mTag != null) {
            point.set(mTag.getX(), mTag.getY());
        }
        return point;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public IconGridView(Context context) {
        super(context);
    }
}
