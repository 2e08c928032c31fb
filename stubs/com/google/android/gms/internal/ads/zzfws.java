// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzfws listens for overlay events.
package com.google.android.gms.internal.ads;

public interface zzfws {

    void zza(zzfwr event);
}
