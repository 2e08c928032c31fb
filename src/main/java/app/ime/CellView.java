/*
 * Abstract view for one grid cell that keeps its drawn bounds in viewBounds, its cell size, the
 * tile it shows and the scale animators used on it. The bounds getters read straight from
 * viewBounds, so they report whatever a subclass last stored there; the three redraw methods all
 * do the same plain invalidate.
 */
package app.ime;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import app.launcher.AppTile;

/** Base view of a grid cell: its bounds, cell size, item and scale animators. */
public abstract class CellView extends View {
    /**
     * Backs every getView accessor; left, top, right and bottom come back boxed as Float, while
     * center, width and height come back as float.
     */
    public final RectF viewBounds;
    public final RectF scratchBounds;
    public int cellHeight, cellWidth;
    public Context context;
    public float scale;
    public ObjectAnimator scaleXAnim;
    public ObjectAnimator scaleYAnim;
    public AnimatorSet animatorSet;
    public AppTile item;

    public CellView(Context context) {
        super(context);
        this.context = context;
        viewBounds = new RectF();
        scratchBounds = new RectF();
        new RectF();
    }

    public float getViewCenterX() { return viewBounds.centerX(); }
    public float getViewCenterY() { return viewBounds.centerY(); }
    public float getViewHeight() { return viewBounds.height(); }
    public Float getViewLeft() { return viewBounds.left; }
    public Float getViewTop() { return viewBounds.top; }
    public Float getViewRight() { return viewBounds.right; }
    public Float getViewBottom() { return viewBounds.bottom; }
    public float getViewWidth() { return viewBounds.width(); }
    public int getCellWidth() { return cellWidth; }
    public int getCellHgt() { return cellHeight; }
    public ObjectAnimator getScaleXAnim() { return scaleXAnim; }
    public ObjectAnimator getScaleYAnim() { return scaleYAnim; }
    /**
     * These overload View.setScaleX and setScaleY by parameter type: they only store an animator
     * and do not change the view's scale.
     */
    public void setScaleX(ObjectAnimator scaleXAnim) { this.scaleXAnim = scaleXAnim; }
    public void setScaleY(ObjectAnimator scaleYAnim) { this.scaleYAnim = scaleYAnim; }
    public AnimatorSet getAnimatorSet() { return animatorSet; }
    public void setAnimatorSet(AnimatorSet animatorSet) { this.animatorSet = animatorSet; }
    public AppTile getItem() { return item; }
    /**
     * All three only request a redraw through invalidate(); none of them recomputes bounds or cell
     * size.
     */
    public void refreshCell() { invalidate(); }
    public void redrawCell() { invalidate(); }
    public void invalidateCell() { invalidate(); }
}
