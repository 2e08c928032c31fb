package database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import com.torribex.wintileslauncher.LauncherHost;

import app.launcher.AppTile;

@RunWith(RobolectricTestRunner.class)
public class SeedBaseTest {
    public static void install(String pkg, String label, boolean launchable) {
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = activity.applicationInfo;
        info.activities = new ActivityInfo[]{activity};
        pm.installPackage(info);
        if (launchable) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = activity;
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
        }
    }

    @Test
    public void launchableAppsSortedByTitleThenFixedTiles() {
        install("com.beta", "beta", true);
        install("com.alpha", "Alpha", true);
        install("com.gamma", "Gamma", true);
        install("com.service", "Aardvark", false);
        LauncherHost.start();

        ArrayList<AppTile> seeds = SeedBase.loadAppTiles();
        assertEquals(SeedBase.SEED_COUNT, seeds.size());
        assertEquals("Alpha", seeds.get(0).title);
        assertEquals("beta", seeds.get(1).title);
        assertEquals("com.gamma/com.gamma.Main", seeds.get(2).component);
        assertEquals(2, seeds.get(2).type);
        assertEquals(7, seeds.get(3).type);
    }
}
