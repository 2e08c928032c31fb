/*
 * Holds an allowed flag together with a code copied from the given ConnectionInfo's
 * debugGeography.
 */
package auth.result;

import app.connection.ConnectionInfo;

public final class CheckResult {
    public final boolean allowed;
    public final int code;

    public CheckResult(boolean allowed, ConnectionInfo info) {
        this.allowed = allowed;
        this.code = info.debugGeography;
    }
}
