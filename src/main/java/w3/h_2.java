package w3;

import java.lang.ref.WeakReference;

/**
 * Material TextDrawableHelper: measures a drawable's text; d marks the width for re-measuring, e
 * holds the drawable weakly.
 */
public class h_2 {
    public boolean d;
    public WeakReference e;

    public h_2(g_2 delegate) {
        this.e = new WeakReference<>(delegate);
    }
}
