/*
 * Checks that the home grid's battery tile draws the level from the system's battery broadcast. A
 * sticky ACTION_BATTERY_CHANGED intent with a level and a scale of 100 is sent. The main looper
 * then runs five seconds of fake time, so the tile's poll picks up each new level.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.drawnText;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import app.tiles2.BatteryView;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BatteryTileTest {

    /** The system's sticky battery broadcast at this level, then the five seconds the tiles poll in. */
    private static void batteryAt(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void batteryTileShowsEachSentLevel() {
        Launcher launcher = start();
        acceptTerms(launcher);
        BatteryView tile = findView(launcher.desktopGrid, BatteryView.class);

        // Two levels in turn show that the tile redraws after each broadcast, not only at start;
        // drawnText gives the texts drawn, here only the level number.
        batteryAt(42);
        assertEquals(Arrays.asList("42"), drawnText(tile));
        batteryAt(77);
        assertEquals(Arrays.asList("77"), drawnText(tile));
    }
}
