// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzu is the SDK's service locator; its bitmap store holds no bitmaps here.
package com.google.android.gms.ads.internal;

import android.graphics.Bitmap;

public final class zzu {
    private static final zzu INSTANCE = new zzu();

    public static zzu zzu() {
        return INSTANCE;
    }

    public static zzu zzp() {
        return INSTANCE;
    }

    public Bitmap zza(int key) {
        return null;
    }
}
