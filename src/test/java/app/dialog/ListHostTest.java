package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torribex.wintileslauncher.Launcher;

import app.db.LauncherDatabase;
import app.home.GridLayoutVariant;
import app.launcher.AppTile;
import database.SeedBase;

@RunWith(RobolectricTestRunner.class)
public class ListHostTest {
    private LauncherDatabase db;

    @Before
    public void setUp() {
        // onCreate stops at the setup check, after Launcher.instance is set; the seed list reads it.
        try {
            Robolectric.buildActivity(Launcher.class).create();
        } catch (RuntimeException expected) {
        }
        db = new LauncherDatabase(RuntimeEnvironment.getApplication(), "theme_test.db", null, 96);
        db.database = db.getWritableDatabase();
    }

    private ArrayList<AppTile> seed(SeedBase preset) {
        db.replaceAllItems(preset.getHomeSql());
        return db.loadDesktopItems();
    }

    @Test
    public void defaultThemeSeedsHomeTiles() {
        // Launcher.onCreate reads the theme number with the default 5.
        SeedBase preset = ListHost.createTheme(5);
        assertTrue(preset instanceof GridLayoutVariant);
        ArrayList<AppTile> items = seed(preset);
        assertFalse(items.isEmpty());
        for (AppTile item : items) {
            assertTrue(item.type == 2 || item.type == 6 || item.type == 7);
        }
    }

    @Test
    public void everyPresetFitsItsColumnsWithoutOverlap() {
        for (int theme = 1; theme <= 40; theme++) {
            SeedBase preset = ListHost.createTheme(theme);
            int columns = preset.getColumnCount();
            ArrayList<AppTile> items = seed(preset);
            assertFalse("theme " + theme, items.isEmpty());
            HashSet<String> cells = new HashSet<>();
            for (AppTile item : items) {
                String where = "theme " + theme + " tile at " + item.x + "," + item.y;
                assertTrue(where, item.x >= 0 && item.y >= 0 && item.x + item.spanX <= columns);
                for (int dx = 0; dx < item.spanX; dx++) {
                    for (int dy = 0; dy < item.spanY; dy++) {
                        assertTrue(where + " overlaps", cells.add((item.x + dx) + "," + (item.y + dy)));
                    }
                }
            }
        }
    }
}
