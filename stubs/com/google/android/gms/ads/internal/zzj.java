// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzj keeps a timing reporter in k.
package com.google.android.gms.ads.internal;

public class zzj {
    public final Timing k = new Timing();

    public static class Timing {

        public void zzd(int code, long durationMillis) {
        }

        public void zze(int code, long durationMillis, String label) {
        }
    }
}
