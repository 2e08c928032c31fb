package app.widgets;

import android.graphics.Typeface;

/**
 * A tile told when the launcher font changes.
 */
public interface TypefaceListener {
    void onTypefaceChanged(Typeface typeface);
}
