package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.drag;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.homeCell;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.pointIn;
import static com.torribex.wintileslauncher.LauncherHost.startWithFourApps;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.ime.CellLayoutParams;
import app.launcher.AppTile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class EditModeTest {
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";
    private static final String CLOCK = "com.example.clock/com.example.clock.Main";
    private static final String MAIL = "com.example.mail/com.example.mail.Main";
    private static final String MAPS = "com.example.maps/com.example.maps.Main";

    /** Long-press on the tile opens its popup; its edit entry turns edit mode on, tile selected. */
    private static void editFromPopup(Launcher launcher, String component) {
        drag(homeTile(launcher, component), pointIn(homeTile(launcher, component), 0.5f, 0.5f), 0);
        assertTrue(launcher.getLauncherBaseView().popupShown);
        tap((View) findText(launcher.getLauncherBaseView().menuList, "Edit").getParent());
        assertTrue(launcher.getLauncherBaseView().getInEditMode());
    }

    /** x, y, spanX, spanY of the tile as laid out on the home grid. */
    private static String place(View tile) {
        CellLayoutParams lp = (CellLayoutParams) tile.getLayoutParams();
        return lp.cellX + "," + lp.cellY + " " + lp.cellSpanX + "x" + lp.cellSpanY;
    }

    @Test
    public void tilesMovedResizedAndUnpinnedInEditModeStaySoAfterARestart() {
        Launcher launcher = startWithFourApps();
        editFromPopup(launcher, CAMERA);

        // The resize handle in the bottom-right corner turns 2x2 into 1x1.
        tapAt(launcher, pointIn(homeTile(launcher, CAMERA), 0.95f, 0.95f));
        assertEquals("0,0 1x1", place(homeTile(launcher, CAMERA)));

        drag(homeTile(launcher, CLOCK), homeCell(launcher, 1, 1), 0);
        assertEquals("1,1 1x1", place(homeTile(launcher, CLOCK)));

        // A tap selects Mail; its unpin handle in the top-right corner removes it.
        tap(homeTile(launcher, MAIL));
        tapAt(launcher, pointIn(homeTile(launcher, MAIL), 0.95f, 0.05f));
        assertNull(homeTile(launcher, MAIL));

        // A drop on the analog clock widget's cell finds no place: Maps goes back to its own.
        assertEquals("Analog Clock", ((AppTile) launcher.desktopGrid.findViewAtCell(4, 0).getTag()).title);
        drag(homeTile(launcher, MAPS), homeCell(launcher, 4, 0), 0);
        assertEquals("2,1 1x1", place(homeTile(launcher, MAPS)));

        LauncherHost.back(launcher);
        assertFalse(launcher.getLauncherBaseView().getInEditMode());

        Launcher second = start();
        assertEquals("0,0 1x1", place(homeTile(second, CAMERA)));
        assertEquals("1,1 1x1", place(homeTile(second, CLOCK)));
        assertEquals("2,1 1x1", place(homeTile(second, MAPS)));
        assertNull(homeTile(second, MAIL));
    }

    @Test
    public void aTileHeldOnAnotherTilesEdgePushesItAsideAndTakesItsCell() {
        Launcher launcher = startWithFourApps();
        editFromPopup(launcher, CAMERA);
        tapAt(launcher, pointIn(homeTile(launcher, CAMERA), 0.95f, 0.95f));

        // Held near Camera's lower edge (its centre would make a folder) past the shift delay.
        drag(homeTile(launcher, MAPS), pointIn(homeTile(launcher, CAMERA), 0.5f, 0.9f), 400);
        assertEquals("0,0 1x1", place(homeTile(launcher, MAPS)));
        assertEquals("0,1 1x1", place(homeTile(launcher, CAMERA)));

        LauncherHost.back(launcher);
        Launcher second = start();
        assertEquals("0,0 1x1", place(homeTile(second, MAPS)));
        assertEquals("0,1 1x1", place(homeTile(second, CAMERA)));
    }
}
