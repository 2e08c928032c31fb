// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzau watches touches on an ad overlay for debug gestures; this stand-in only keeps what it is
// told.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau {
    public final Context context;
    public final String adUnitId;
    public String adResponse;
    public String debugSignals;

    public zzau(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zzm(MotionEvent event) {
    }

    public void zzn(String debugSignals) {
        this.debugSignals = debugSignals;
    }

    public void zzo(String adResponse) {
        this.adResponse = adResponse;
    }
}
