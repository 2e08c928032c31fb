package a6;

/**
 * kotlin.internal PlatformImplementations: platform calls the stdlib goes through.
 */
public class c_2 {
    public static final c_2 a = new c_2();

    /** addSuppressed */
    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
