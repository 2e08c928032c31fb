// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzew is an ad loader that holds its listener in d.
package com.google.android.gms.ads.internal.client;

public class zzew {
    public zzbh d;
}
