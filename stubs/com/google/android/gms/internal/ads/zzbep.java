// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzbep holds the SDK's flags; zzlx is off.
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static final zzbep zzlx = new zzbep(Boolean.FALSE);

    public final Object defaultValue;

    private zzbep(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
