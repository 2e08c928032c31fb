/*
 * Robolectric tests of LauncherDatabase on a file named home_test.db: each test opens it at a
 * schema version through open, then saves, loads and deletes home items and the hidden and locked
 * app sets, or reopens it at higher versions to check that upgrades keep every row.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.launcher.AppTile;
import app.launcher.PanelType;

@RunWith(RobolectricTestRunner.class)
public class LauncherDatabaseTest {
    private static LauncherDatabase open(int version) {
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication(), "home_test.db", null, version);
        // Reopening an existing file with a higher version is what makes getWritableDatabase run
        // the schema upgrade checked in upgradeKeepsEveryTable; the handle is then kept in
        // db.database.
        db.database = db.getWritableDatabase();
        return db;
    }

    private static AppTile tile(int type, String title, String component) {
        AppTile tile = new AppTile();
        tile.type = type;
        tile.title = title;
        tile.setComponentName(component);
        return tile;
    }

    @Test
    public void savedHomeLoadsBackWithGroupChildren() {
        LauncherDatabase db = open(96);
        AppTile app = tile(2, "Mail", "com.mail/.Main");
        app.x = 1;
        app.y = 2;
        app.spanX = 2;
        app.label = "ff0000";
        AppTile fixed = tile(7, "", "com.fixed/.Main");
        AppTile childA = tile(2, "A", "com.a/.Main");
        AppTile childB = tile(2, "B", "com.b/.Main");
        AppTile group = tile(3, "Folder", null);
        group.children = new ArrayList<>(Arrays.asList(childA, childB));
        // Children are saved under PanelType.Group, so only the group, fixed and app tiles count
        // as desktop items, three in all.
        db.saveItem(childA, PanelType.Group);
        db.saveItem(childB, PanelType.Group);
        db.saveItem(group, PanelType.Desktop);
        db.saveItem(fixed, PanelType.Desktop);
        db.saveItem(app, PanelType.Desktop);
        // Saving an existing item again replaces its row.
        app.y = 3;
        db.saveItem(app, PanelType.Desktop);

        // Items are expected back in save order even though app was saved twice, so resaving keeps
        // its place; the group returns with both children, and packageName is the part of
        // component before the slash.
        ArrayList<AppTile> items = db.loadDesktopItems();
        assertEquals(3, items.size());
        AppTile loadedGroup = items.get(0);
        assertEquals(3, loadedGroup.type);
        assertEquals(2, loadedGroup.children.size());
        assertEquals("com.a/.Main", loadedGroup.children.get(0).component);
        assertEquals(PanelType.Group, loadedGroup.children.get(1).owner);
        AppTile loadedFixed = items.get(1);
        assertEquals(7, loadedFixed.type);
        assertEquals("com.fixed/.Main", loadedFixed.component);
        AppTile loadedApp = items.get(2);
        assertEquals("Mail", loadedApp.title);
        assertEquals(3, loadedApp.y);
        assertEquals(2, loadedApp.spanX);
        assertEquals("ff0000", loadedApp.label);
        assertEquals("com.mail", loadedApp.packageName);

        // Deleting the group with the flag true leaves two desktop items.
        db.deleteItem(loadedGroup, true);
        assertEquals(2, db.loadDesktopItems().size());
    }

    @Test
    public void hiddenSetIsReplacedAndLockedSetAppended() {
        LauncherDatabase db = open(96);
        // With nothing saved, the hidden set loads as null while the locked set loads as an empty
        // collection.
        assertNull(db.loadHiddenApps());
        assertTrue(db.loadLockedApps().isEmpty());

        db.saveHiddenApps(new ArrayList<>(Arrays.asList(tile(2, "It's", "com.a/.A"), tile(2, "B", "com.b/.B"))));
        db.saveHiddenApps(new ArrayList<>(Arrays.asList(tile(2, "C", "com.c/.C"))));
        // saveHiddenApps replaces the whole set, so only C survives the second call.
        assertEquals(new HashSet<>(Arrays.asList("com.c/.C")), db.loadHiddenApps());

        db.insertLockedApps(new ArrayList<>(Arrays.asList(tile(2, "It's", "com.a/.A"))));
        db.saveLockedApps(new ArrayList<>(Arrays.asList(tile(2, "B", "com.b/.B"))));
        // insertLockedApps and saveLockedApps both add to the locked set, and getHiddenApps
        // returns that locked set, not the hidden one holding C.
        assertEquals(new HashSet<>(Arrays.asList("com.a/.A", "com.b/.B")), db.getHiddenApps());
    }

    @Test
    public void upgradeKeepsEveryTable() {
        LauncherDatabase db = open(96);
        db.saveItem(tile(2, "Mail", "com.mail/.Main"), PanelType.Desktop);
        db.saveHiddenApps(new ArrayList<>(Arrays.asList(tile(2, "H", "com.h/.H"))));
        db.saveLockedApps(new ArrayList<>(Arrays.asList(tile(2, "L", "com.l/.L"))));
        // Closing before reopening at version 97 lets the next open find the file at 96 and
        // upgrade it.
        db.close();

        LauncherDatabase upgraded = open(97);
        ArrayList<AppTile> items = upgraded.loadDesktopItems();
        assertEquals(1, items.size());
        assertEquals("com.mail/.Main", items.get(0).component);
        assertEquals(new HashSet<>(Arrays.asList("com.h/.H")), upgraded.loadHiddenApps());
        assertEquals(new HashSet<>(Arrays.asList("com.l/.L")), upgraded.loadLockedApps());
        upgraded.close();

        // A second upgrade finds the backups of the first and still keeps the rows.
        assertEquals(1, open(98).loadDesktopItems().size());
    }
}
