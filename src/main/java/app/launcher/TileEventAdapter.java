/*
 * Bridges a ResultListener callback to a LauncherCallback by passing each ErrorInfo straight to
 * its onConsentUpdated method.
 */
package app.launcher;

import app.ime.LauncherCallback;
import auth.result.ErrorInfo;
import auth.result.ResultListener;

public final class TileEventAdapter implements ResultListener {
    public final LauncherCallback delegate;

    public TileEventAdapter(LauncherCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ErrorInfo errorInfo) {
        delegate.onConsentUpdated(errorInfo);
    }
}
