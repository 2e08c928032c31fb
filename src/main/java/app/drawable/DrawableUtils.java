/*
 * Three public names for one operation: tint and applyTint both forward to setTint. The class
 * keeps no state and cannot be instantiated, since its only constructor is private.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints drawables through androidx DrawableCompat.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    public static void tint(Drawable drawable, int color) {
        setTint(drawable, color);
    }

    public static void applyTint(Drawable drawable, int color) {
        setTint(drawable, color);
    }
}
