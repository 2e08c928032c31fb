package a6;

/**
 * kotlin.internal PlatformImplementations: platform calls the stdlib goes through.
 */
public class PlatformImplementations {
    public static final PlatformImplementations a = new PlatformImplementations();

    /** addSuppressed */
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
