package androidx.lifecycle;

/**
 * Lifecycle.Event, under its shrunk name.
 */
public enum l_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
