/*
 * Robolectric tests of the theme screen: one test drives Settings, Themes and a preset through the
 * UI, declines the apply dialog and then accepts it, comparing home tiles, theme colour and back
 * stack before and after. The other test loads every preset's home rows into a database file of
 * its own and checks that each tile lies within the preset's columns and shares no cell. The tests
 * read shared static launcher state, Launcher.dataStore, Launcher.backStack and Launcher.instance,
 * rather than values returned by the calls.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import app.db.LauncherDatabase;
import app.dialog.ListHost;
import app.launcher.AppTile;
import database.SeedBase;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ThemesTest {

    private static View text(Launcher launcher, String text) {
        return findText(launcher.getWindow().getDecorView(), text);
    }

    /**
     * Flattens each home item into a string of type, position, span and label, so two snapshots
     * compare with equals, in store order; for example a type 1 tile at column 0, row 1, two by
     * two, labelled Camera reads "1 0,1 2x2 Camera". An item that is not an AppTile fails the
     * cast.
     */
    private static List<String> homeTiles() {
        List<String> tiles = new ArrayList<>();
        for (Object item : Launcher.dataStore.getHomeItems()) {
            AppTile tile = (AppTile) item;
            tiles.add(tile.type + " " + tile.x + "," + tile.y + " " + tile.spanX + "x" + tile.spanY + " " + tile.label);
        }
        return tiles;
    }

    /** Taps the view and lets the launcher run what the tap started, up to its restart. */
    private static void tapAndSettle(Launcher launcher, View view) {
        LauncherHost.touchAndLift(view);
        // Tasks run one at a time rather than idling the looper in one call, so the folder's
        // animation can be stopped between tasks before it posts more work.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            // Going home starts the hidden folder's closing animation, which the host runs though
            // nothing draws it (a device doesn't); it is ended here without its listener.
            Animation folderClose = launcher.folderView.groupBackDesign.getAnimation();
            // Only present when the close animation has started; the listener is removed before
            // clearAnimation.
            if (folderClose != null) {
                folderClose.setAnimationListener(null);
                launcher.folderView.groupBackDesign.clearAnimation();
            }
        }
        // Once the queue is empty, the clock moves 10 ms on so that delayed posts falling due in
        // that window also run.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
    }

    @Test
    public void applyingAThemeRewritesTheTilesAndColourAndNoKeepsThem() {
        // The theme is applied in an AsyncTask; run its work on the tapping thread, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        // Snapshots are taken on the home screen before Settings opens, as the baseline for both
        // answers.
        List<String> tiles = homeTiles();
        String colour = launcher.getThemeColor();
        openSettings(launcher);
        tapOnScreen(text(launcher, "Themes"));
        tapOnScreen(text(launcher, "Themes 2"));

        tapOnScreen(text(launcher, "Apply Theme 2"));
        tapOnScreen(text(launcher, "No"));
        // Declining leaves tiles and colour as they were, and the APPLY_THEME page stays on top of
        // the back stack.
        assertEquals(tiles, homeTiles());
        assertEquals(colour, launcher.getThemeColor());
        assertEquals("APPLY_THEME", Launcher.backStack.peek());

        tapOnScreen(text(launcher, "Apply Theme 2"));
        // Yes restarts the launcher, so tapAndSettle drains the work, and Launcher.instance then
        // points at the new activity rather than the one held in launcher.
        tapAndSettle(launcher, text(launcher, "Yes"));
        Launcher restarted = Launcher.instance;
        assertNotSame(launcher, restarted);
        assertNotEquals(tiles, homeTiles());
        assertNotEquals(colour, restarted.getThemeColor());
        // The new grid holds one child per stored home item, so the views and the data agree after
        // the restart.
        assertEquals(homeTiles().size(), restarted.desktopGrid.getChildCount());
        assertTrue(Launcher.backStack.isEmpty());
    }

    @Test
    public void everyPresetFitsItsColumnsWithoutOverlap() {
        // The launcher is started first; the instance it returns is not used.
        start();
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication(), "theme_test.db", null, 96);
        // The writable handle is stored on the helper before replaceAllItems and loadDesktopItems
        // run.
        db.database = db.getWritableDatabase();
        // Presets are numbered 1 through 40, both ends included.
        for (int theme = 1; theme <= 40; theme++) {
            SeedBase preset = ListHost.createTheme(theme);
            int columns = preset.getColumnCount();
            db.replaceAllItems(preset.getHomeSql());
            ArrayList<AppTile> items = db.loadDesktopItems();
            assertFalse("theme " + theme, items.isEmpty());
            HashSet<String> cells = new HashSet<>();
            for (AppTile item : items) {
                String where = "theme " + theme + " tile at " + item.x + "," + item.y;
                // Only the left, top and right edges are checked; no row limit is applied to y.
                assertTrue(where, item.x >= 0 && item.y >= 0 && item.x + item.spanX <= columns);
                // Each covered cell is added as an "x,y" key, and add returns false for a cell
                // already taken; a 2x2 tile at 1,0 claims 1,0, 1,1, 2,0 and 2,1.
                for (int dx = 0; dx < item.spanX; dx++) {
                    for (int dy = 0; dy < item.spanY; dy++) {
                        assertTrue(where + " overlaps", cells.add((item.x + dx) + "," + (item.y + dy)));
                    }
                }
            }
        }
    }
}
