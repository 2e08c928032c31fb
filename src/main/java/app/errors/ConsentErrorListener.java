package app.errors;

import com.google.android.gms.internal.consent_sdk.zzj;

import app.ime.LauncherCallback;
import auth.result.ErrorInfo;

/**
 * Consent update failure: the error goes to the launcher callback, which still checks whether ads
 * may be requested.
 */
public final class ConsentErrorListener implements zzj.OnConsentInfoUpdateFailureListener {
    public final LauncherCallback callback;

    public ConsentErrorListener(LauncherCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(ErrorInfo error) {
        callback.onConsentUpdated(error);
    }
}
