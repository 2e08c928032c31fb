/*
 * Checks two parts of item persistence in a Robolectric Android environment. ItemFactory's type
 * names must convert back to the same type numbers. A desktop load from LauncherDatabase must skip
 * a row once its state has been updated.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.LauncherDatabase;
import app.launcher.AppTile;
import app.launcher.PanelType;

@RunWith(RobolectricTestRunner.class)
public class ItemFactoryTest {
    @Test
    public void storedTypeNamesReadBackAsTheirTypes() {
        // Each listed type must come back unchanged through typeName then typeFromName. A name
        // outside that set, and a null name, both read back as 0.
        for (int type : new int[]{1, 2, 3, 6, 7}) {
            assertEquals(type, ItemFactory.typeFromName(ItemFactory.typeName(type)));
        }
        assertEquals(0, ItemFactory.typeFromName("WIDGET"));
        assertEquals(0, ItemFactory.typeFromName(null));
    }

    @Test
    public void onlyVisibleDesktopRowsLoad() {
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication(), "state_test.db", null, 96);
        db.database = db.getWritableDatabase();
        AppTile shown = new AppTile();
        shown.type = 2;
        shown.setComponentName("com.shown/.Main");
        AppTile hidden = new AppTile();
        hidden.type = 2;
        hidden.setComponentName("com.hidden/.Main");
        db.saveItem(shown, PanelType.Desktop);
        db.saveItem(hidden, PanelType.Desktop);
        // After updateItemState the hidden row no longer loads, so the load returns only the shown
        // tile, and state 2 is named "Visible".
        db.updateItemState(hidden);

        ArrayList<AppTile> items = db.loadDesktopItems();
        assertEquals(1, items.size());
        assertEquals("com.shown/.Main", items.get(0).component);
        assertEquals("Visible", ItemFactory.stateName(2));
    }
}
