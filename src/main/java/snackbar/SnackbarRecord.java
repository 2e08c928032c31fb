/*
 * Holds a snackbar's duration code, a weak reference to its target, and the paused flag that
 * SnackbarManager uses.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public boolean paused;
    public final WeakReference contentRef;
    public int durationMs;

    public SnackbarRecord(int duration, SnackbarTarget target) {
        this.contentRef = new WeakReference<>(target);
        this.durationMs = duration;
    }
}
