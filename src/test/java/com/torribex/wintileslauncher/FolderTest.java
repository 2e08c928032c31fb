/*
 * Exercises folders on the home grid of the four-app preset. A tile dropped on another tile's
 * centre makes a folder in Mail's cell (3,0), and more tiles dropped on it join. The folder can
 * then be renamed, and an app can leave it by a held drag or through its popup's Remove row. The
 * helpers read the folder tile's tag and children, read the label of the single stored GROUP row,
 * and open or rename the folder with real touches. Each test ends by starting a second launcher
 * over the same database files and checks the folder as reloaded.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.drag;
import static com.torribex.wintileslauncher.LauncherHost.homeCell;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.pointIn;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.startWithFourApps;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import app.ime.CellLayoutParams;
import app.ime.TileGridLayout;
import app.launcher.AppTile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class FolderTest {
    /**
     * These match the pkg/pkg.Main components that startWithFourApps installs.
     */
    private static final String CLOCK = "com.example.clock/com.example.clock.Main";
    private static final String MAIL = "com.example.mail/com.example.mail.Main";
    private static final String MAPS = "com.example.maps/com.example.maps.Main";

    /** The folder's tile: Mail's cell (3,0) in the preset, where the folder is made. */
    private static View folder(Launcher launcher) {
        return launcher.desktopGrid.findViewAtCell(3, 0);
    }

    /**
     * Builds "type title [child titles]" from the tile's tag, with the children in stored order. A
     * folder of type 3 named Folder holding Mail then Clock gives "3 Folder [Mail, Clock]". Every
     * child is cast to AppTile.
     */
    private static String summary(View folder) {
        AppTile group = (AppTile) folder.getTag();
        List<String> children = new ArrayList<>();
        for (Object child : group.children) {
            children.add(((AppTile) child).title);
        }
        return group.type + " " + group.title + " " + children;
    }

    private static String storedFolderName() {
        // Reads the database through the published DataStore and not through the views. Asserting
        // exactly one GROUP row makes a duplicate or missing folder fail here, instead of
        // returning some other row's label.
        Cursor cursor = Launcher.dataStore.database.rawQuery("select label from home where type = ?", new String[]{"GROUP"});
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        String label = cursor.getString(0);
        cursor.close();
        return label;
    }

    /** Opens the folder and returns its tile at (x,0) of the first page, which holds this app. */
    private static View openFolderAt(Launcher launcher, int x, String component) {
        tap(folder(launcher));
        // Only page 0 of the folder's paged desktop is searched, so x must name a cell on the
        // first page.
        TileGridLayout page = (TileGridLayout) launcher.folderView.getDesktop().getPageViewList().get(0);
        View tile = page.findViewAtCell(x, 0);
        // Checking the component makes a change in the children's order fail here, not later in
        // the drag.
        assertEquals(component, ((AppTile) tile.getTag()).component);
        return tile;
    }

    /** Opens the folder, long-presses its title, types the name and taps beside the folder. */
    private static void rename(Launcher launcher, String name) {
        tap(folder(launcher));
        // Holding on the title past the long-press timeout is what brings up the name editor.
        LauncherHost.longPress(launcher.folderView.labelView);
        assertEquals(View.VISIBLE, launcher.folderView.nameEditor.getVisibility());
        launcher.folderView.nameEditor.setText(name);
        // A point at 1.25 of the back panel's height lies below the folder. tapAt idles 300 ms, so
        // the closing animation has finished before the check.
        tapAt(launcher, pointIn(launcher.folderView.groupBackDesign, 0.5f, 1.25f));
        assertFalse(launcher.folderView.animating);
    }

    @Test
    public void aFolderMadeFromTwoTilesKeepsItsNameAndChildrenAfterARestart() {
        Launcher launcher = startWithFourApps();

        // Clock dragged past the slop (edit mode) and dropped on Mail's centre makes a folder.
        drag(homeTile(launcher, CLOCK), pointIn(homeTile(launcher, MAIL), 0.5f, 0.5f), 0);
        // Holding past the long-press timeout and moving beyond the slop turns edit mode on.
        assertTrue(launcher.getLauncherBaseView().getInEditMode());
        // Mail, the tile dropped onto, comes first; Clock, the dragged tile, comes second.
        assertEquals("3 Folder [Mail, Clock]", summary(folder(launcher)));
        // A tile dropped on the folder's centre joins it as the last child.
        drag(homeTile(launcher, MAPS), pointIn(folder(launcher), 0.5f, 0.5f), 0);
        assertEquals("3 Folder [Mail, Clock, Maps]", summary(folder(launcher)));
        LauncherHost.back(launcher);

        tap(folder(launcher));
        assertEquals(View.VISIBLE, launcher.folderView.getVisibility());
        assertEquals("Folder", launcher.folderView.labelView.getText().toString());
        LauncherHost.back(launcher);

        // A name of only spaces is refused: both the title shown and the stored label stay
        // "Folder".
        rename(launcher, "   ");
        assertEquals("Folder", launcher.folderView.labelView.getText().toString());
        assertEquals("Folder", storedFolderName());
        LauncherHost.back(launcher);

        rename(launcher, "Games");
        // Still in edit mode: the name is stored when the folder closes.
        assertTrue(launcher.getLauncherBaseView().getInEditMode());
        assertEquals("Games", storedFolderName());
        LauncherHost.back(launcher);

        // Mail dragged out of the open folder and held leaves it; dropped on a free home cell.
        View mail = openFolderAt(launcher, 0, MAIL);
        // Cell (2,0) is free here because Clock, which the preset puts there, is now inside the
        // folder.
        drag(mail, homeCell(launcher, 2, 0), 600);
        assertFalse(launcher.folderView.animating);
        assertEquals("3 Games [Clock, Maps]", summary(folder(launcher)));
        assertEquals(2, ((CellLayoutParams) homeTile(launcher, MAIL).getLayoutParams()).cellX);
        LauncherHost.back(launcher);

        // A new start over the same files checks that the rename and Mail's new cell were both
        // stored.
        Launcher second = start();
        assertEquals("3 Games [Clock, Maps]", summary(folder(second)));
        CellLayoutParams mailCell = (CellLayoutParams) homeTile(second, MAIL).getLayoutParams();
        assertEquals("2,0", mailCell.cellX + "," + mailCell.cellY);
    }

    @Test
    public void anAppRemovedFromAFolderLeavesTheRestOfTheFolderAfterARestart() {
        Launcher launcher = startWithFourApps();
        drag(homeTile(launcher, CLOCK), pointIn(homeTile(launcher, MAIL), 0.5f, 0.5f), 0);
        drag(homeTile(launcher, MAPS), pointIn(folder(launcher), 0.5f, 0.5f), 0);
        LauncherHost.back(launcher);

        // Clock, long-pressed in the open folder, is taken out through its popup's Remove row.
        View clock = openFolderAt(launcher, 1, CLOCK);
        // Dragging a tile to its own centre is a long-press and lift in place, which opens the
        // tile's popup.
        drag(clock, pointIn(clock, 0.5f, 0.5f), 0);
        tap((View) LauncherHost.findText(launcher.getLauncherBaseView().menuList, "Remove").getParent());
        // 200 ms lets the work queued by the removal run on the main looper before the folder is
        // read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Clock leaves the folder. Mail and Maps keep their order, and the folder keeps its
        // default name.
        assertEquals("3 Folder [Mail, Maps]", summary(folder(launcher)));
        LauncherHost.back(launcher);

        Launcher second = start();
        assertEquals("3 Folder [Mail, Maps]", summary(folder(second)));
    }
}
