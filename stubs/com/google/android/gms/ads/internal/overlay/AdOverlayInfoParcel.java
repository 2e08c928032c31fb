// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// AdOverlayInfoParcel describes an overlay; zzo holds its display options.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzk;

public class AdOverlayInfoParcel {
    public zzk zzo;
}
