// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzv dispatches one overlay event to the ad's web view; there is none here, so it goes nowhere.
package com.google.android.gms.ads.internal.overlay;

import java.util.HashMap;

public final class zzv implements Runnable {
    public final zzx state;
    public final String event;
    public final HashMap params;

    public zzv(zzx state, String event, HashMap params) {
        this.state = state;
        this.event = event;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
