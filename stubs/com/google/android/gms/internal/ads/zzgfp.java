// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzgfp is a future callback: zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzgfp {

    void zza(Throwable failure);

    void zzb(Object result);
}
