// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzb is the SDK's background task: zza() is its work, run on the thread recorded by zzc.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public volatile Thread thread;

    public abstract void zza();

    public static void zzc(zzb task, Thread thread) {
        task.thread = thread;
    }
}
