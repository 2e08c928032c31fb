// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzj sets the overlay's background drawable once it is ready; there is no overlay window here.
package com.google.android.gms.ads.internal.overlay;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.util.zzb;

public final class zzj implements Runnable {
    public final zzb task;
    public final Drawable drawable;

    public zzj(zzb task, Drawable drawable) {
        this.task = task;
        this.drawable = drawable;
    }

    @Override
    public void run() {
    }
}
