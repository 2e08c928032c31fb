// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzm is the SDK's logger; zzk logs an error.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {

    private zzm() {
    }

    public static void zzk(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
