package androidx.fragment.app;

/**
 * androidx.startup StartupException: wraps a failure met while creating an initializer.
 */
public final class StartupException extends RuntimeException {

    public StartupException(Throwable cause) {
        super(cause);
    }
}
