// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzfsl receives timings: a code and the time since a start, with an optional label.
package com.google.android.gms.internal.ads;

public interface zzfsl {

    void zza(int code, long startMillis);

    void zzb(int code, long startMillis, String label);
}
