/*
 * Robolectric tests of the weather page run against a local stub server. Before each test the
 * server starts on a free port, the launcher starts, the weather base URL preference is pointed at
 * the server, and the page is opened by tapping the weather tile on the home grid; after each test
 * the server stops. Replies arrive asynchronously, so the tests wait with await until the expected
 * text appears. The tests cover city search, unit change, the wide tile's condition text, refresh,
 * an empty field and an unknown city.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.await;
import static com.torribex.wintileslauncher.LauncherHost.drawnText;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import app.launcher.LauncherPrefs;
import app.listener.WeatherListener;
import app.tiles2.WeatherTile;
import app.tiles2.WeatherTileView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import weatherserver.WeatherStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class WeatherTest {
    private Launcher launcher;

    @Before
    public void openWeatherPage() throws Exception {
        // Port 0 asks for any free port; the port actually bound is returned and used in the URL.
        int port = WeatherStubServer.start(0);
        launcher = start();
        acceptTerms(launcher);
        // Set before the page is opened, so its requests go to the stub.
        LauncherPrefs.INSTANCE.putString(R.string.pref_key__weather_base_url, "http://localhost:" + port + "/");
        tap(findView(launcher.desktopGrid, WeatherTileView.class));
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next setup can start it again.
        WeatherStubServer.stop();
    }

    private View page() {
        return launcher.fragmentHolder;
    }

    /**
     * Opens the city field, types the name and submits it.
     */
    private void searchCity(String city) {
        tap(findText(page(), "Change city"));
        findView(page(), EditText.class).setText(city);
        tap(findText(page(), "Search city"));
    }

    /** What each weather tile on the home grid draws. */
    private List<List<String>> weatherTiles() {
        List<List<String>> tiles = new ArrayList<>();
        for (int i = 0; i < launcher.desktopGrid.getChildCount(); i++) {
            if (launcher.desktopGrid.getChildAt(i) instanceof WeatherListener) {
                tiles.add(drawnText(launcher.desktopGrid.getChildAt(i)));
            }
        }
        return tiles;
    }

    @Test
    public void aSearchedCityIsShownOnThePageAndTilesThenInFahrenheit() {
        searchCity("london");
        // The reply is asynchronous, so the test polls until the combined city and temperature
        // line appears.
        await(() -> findText(page(), "London  14°C") != null);
        assertNotNull(findText(page(), "Clouds"));
        tap(findText(page(), "Yes"));

        assertNotNull(findText(page(), "London"));
        assertNotNull(findText(page(), "14°C"));
        // The grid holds exactly two weather tiles, and each must show the searched city.
        assertEquals(2, weatherTiles().size());
        for (List<String> tile : weatherTiles()) {
            assertTrue(tile.toString(), tile.contains("London") && tile.contains("14°"));
        }

        tap(findText(page(), "Change unit"));
        tap(findText(page(), "°F"));
        // 14 °C is 57 °F.
        assertNotNull(findText(page(), "57°F"));
        for (List<String> tile : weatherTiles()) {
            assertTrue(tile.toString(), tile.contains("London") && tile.contains("57°"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWideWeatherTileShowsTheWholeCondition() {
        // The condition is saved before the tile is added, so the tile finds it when it loads the
        // saved weather.
        LauncherPrefs.INSTANCE.putString(R.string.pref_key__temp_condition, "Thunderstorm with light rain");
        LauncherHost.pressHome();
        // Adds the picker's style at index 1 from the category that holds WeatherTile.
        LauncherHost.addWidget(launcher, WeatherTile.class, 1);
        LauncherHost.pressHome();
        // A tile loads the saved weather shortly after it is placed.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        List<String> wide = drawnText(findView(launcher.desktopGrid, WeatherTile.class));
        // The whole condition string must appear as one drawn text.
        assertTrue(wide.toString(), wide.contains("Thunderstorm with light rain"));
    }

    @Test
    public void refreshFetchesTheSavedCity() {
        tap(findText(page(), "Refresh"));
        // New York answers 21.4 °C, shown in whole degrees.
        await(() -> findText(page(), "21°C") != null);
        assertNotNull(findText(page(), "21°C"));
    }

    @Test
    public void anEmptyFieldAndAnUnknownCityAreToldApart() {
        // An empty name is caught on the page with a toast.
        searchCity("");
        assertEquals("Enter city name", ShadowToast.getTextOfLatestToast());

        // The field is still on the page after the toast, so it is refilled and submitted without
        // reopening it.
        findView(page(), EditText.class).setText("Atlantis");
        tap(findText(page(), "Search city"));
        await(() -> findText(page(), "City not found") != null);
        assertNotNull(findText(page(), "City not found"));
    }
}
