package iconpack;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Material MaterialShapeDrawable, as its state (TintDrawableState) and the sheet behaviour reach
 * it: the drawable keeps its state and rebuilds its path when pathDirty is set. No shape model is
 * carried here (AppInfo has no corners), so it draws nothing of its own.
 */
public class SearchBoxView extends Drawable {
    public final TintDrawableState drawableState;
    public boolean pathDirty;

    public SearchBoxView(TintDrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public void draw(Canvas canvas) {
        this.pathDirty = false;
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.drawableState.alpha != alpha) {
            this.drawableState.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return this.drawableState;
    }
}
