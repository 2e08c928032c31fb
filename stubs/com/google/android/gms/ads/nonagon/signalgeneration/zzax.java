// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzax is a set of generated signals.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzax {
}
