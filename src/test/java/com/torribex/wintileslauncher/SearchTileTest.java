/*
 * Adds the Google logo tile to the home screen and taps it twice. On the first tap no Google app
 * is installed, and the tile must start a VIEW intent for the Google homepage. Then the Google
 * app's launcher activity is registered with the package manager shadow, and the second tap must
 * start that component.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import app.tiles2.GoogleLogoTile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SearchTileTest {
    /**
     * Package name of the Google app; the second half of the test registers an activity under it.
     */
    private static final String GOOGLE = "com.google.android.googlequicksearchbox";

    private static IntentFilter launcherFilter() {
        // MAIN action with the LAUNCHER category: the filter that makes an activity count as
        // launchable for a package.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    @Test
    public void searchTileOpensTheBrowserWithoutTheGoogleAppAndTheAppOnceInstalled() {
        Launcher launcher = start();
        acceptTerms(launcher);
        // Position 0 picks the first style of the widget's category.
        LauncherHost.addWidget(launcher, GoogleLogoTile.class, 0);
        LauncherHost.pressHome();
        GoogleLogoTile tile = findView(launcher.desktopGrid, GoogleLogoTile.class);

        tap(tile);
        // getNextStartedActivity removes the intent it returns, so the later call reads only the
        // intent from the second tap.
        Intent browser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://www.google.com"), browser.getData());

        // The Google app, installed with a launcher activity the package manager finds by package.
        ComponentName google = new ComponentName(GOOGLE, GOOGLE + ".SearchActivity");
        ShadowPackageManager packages = shadowOf(launcher.getPackageManager());
        packages.addActivityIfNotPresent(google);
        // The activity is registered and given the launcher filter, so a package-based query for a
        // launchable activity resolves to it.
        packages.addIntentFilterForActivity(google, launcherFilter());
        tap(tile);
        assertEquals(google, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
