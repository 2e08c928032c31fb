package app.settings;

import auth.result.ErrorInfo;
import auth.result.ResultListener;

/**
 * Listener that ignores the result.
 */
public final class NoOpCallback implements ResultListener {
    /**
     * Any result, error included, is dropped. Use this where the outcome needs no handling.
     */
    @Override
    public final void onResult(ErrorInfo e) {
    }

}
