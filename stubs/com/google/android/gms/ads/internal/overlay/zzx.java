// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzx is the overlay-event state: the session id (a), a pending id (b) and a shown flag (e).
package com.google.android.gms.ads.internal.overlay;

public class zzx {
    public String a;
    public String b;
    public boolean e;
}
