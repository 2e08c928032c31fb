/*
 * Reacts to a loaded interstitial ad being shown, dismissed or failing to show, reaching the
 * launcher through the load callback that created it. Showing or failing clears the launcher's
 * stored ad, and only dismissal requests a new one.
 */
package app.ime;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback loader;

    public InterstitialFullScreenCallback(InterstitialLoadCallback l) {
        loader = l;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        loader.launcher.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        loader.launcher.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        loader.launcher.interstitialAd = null;
    }
}
