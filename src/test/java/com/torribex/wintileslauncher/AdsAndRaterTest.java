/*
 * Counts resumes through repeated pressHome calls to check when the interstitial ad is replaced
 * and when the rate-us prompt appears. It also checks where the banner ad sits under an open page.
 * Counters and flags are read back from the launcher's preferences, so the asserts fix the exact
 * resume at which each one changes.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.pressHome;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AdsAndRaterTest {

    /** The tappable view under root that shows this text (a title may show the same text). */
    private static View button(View root, String text) {
        // Requiring a click listener skips a plain title that shows the same words as the button.
        return LauncherHost.find(root, view -> view instanceof TextView && view.hasOnClickListeners()
                && text.contentEquals(((TextView) view).getText()));
    }

    private static View rater(Launcher launcher) {
        // Null while the prompt is not on the page.
        return findText(launcher.fragmentHolder, launcher.getString(R.string.rateOurApp));
    }

    @Test
    public void theBannerLiesUnderAnOpenPageAcrossTheWidth() {
        Launcher launcher = start();
        acceptTerms(launcher);
        openSettings(launcher);

        AdView banner = (AdView) launcher.adLayout.getChildAt(0);
        int[] page = new int[2];
        launcher.fragmentHolder.getLocationInWindow(page);
        int[] ad = new int[2];
        banner.getLocationInWindow(ad);
        // In window coordinates the banner's top is at or below the bottom of fragmentHolder, and
        // its width equals fragmentHolderBase's.
        assertTrue(ad[1] >= page[1] + launcher.fragmentHolder.getHeight());
        assertEquals(launcher.fragmentHolderBase.getWidth(), banner.getWidth());
    }

    @Test
    public void theInterstitialShowsOnThe28thResumeAfterAnAppWasOpened() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        // After 27 home presses an interstitial is loaded and the ad counter reads 15.
        for (int resume = 1; resume <= 27; resume++) {
            pressHome();
        }
        InterstitialAd loaded = launcher.interstitialAd;
        assertNotNull(loaded);
        assertEquals(15, launcher.preferences.getIntPref(R.string.pref_key__ads_count_value_key, 0));

        // Opening an app sets can_show_ads. The next resume, the 28th, swaps in a new ad object,
        // sets the counter to 1 and clears the flag.
        tap(homeTile(launcher, "com.example.camera/com.example.camera.Main"));
        assertTrue(launcher.preferences.getBooleanPref(R.string.pref_key__can_show_ads, false));
        pressHome();
        assertNotSame(loaded, launcher.interstitialAd);
        assertEquals(1, launcher.preferences.getIntPref(R.string.pref_key__ads_count_value_key, 0));
        assertFalse(launcher.preferences.getBooleanPref(R.string.pref_key__can_show_ads, true));
    }

    @Test
    public void theRaterComesAfterItsResumeCountAndRateOpensTheStore() {
        Launcher launcher = start();
        acceptTerms(launcher);
        // No prompt shows for fourteen resumes; the fifteenth brings it up.
        for (int resume = 1; resume <= 14; resume++) {
            pressHome();
            assertNull(rater(launcher));
        }
        pressHome();
        assertNotNull(rater(launcher));

        // "Rate us" starts a VIEW intent on the store details page for this package, and the
        // prompt then stays gone through the next 30 resumes.
        tap(button(launcher.fragmentHolder, "Rate us"));
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + LauncherHost.PACKAGE, store.getDataString());
        assertNull(rater(launcher));
        for (int resume = 1; resume <= 30; resume++) {
            pressHome();
            assertNull(rater(launcher));
        }
    }
}
