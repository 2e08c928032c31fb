/*
 * Starts the launcher with its first home preset and checks that WidgetCollector sorts the home
 * grid's widget views into one listener list per widget kind. Each list is checked by its size and
 * by holding the view findView returns for the class. A widget placed in the wrong list, or added
 * twice, changes a count.
 */
package app.launcher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torribex.wintileslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tiles2.AnalogClock;
import app.tiles2.BatteryView;
import app.tiles2.CalendarTile5;
import app.tiles2.MusicPlayerTile;
import app.tiles2.WeatherTileView;
import app.tiles2.WeatherWidgetView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WidgetCollectorTest {

    @Test
    public void collectRoutesTheHomeWidgetsToTheListenerListOfTheirType() {
        Launcher launcher = start();
        acceptTerms(launcher);
        // clearDesktopCache returns the collector, which the test fills itself by calling
        // collectWidgets.
        WidgetCollector collector = launcher.clearDesktopCache();
        collector.collectWidgets();

        // The first preset's widgets: a battery, an analog clock, two calendars, two weather tiles
        // and a music player.
        assertEquals(1, collector.batteryListeners.size());
        assertTrue(collector.batteryListeners.contains(findView(launcher.desktopGrid, BatteryView.class)));
        // This analog style hears the clock's minute ticks, as the digital clocks do.
        assertEquals(1, collector.clockListeners.size());
        assertTrue(collector.clockListeners.contains(findView(launcher.desktopGrid, AnalogClock.class)));
        assertEquals(2, collector.calendarListeners.size());
        // findView returns one matching view, so of the two calendars only that one is checked by
        // identity.
        assertTrue(collector.calendarListeners.contains(findView(launcher.desktopGrid, CalendarTile5.class)));
        assertEquals(2, collector.weatherListeners.size());
        assertTrue(collector.weatherListeners.contains(findView(launcher.desktopGrid, WeatherTileView.class)));
        assertTrue(collector.weatherListeners.contains(findView(launcher.desktopGrid, WeatherWidgetView.class)));
        assertEquals(1, collector.musicListeners.size());
        assertTrue(collector.musicListeners.contains(findView(launcher.desktopGrid, MusicPlayerTile.class)));
        // Sizes are never negative, so a sum of 0 means all three lists are empty.
        assertEquals(0, collector.analogFaceListeners.size() + collector.networkListeners.size() + collector.memoryListeners.size());
        // A second collect starts from empty lists.
        collector.collectWidgets();
        // Had the second collect appended to the old lists, the weather count would be 4 rather
        // than 2.
        assertEquals(2, collector.weatherListeners.size());
    }
}
