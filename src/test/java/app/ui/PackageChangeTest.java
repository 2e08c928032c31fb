/*
 * Checks how the launcher reacts to package broadcasts. A fully removed app leaves the drawer, the
 * home grid and the stored rows, and an added app joins the drawer. A destroyed launcher must no
 * longer be registered for these broadcasts. Each broadcast goes through the application with a
 * package: data URI, and settle runs the main looper so it is handled before the asserts.
 */
package app.ui;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.drawerTitles;
import static com.torribex.wintileslauncher.LauncherHost.homeRows;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.settle;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.LauncherHost;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PackageChangeTest {
    /**
     * Component in package/class form, as used for home tiles and stored home rows.
     */
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";

    private static Launcher startWithApps() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        return launcher;
    }

    /** What the system sends the launcher after a package change. */
    private static void broadcast(String action, String pkg) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        settle();
    }

    @Test
    public void aFullyRemovedAppLeavesTheDrawerTheHomeGridAndTheDatabase() {
        Launcher launcher = startWithApps();
        assertNotNull(homeTile(launcher, CAMERA));
        assertTrue(homeRows().contains(CAMERA));

        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // The launcher-intent entry and the package itself are both removed before the broadcast,
        // so the package manager no longer lists Camera when the launcher handles it.
        shadowOf(packages).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.camera");
        shadowOf(packages).removePackage("com.example.camera");
        broadcast(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.camera");

        // The remaining titles stay sorted, and Mail's home tile is untouched.
        assertEquals(Arrays.asList("Mail", "Tiles Launcher"), drawerTitles(launcher));
        assertNull(homeTile(launcher, CAMERA));
        assertFalse(homeRows().contains(CAMERA));
        assertNotNull(homeTile(launcher, "com.example.mail/com.example.mail.Main"));
    }

    @Test
    public void aClosedLauncherNoLongerHearsPackageChanges() {
        Launcher launcher = startWithApps();
        // Runs the activity through pause, stop and destroy on the shared controller, then checks
        // every receiver still registered against the launcher's own.
        LauncherHost.controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(launcher.packageChangeReceiver, registered.getBroadcastReceiver());
        }
    }

    @Test
    public void anAddedAppJoinsTheDrawer() {
        Launcher launcher = startWithApps();
        // Installed after start, so only the ADDED broadcast can bring Notes into the drawer.
        install("com.example.notes", "Notes");
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");

        assertEquals(Arrays.asList("Camera", "Mail", "Notes", "Tiles Launcher"), drawerTitles(launcher));
    }
}
