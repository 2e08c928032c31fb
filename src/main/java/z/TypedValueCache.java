package z;

import android.util.TypedValue;

/**
 * The scratch TypedValue that androidx ResourcesCompat keeps per thread (private there); read by
 * WidgetView before it loads its icons.
 */
public final class TypedValueCache {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private TypedValueCache() {
    }
}
