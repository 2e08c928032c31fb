// Stand-in for a Mobile Ads SDK internal class of this name (the SDK is not served here), with
// only the members the app's library leftovers call. Nothing is shown or sent.
// zzcci.zze is the SDK's background executor; here it runs each task at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzcci {
    public static final Executor zze = Runnable::run;

    private zzcci() {
    }
}
