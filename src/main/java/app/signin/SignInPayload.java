package app.signin;

/**
 * Parameters of a consent request: the under-age flag, the app id and the debug settings, none set
 * unless a caller sets them.
 */
public final class SignInPayload {
    public boolean ready;
    public Object message;
    public Object details;

    public SignInPayload(int unused) {
    }
}
