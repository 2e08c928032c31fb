// Stand-in for the consent SDK's form presenter (the SDK is not served here): as no form is required,
// each call reports the form closed, on the main thread, without showing anything.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import auth.result.ResultListener;

public final class zzk {
    /** Loads and shows the consent form if one is required. */
    public void zzd(Activity activity, ResultListener onDismissed) {
        activity.runOnUiThread(() -> onDismissed.onResult(null));
    }

    /** Shows the privacy options form. */
    public void zze(Activity activity, ResultListener onDismissed) {
        activity.runOnUiThread(() -> onDismissed.onResult(null));
    }
}
