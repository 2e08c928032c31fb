package app.ime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ViewGroup;

import app.launcher.AppTile;
import com.torribex.wintileslauncher.Launcher;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TileGridLayoutTest {
    private Launcher launcher;
    private TileGridLayout grid;

    @Before
    public void startLauncher() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            controller.setup();
            fail("the setup check let the package through");
        } catch (RuntimeException expected) {
        }
        launcher = controller.get();
        grid = new TileGridLayout(launcher);
        grid.setGridSize(4, 6);
    }

    private TileView tile(String title, int x, int y, int spanX, int spanY) {
        AppTile item = new AppTile();
        item.title = title;
        TileView view = new TileView(launcher, item);
        view.setLayoutParams(new CellLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, x, y, spanX, spanY));
        grid.addView(view);
        return view;
    }

    private boolean[][] copyOfOccupied() {
        boolean[][] live = grid.getOccupied();
        boolean[][] copy = new boolean[live.length][];
        for (int i = 0; i < live.length; i++) {
            copy[i] = live[i].clone();
        }
        return copy;
    }

    private static PendingDrop snapshotOf(ArrayList infos, TileView view) {
        for (Object info : infos) {
            if (((PendingDrop) info).cell == view) {
                return (PendingDrop) info;
            }
        }
        throw new AssertionError("no snapshot for " + view.item.title);
    }

    @Test
    public void occupancyFollowsTheChildrenAndFindsTheFirstFreeSpot() {
        tile("wide", 0, 0, 2, 2);
        tile("small", 2, 0, 1, 1);
        assertTrue(grid.hasOccupiedCells(1, 1, 1, 1));
        assertFalse(grid.hasOccupiedCells(2, 1, 2, 2));
        // An area past the edge counts as taken on the live grid.
        assertTrue(grid.hasOccupiedCells(3, 5, 2, 1));
        assertArrayEquals(new int[]{2, 1, -1}, grid.findEmptySpot(2, 2));
        assertArrayEquals(new int[]{3, 0, -1}, grid.findEmptySpot(1, 1));
        assertArrayEquals(new int[]{-1, -1, -1}, grid.findEmptySpot(5, 1));

        // Flags set by hand are dropped when the grid is rebuilt from its children.
        grid.getOccupied()[3][5] = true;
        grid.rebuildOccupancy();
        assertFalse(grid.hasOccupiedCells(3, 5, 1, 1));
    }

    @Test
    public void pushDownRelocatesOverlappingTilesBelowTheHeldArea() {
        TileView big = tile("big", 0, 0, 2, 2);
        TileView left = tile("left", 0, 2, 1, 1);
        TileView right = tile("right", 1, 2, 1, 1);
        grid.collectChildInfo();
        boolean[][] cells = copyOfOccupied();
        ArrayList trackers = new ArrayList();

        assertTrue(grid.pushDown(cells, 0, 1, 2, 2, null, trackers));
        CellLayoutParams bigTarget = snapshotOf(grid.childInfos, big).target;
        assertEquals(0, bigTarget.cellX);
        assertEquals(3, bigTarget.cellY);
        assertEquals(5, snapshotOf(grid.childInfos, left).target.cellY);
        assertEquals(5, snapshotOf(grid.childInfos, right).target.cellY);
        assertTrue(cells[1][4]);
        assertTrue(cells[1][5]);
        // The live tiles do not move: only the snapshot does.
        assertEquals(0, ((CellLayoutParams) big.getLayoutParams()).cellY);
        assertEquals(3, trackers.size());
    }

    @Test
    public void pushDownFailsWhenATileWouldLeaveTheBottom() {
        tile("low", 0, 4, 1, 1);
        grid.collectChildInfo();
        assertFalse(grid.pushDown(copyOfOccupied(), 0, 3, 2, 3, null, new ArrayList()));
    }
}
