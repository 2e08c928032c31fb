// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzba is the SDK's flag registry: each flag reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbep;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object zza(zzbep flag) {
        return flag.defaultValue;
    }
}
