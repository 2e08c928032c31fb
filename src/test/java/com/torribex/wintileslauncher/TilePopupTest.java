/*
 * Robolectric tests of the popup that a long press opens on a home app tile. They check the
 * popup's row words in order, that App info and Uninstall start the system screens for the tile's
 * package, and that Remove takes the tile off the grid and out of storage. Tapping a row closes
 * the popup, so popupRow long-presses again before each further row.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.homeRows;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class TilePopupTest {
    /**
     * Tiles and stored rows are identified by this package/class component string.
     */
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";

    /**
     * Both apps are installed before start so they are present when the launcher starts.
     */
    private static Launcher startWithApps() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        return launcher;
    }

    /**
     * A finger held on the camera tile past the long-press timeout, then lifted, as the window
     * delivers it: the lift passes the launcher's root view, which puts the picked-up tile back.
     */
    private static void longPressCamera(Launcher launcher) {
        View tile = homeTile(launcher, CAMERA);
        // The press lands at the tile's centre, half its width and half its height.
        LauncherHost.drag(tile, LauncherHost.pointIn(tile, 0.5f, 0.5f), 0);
    }

    /** Long-presses the camera tile and taps the popup row that reads this word. */
    private static void popupRow(Launcher launcher, String word) {
        longPressCamera(launcher);
        // findText returns the text view; its parent, the whole row, is what gets tapped.
        tap((View) findText(launcher.getLauncherBaseView().menuList, word).getParent());
    }

    private static List<String> rowWords(ViewGroup menu) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Each row must be a ViewGroup whose second child is the TextView holding its word;
            // any other row layout fails a cast.
            words.add(((TextView) ((ViewGroup) menu.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return words;
    }

    @Test
    public void theAppTilePopupReadsPlainWordsAndItsInfoAndUninstallRowsAskTheSystem() {
        Launcher launcher = startWithApps();
        longPressCamera(launcher);
        ViewGroup menu = launcher.getLauncherBaseView().menuList;
        assertEquals(Arrays.asList("Remove", "App info", "Uninstall", "Edit", "Settings"), rowWords(menu));

        tap((View) findText(menu, "App info").getParent());
        // getNextStartedActivity takes the recorded intent off the queue, so the later call sees
        // only the uninstall intent.
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", info.getAction());
        assertEquals("package:com.example.camera", info.getDataString());
        // Tapping a row hides the popup, which is why popupRow opens it again.
        assertFalse(launcher.getLauncherBaseView().popupShown);

        popupRow(launcher, "Uninstall");
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.getAction());
        assertEquals("package:com.example.camera", uninstall.getDataString());
    }

    @Test
    public void theRemoveRowTakesTheTileAndItsRowAway() {
        Launcher launcher = startWithApps();
        assertNotNull(homeTile(launcher, CAMERA));
        popupRow(launcher, "Remove");
        // The tile shrinks away over 100 ms before it is removed.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertNull(homeTile(launcher, CAMERA));
        // homeRows reads the stored rows, so this checks the data as well as the grid.
        assertFalse(homeRows().contains(CAMERA));
        assertNotNull(homeTile(launcher, "com.example.mail/com.example.mail.Main"));
        // A fresh start reloads from storage, so the tile staying absent shows the removal was
        // saved.
        assertNull(homeTile(start(), CAMERA));
    }
}
