package androidx.fragment.app;

/**
 * androidx.startup StartupException: wraps a failure met while creating an initializer.
 */
public final class t_2 extends RuntimeException {

    public t_2(Throwable cause) {
        super(cause);
    }
}
