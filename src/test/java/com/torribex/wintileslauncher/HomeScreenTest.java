/*
 * Covers what the launcher does on a first start and on restarts. The terms dialog appears first,
 * then the preset tiles for the installed apps, with one stored home row per grid tile; the rows
 * survive a restart. A tap on a tile launches its app. Back and Home unwind the overlay and the
 * app drawer. A database file written at version 95 before the launcher starts is opened with its
 * row kept.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.db.LauncherDatabase;
import app.launcher.PanelType;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import app.ime.TileView;
import app.launcher.AppTile;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class HomeScreenTest {

    /**
     * Each stored home row becomes "uniqueId component", so comparing two lists checks ids,
     * components and order together.
     */
    private static List<String> rowIds(Launcher launcher) {
        List<String> ids = new ArrayList<>();
        for (Object item : Launcher.dataStore.getHomeItems()) {
            ids.add(((AppTile) item).uniqueId + " " + ((AppTile) item).component);
        }
        return ids;
    }

    @Test
    public void firstStartShowsTermsThenThePresetWithTheInstalledApps() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        Launcher launcher = start();

        View root = launcher.getWindow().getDecorView();
        assertNotNull(findText(root, "Terms and conditions"));
        tap(findText(root, "Continue"));
        assertNull(findText(root, "Terms and conditions"));

        View camera = LauncherHost.homeTile(launcher, "com.example.camera/com.example.camera.Main");
        View mail = LauncherHost.homeTile(launcher, "com.example.mail/com.example.mail.Main");
        assertTrue(camera instanceof TileView);
        assertNotNull(((TileView) camera).badgeIcon);
        assertNotNull(((TileView) mail).badgeIcon);
        List<String> rows = rowIds(launcher);
        // One database row per child of the home grid: the preset stores every tile it shows.
        assertEquals(launcher.desktopGrid.getChildCount(), rows.size());

        // Second start over the same files: the terms were accepted, so the dialog does not come
        // back, and the rows load with the same ids in the same order.
        Launcher second = start();
        assertNull(findText(second.getWindow().getDecorView(), "Terms and conditions"));
        assertEquals(rows, rowIds(second));
        assertEquals(rows.size(), second.desktopGrid.getChildCount());
    }

    @Test
    public void tappingAnAppTileStartsThatApp() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        LauncherHost.acceptTerms(launcher);

        tap(LauncherHost.homeTile(launcher, "com.example.camera/com.example.camera.Main"));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.camera", started.getComponent().getPackageName());
    }

    @Test
    public void backClosesTheOverlayThenTheDrawerAndHomeReturnsToTheTiles() {
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        LauncherHost.acceptTerms(launcher);

        // Icon 0, the add-widget icon, puts exactly one view into fragmentHolder; Back removes it.
        tap(LauncherHost.toolbarIcon(launcher, 0));
        assertEquals(1, launcher.fragmentHolder.getChildCount());
        LauncherHost.back(launcher);
        assertEquals(0, launcher.fragmentHolder.getChildCount());

        // Icon 2 shows the app list as pager page 1; Back returns the pager to page 0.
        tap(LauncherHost.toolbarIcon(launcher, 2));
        assertEquals(1, launcher.pager.getCurrentItem());
        LauncherHost.back(launcher);
        assertEquals(0, launcher.pager.getCurrentItem());

        tap(LauncherHost.toolbarIcon(launcher, 2));
        // Home delivered as a new intent while the drawer shows also returns the pager to page 0.
        LauncherHost.pressHome();
        assertEquals(0, launcher.pager.getCurrentItem());
    }

    @Test
    public void aDatabaseOfAnOlderVersionKeepsItsRows() {
        install("com.example.camera", "Camera");
        // Writes, before any launcher starts, a database file at version 95 under this name; the
        // launcher started later is expected to open the same file.
        LauncherDatabase old = new LauncherDatabase(RuntimeEnvironment.getApplication(), "com_torribex_wintileslauncherr.db", null, 95);
        // The database field is set by hand so that saveItem writes through this open connection.
        old.database = old.getWritableDatabase();
        AppTile camera = new AppTile();
        // The fields are set by hand as a saved tile carries them: a 1x1 tile in column 1.
        camera.type = 2;
        camera.title = "Camera";
        camera.setComponentName("com.example.camera/com.example.camera.Main");
        camera.x = 1;
        camera.spanX = 1;
        camera.spanY = 1;
        camera.label = "ff0000";
        old.saveItem(camera, PanelType.Desktop);
        // Closing releases the file before the launcher opens it.
        old.close();

        Launcher launcher = start();
        // Only the old row shows: one tile on the grid, and one stored row with the id and
        // component the tile holds after saveItem.
        assertEquals(1, launcher.desktopGrid.getChildCount());
        assertEquals(Arrays.asList(camera.uniqueId + " " + camera.component), rowIds(launcher));
    }
}
