/*
 * Stores a newly loaded interstitial ad on the launcher, or clears the stored ad when loading
 * fails.
 */
package app.ime;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torribex.wintileslauncher.Launcher;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        launcher.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        launcher.interstitialAd = ad;
        // The content callback gets this loader so it can clear the ad or load the next one once
        // the ad is shown or dismissed.
        ad.setFullScreenContentCallback(
                new InterstitialFullScreenCallback(this));
    }
}
