package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torribex.wintileslauncher.Launcher;

import app.db.LauncherDatabase;
import database.SeedBaseTest;

@RunWith(RobolectricTestRunner.class)
public class LoadAppsTaskTest {
    @After
    public void tearDown() {
        Launcher.dataStore = null;
    }

    @Test
    public void drawerListsLaunchableAppsByTitleWithoutHidden() {
        SeedBaseTest.install("com.beta", "beta", true);
        SeedBaseTest.install("com.alpha", "Alpha", true);
        SeedBaseTest.install("com.hidden", "Hidden", true);
        SeedBaseTest.install("com.service", "Aardvark", false);
        try {
            Robolectric.buildActivity(Launcher.class).create();
        } catch (RuntimeException expected) {
        }
        // The task reads the hidden apps from the launcher's database.
        LauncherDatabase db = new LauncherDatabase(RuntimeEnvironment.getApplication(), "drawer_test.db", null, 96);
        db.database = db.getWritableDatabase();
        AppTile hidden = new AppTile();
        hidden.setComponentName("com.hidden/com.hidden.Main");
        db.saveHiddenApps(new ArrayList<>(Arrays.asList(hidden)));
        Launcher.dataStore = db;

        AppCache cache = new AppCache(Launcher.instance);
        LoadAppsTask task = new LoadAppsTask(cache);
        task.onPreExecute();
        task.doInBackground(new Object[0]);

        ArrayList<String> titles = new ArrayList<>();
        for (Object app : task.apps) {
            titles.add(((AppTile) app).title);
        }
        // The launcher's own activity is launchable too and stays in the drawer.
        assertEquals(Arrays.asList("Alpha", "beta", "Tiles Launcher"), titles);
        assertTrue(cache.packageKeys.contains("com.hidden/com.hidden.Main"));
        assertTrue(cache.icons.containsKey("com.alpha/com.alpha.Main"));
    }
}
