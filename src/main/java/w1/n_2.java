package w1;

import android.util.Log;

/**
 * The work library's logger as the shrunk code calls it: l adds the library's tag prefix, i gives
 * the one logger and g logs at debug level.
 */
public final class n_2 {
    public static final n_2 INSTANCE = new n_2();

    /** Tags longer than Android's 23-character limit keep their first characters. */
    public static String l(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static n_2 i() {
        return INSTANCE;
    }

    public final void g(String tag, String message, Throwable... throwables) {
        if (throwables != null && throwables.length >= 1) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
