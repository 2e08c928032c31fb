package w3;

import java.lang.ref.WeakReference;

/**
 * Material TextDrawableHelper: measures a drawable's text; d marks the width for re-measuring, e
 * holds the drawable weakly.
 */
public class TextDrawableHelper {
    public boolean d;
    public WeakReference e;

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        this.e = new WeakReference<>(delegate);
    }
}
