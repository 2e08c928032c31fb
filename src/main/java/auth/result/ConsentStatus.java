package auth.result;

/**
 * Whether the user must be offered a way to change their privacy choices.
 */
public enum ConsentStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
}
