// Stand-in for the consent SDK's entry point (the SDK is not served here): one per application, handing
// out the consent information and the consent form presenter. Nothing is sent anywhere.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();
    private final zzk forms = new zzk();

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    /** The consent information. */
    public zzj zzb() {
        return consentInformation;
    }

    /** The consent form presenter. */
    public zzk zzc() {
        return forms;
    }
}
