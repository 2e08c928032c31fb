/*
 * Holds an error code and its message, both fixed at construction.
 */
package auth.result;

public final class ErrorInfo {
    public final String message;
    public final int code;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
