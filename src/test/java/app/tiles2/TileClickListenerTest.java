package app.tiles2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.torribex.wintileslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import app.launcher.AppTile;
import app.view.WidgetView;
import w4.WidgetFactoryTest;
import w4.a_2;

@RunWith(RobolectricTestRunner.class)
public class TileClickListenerTest {

    /** A live (not preview) tile for the code, with the click listener it sets itself. */
    private static WidgetView liveTile(Launcher launcher, int code) {
        AppTile item = new AppTile();
        item.spanX = 2;
        item.spanY = 2;
        item.label = "008080";
        return a_2.z(code, launcher, item, false, false);
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void clockTapOpensAlarmsOnlyWhenAnAppHandlesThem() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        WidgetView clockTile = liveTile(launcher, 108);
        clockTile.performClick();
        assertNull(nextStarted());
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Alarms");
        packages.addActivityIfNotPresent(clock);
        packages.addIntentFilterForActivity(clock, new IntentFilter("android.intent.action.SHOW_ALARMS"));
        clockTile.performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", nextStarted().getAction());
        // In edit mode a tap starts nothing.
        launcher.getLauncherBaseView().setInEditMode(true);
        clockTile.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void searchTapStartsTheGoogleApp() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        String google = "com.google.android.googlequicksearchbox";
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(google, google + ".SearchActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
        liveTile(launcher, 505).performClick();
        assertEquals(main, nextStarted().getComponent());
    }
}
