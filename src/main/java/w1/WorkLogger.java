package w1;

import android.util.Log;

/**
 * The work library's logger as the shrunk code calls it: tagWithPrefix adds the library's tag
 * prefix, get gives the one logger and debug logs at debug level.
 */
public final class WorkLogger {
    public static final WorkLogger INSTANCE = new WorkLogger();

    /** Tags longer than Android's 23-character limit keep their first characters. */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public final void debug(String tag, String message, Throwable... throwables) {
        if (throwables != null && throwables.length >= 1) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}
