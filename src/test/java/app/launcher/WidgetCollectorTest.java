package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torribex.wintileslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ime.DragInfo;
import app.view.WidgetView;
import w4.WidgetFactoryTest;

@RunWith(RobolectricTestRunner.class)
public class WidgetCollectorTest {

    @Test
    public void collectRoutesHomeTilesToTheListenerListOfTheirType() {
        Launcher launcher = WidgetFactoryTest.launcherBehindGate();
        launcher.topBar = new DragInfo(launcher);
        WidgetView battery = WidgetFactoryTest.make(launcher, 5);
        WidgetView clock = WidgetFactoryTest.make(launcher, 108);
        WidgetView analog = WidgetFactoryTest.make(launcher, 224);
        WidgetView calendar = WidgetFactoryTest.make(launcher, 402);
        WidgetView network = WidgetFactoryTest.make(launcher, 601);
        WidgetView memory = WidgetFactoryTest.make(launcher, 801);
        WidgetView search = WidgetFactoryTest.make(launcher, 505);
        for (WidgetView view : new WidgetView[] {battery, clock, analog, calendar, network, memory, search}) {
            // The overload that leaves the cell grid alone; only the children matter here.
            launcher.topBar.addView(view, -1);
        }
        WidgetCollector collector = launcher.clearDesktopCache();
        collector.collectWidgets();
        assertEquals(1, collector.batteryListeners.size());
        assertTrue(collector.batteryListeners.contains(battery));
        assertTrue(collector.clockListeners.contains(clock));
        assertTrue(collector.analogFaceListeners.contains(analog));
        assertTrue(collector.calendarListeners.contains(calendar));
        assertTrue(collector.networkListeners.contains(network));
        // Memory tiles hear the hour change through the list the tick reads as calendarWidgets.
        assertTrue(collector.calendarWidgets.contains(memory));
        // A search tile has no listener role.
        int collected = collector.batteryListeners.size() + collector.clockListeners.size()
                + collector.analogFaceListeners.size() + collector.calendarListeners.size()
                + collector.networkListeners.size() + collector.musicListeners.size()
                + collector.customWidgetListeners.size();
        assertEquals(6, collected);
        // A second collect starts from empty lists.
        collector.collectWidgets();
        assertEquals(1, collector.clockListeners.size());
    }
}
