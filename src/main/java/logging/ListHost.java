package logging;

import android.util.Log;

/**
 * androidx.work Logger: tags prefixed with "WM-" and shortened to the 23 characters Android
 * allows.
 */
public final class ListHost {
    private static final ListHost INSTANCE = new ListHost();

    public static String makeTag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static ListHost getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
