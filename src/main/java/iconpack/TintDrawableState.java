/*
 * Shared constant state for SearchBoxView drawables, holding the shape, the tint lists and mode,
 * the paint style, alpha, scale, translation, elevation, insets and padding. newDrawable wraps
 * this very state in a new SearchBoxView with its path flagged dirty. The copy constructor starts
 * a separate state from an existing one: it shares the references to shape, extra and the
 * ColorStateLists, and it duplicates padding.
 */
package iconpack;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.elevation.ElevationOverlayConfig;

public class TintDrawableState extends Drawable.ConstantState {

    public float elevation;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int alpha;
    public float scaleX;
    public float scaleY;
    public float scaleFactor;
    public float translationX;
    public float translationY;
    public ElevationOverlayConfig extra;
    public AppInfo shape;
    public boolean mutated;
    public ColorStateList tint;
    public ColorStateList normalTint;
    public ColorStateList pressedTint;
    public ColorStateList disabledTint;
    public PorterDuff.Mode tintMode;
    public Paint.Style style;
    public Rect padding;

    /**
     * Starts at scale 1, full alpha 255, SRC_IN tinting and FILL_AND_STROKE, with no tints, insets
     * or padding; scaleFactor keeps Java's default of 0.
     */
    public TintDrawableState(AppInfo shape) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0;
        this.translationY = 0;
        this.elevation = 0;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.mutated = false;
        this.tint = null;
        this.normalTint = null;
        this.pressedTint = null;
        this.disabledTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.padding = null;
        this.shape = shape;
        this.extra = null;
    }

    @Override
    public Drawable newDrawable() {
        SearchBoxView searchBoxView = new SearchBoxView(this);
        // Flags the new drawable's path to be rebuilt from this state's values.
        searchBoxView.pathDirty = true;
        return searchBoxView;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports that the drawable depends on no configuration changes.
        return 0;
    }

    /**
     * The defaults set first are all overwritten from orig. Padding is copied into a new Rect, so
     * a change to one state's padding leaves the other's alone, and it stays null when orig's is
     * null.
     */
    public TintDrawableState(TintDrawableState orig) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0;
        this.translationY = 0;
        this.elevation = 0;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.mutated = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = orig.shape;
        this.extra = orig.extra;
        this.scaleFactor = orig.scaleFactor;
        this.tint = orig.tint;
        this.normalTint = orig.normalTint;
        this.tintMode = orig.tintMode;
        this.disabledTint = orig.disabledTint;
        this.alpha = orig.alpha;
        this.scaleX = orig.scaleX;
        this.insetRight = orig.insetRight;
        this.insetLeft = orig.insetLeft;
        this.mutated = orig.mutated;
        this.scaleY = orig.scaleY;
        this.translationX = orig.translationX;
        this.translationY = orig.translationY;
        this.elevation = orig.elevation;
        this.insetTop = orig.insetTop;
        this.insetBottom = orig.insetBottom;
        this.pressedTint = orig.pressedTint;
        this.style = orig.style;
        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }
    }
}
