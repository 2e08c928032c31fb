// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzm is an ad overlay: its activity (d), its description (e) and how it was closed (y).
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public Activity d;
    public AdOverlayInfoParcel e;
    public int y;
}
