package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables for the tiles through androidx ResourcesCompat.
 */
public final class DrawableLoader {
    /**
     * Scratch values for resource lookups, one per thread.
     */
    public static final ThreadLocal<TypedValue> values = new ThreadLocal<>();

    private DrawableLoader() {
    }

    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return load(resources, id, theme);
    }
}
