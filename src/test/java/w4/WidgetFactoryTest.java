package w4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.util.AppObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.launcher.AppTile;
import app.launcher.LauncherPrefs;
import app.tiles2.AnalogClockTile;
import app.tiles2.BatteryTile;
import app.tiles2.CalendarTile;
import app.tiles2.DigitalClockTile;
import app.tiles2.MemoryTile;
import app.tiles2.NetworkTile;
import app.tiles2.SearchTile;
import app.view.WidgetType;
import app.view.WidgetView;

@RunWith(RobolectricTestRunner.class)
public class WidgetFactoryTest {

    /** Starts the launcher as far as its setup check and gives it the sizes and settings the tiles read. */
    public static Launcher launcherBehindGate() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        assertThrows(RuntimeException.class, controller::setup);
        Launcher launcher = controller.get();
        launcher.setContentView(R.layout.activity_main);
        launcher.preferences = new LauncherPrefs((AppObj) RuntimeEnvironment.getApplication(), launcher.packageName);
        launcher.itemWidth = 100;
        launcher.iconSpacing = 8;
        return launcher;
    }

    public static WidgetView make(Launcher launcher, int code) {
        AppTile item = new AppTile();
        item.spanX = 2;
        item.spanY = 2;
        item.label = "008080";
        return a_2.z(code, launcher, item, false, true);
    }

    @Test
    public void eachCategoryCodeGivesItsTileClass() {
        // Weather (301-320) and music (901-914) tiles read DataStore.getInstance() when built.
        Launcher launcher = launcherBehindGate();
        Object[][] cases = {
                {4, BatteryTile.class, WidgetType.BATTERY},
                {108, DigitalClockTile.class, WidgetType.DIGITAL_CLOCK},
                {224, AnalogClockTile.class, WidgetType.ANALOG_CLOCK},
                {402, CalendarTile.class, WidgetType.CALENDER},
                {505, SearchTile.class, WidgetType.CUSTOMVIEW},
                {601, NetworkTile.class, WidgetType.NETWORK},
                {801, MemoryTile.class, WidgetType.MEMORY},
        };
        for (Object[] c : cases) {
            WidgetView view = make(launcher, (Integer) c[0]);
            assertEquals("code " + c[0], c[1], view.getClass());
            assertEquals("code " + c[0], c[2], view.getWidgetType());
            // The cell is itemWidth times the item's spans.
            assertEquals(200, view.cellWidth);
        }
        assertNull(make(launcher, 6));
        assertNull(make(launcher, 999));
    }
}
