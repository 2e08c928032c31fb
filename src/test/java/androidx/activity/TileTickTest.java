package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import com.torribex.wintileslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ime.ClockTicker;
import app.launcher.AppTile;
import app.launcher.WidgetCollector;
import app.tiles2.AnalogClockTile;
import app.tiles2.BatteryTile2;
import w4.WidgetFactoryTest;
import w4.a_2;

@RunWith(RobolectricTestRunner.class)
public class TileTickTest {

    @Test
    public void analogTickRepostsWhileAttachedAndStopsOnceDetached() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        AppTile item = new AppTile();
        item.spanX = 2;
        item.spanY = 2;
        item.label = "008080";
        AnalogClockTile tile = (AnalogClockTile) a_2.z(224, launcher, item, false, false);
        tile.onAttachedToWindow();
        assertTrue(tile.handler.hasCallbacks(tile.refreshTask));
        tile.onDetachedFromWindow();
        tile.handler.removeCallbacks(tile.refreshTask);
        tile.refreshTask.run();
        assertFalse(tile.handler.hasCallbacks(tile.refreshTask));
    }

    @Test
    public void fifthTickSendsBatteryChangeToCollectedBatteryTiles() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        BatteryTile2 tile = (BatteryTile2) WidgetFactoryTest.make(launcher, 5);
        WidgetCollector collector = launcher.clearDesktopCache();
        collector.batteryListeners.add(tile);
        Launcher.savedCountD = 5;
        new j_2(new ClockTicker(launcher), 15).run();
        assertEquals(42, tile.batteryLevel);
        assertEquals(0, Launcher.savedCountD);
    }
}
