// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzfwr is an overlay event: its code and its session id.
package com.google.android.gms.internal.ads;

public class zzfwr {
    public final int code;
    public final String sessionId;

    public zzfwr(int code, String sessionId) {
        this.code = code;
        this.sessionId = sessionId;
    }

    public int zza() {
        return this.code;
    }

    public String zzb() {
        return this.sessionId;
    }
}
