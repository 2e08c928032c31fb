/*
 * Copies a SignInPayload's ready flag, message and details, casting the last two to String and
 * CheckResult, so a payload with other types throws ClassCastException.
 */
package auth.result;

import app.signin.SignInPayload;

public final class ResultPayload {
    public final boolean ready;
    public final String message;
    public final CheckResult details;

    public ResultPayload(SignInPayload payload) {
        this.ready = payload.ready;
        this.message = (String) payload.message;
        this.details = (CheckResult) payload.details;
    }
}
