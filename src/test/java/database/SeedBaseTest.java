/*
 * Checks that SeedBase.loadAppTiles returns SEED_COUNT tiles, launchable apps first by title,
 * followed by fixed tiles.
 */
package database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torribex.wintileslauncher.LauncherHost;

import app.launcher.AppTile;

@RunWith(RobolectricTestRunner.class)
public class SeedBaseTest {

    @Test
    public void launchableAppsSortedByTitleThenFixedTiles() {
        LauncherHost.install("com.beta", "beta");
        LauncherHost.install("com.alpha", "Alpha");
        LauncherHost.install("com.gamma", "Gamma");
        // Aardvark would sort first by title, so Alpha at index 0 shows this package is left out.
        LauncherHost.installPackage("com.service", "Aardvark");
        LauncherHost.start();

        ArrayList<AppTile> seeds = SeedBase.loadAppTiles();
        assertEquals(SeedBase.SEED_COUNT, seeds.size());
        assertEquals("Alpha", seeds.get(0).title);
        // beta after Alpha but before Gamma means the title order ignores case.
        assertEquals("beta", seeds.get(1).title);
        assertEquals("com.gamma/com.gamma.Main", seeds.get(2).component);
        assertEquals(2, seeds.get(2).type);
        // Index 3, the first fixed tile, is of type 7.
        assertEquals(7, seeds.get(3).type);
    }
}
