// Stand-in for the Mobile Ads SDK's ad error (the SDK is not served here).
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
