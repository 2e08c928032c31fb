// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzdhx receives signals (zza) or a failure message (zzb).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzax;

public interface zzdhx {

    void zza(zzax signals);

    void zzb(String message);
}
