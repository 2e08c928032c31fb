// Stand-in for the Mobile Ads SDK's initialization status (the SDK is not served here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
