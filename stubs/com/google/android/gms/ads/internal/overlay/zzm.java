// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzm is an ad overlay: its context (d) and its description (e).
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzm {
    public Context d;
    public AdOverlayInfoParcel e;
}
