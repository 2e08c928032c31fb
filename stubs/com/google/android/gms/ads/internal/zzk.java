// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzk is an interstitial's display options: the key of its background bitmap (zzf) and whether
// (zzd) and how much (zze) to blur it.
package com.google.android.gms.ads.internal;

public class zzk {
    public int zzf;
    public boolean zzd;
    public float zze;
}
