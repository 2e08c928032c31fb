package app.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.LauncherPrefs;
import app.widget.ToggleTrackView;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.util.AppObj;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import weatherserver.WeatherStubServer;

/**
 * The weather screen's fetch behind the setup check: the fragment is given the views and the
 * launcher's settings file by hand, the task talks to the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFetchTaskTest {
    private WeatherFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The start stops at the setup check but leaves Launcher.instance, which the settings need.
        try {
            Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        } catch (RuntimeException expected) {
        }
        Context context = RuntimeEnvironment.getApplication();
        int port = WeatherStubServer.start(0);
        fragment = new WeatherFragment();
        fragment.context = context;
        fragment.prefs = new LauncherPrefs((AppObj) context, Launcher.instance.packageName);
        fragment.prefs.putString(R.string.pref_key__weather_base_url, "http://localhost:" + port + "/");
        fragment.contentView = fragment.contentLayout = new LinearLayout(context);
        fragment.lastRefreshView = new TextView(context);
        fragment.unitLabel = new TextView(context);
        fragment.temperatureText = new TextView(context);
        fragment.conditionText = new TextView(context);
        fragment.searchButton = new TextView(context);
        fragment.searchContainer = new RelativeLayout(context);
        fragment.cityInput = new EditText(context);
        fragment.confirmPanel = new ToggleTrackView(context, 10, 10, false);
        fragment.confirmPanel.setVisibility(View.GONE);
    }

    @After
    public void tearDown() {
        WeatherStubServer.stop();
    }

    private void awaitFetch() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (fragment.refreshing && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the fetch did not finish", fragment.refreshing);
    }

    private void search(String city) throws InterruptedException {
        fragment.cityInput.setText(city);
        new WeatherActionListener(fragment, 7).onClick(null);
        awaitFetch();
    }

    @Test
    public void searchedKnownCityIsShownForConfirmation() throws Exception {
        search("london");
        assertEquals("London  14°C", fragment.temperatureText.getText().toString());
        assertEquals("Clouds", fragment.conditionText.getText().toString());
        assertEquals(View.VISIBLE, fragment.confirmPanel.getVisibility());
        assertEquals(View.GONE, fragment.searchButton.getVisibility());
        assertTrue(fragment.responseJson.contains("\"London\""));
    }

    @Test
    public void searchedUnknownCityTakesTheNotFoundPath() throws Exception {
        search("Atlantis");
        assertEquals("", fragment.responseJson);
        assertEquals("", fragment.temperatureText.getText().toString());
        assertEquals(fragment.context.getString(R.string.weather_city_not_found), fragment.conditionText.getText().toString());
        assertEquals(View.GONE, fragment.confirmPanel.getVisibility());
        assertEquals(View.VISIBLE, fragment.searchButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.searchContainer.getVisibility());
    }

    @Test
    public void refreshStoresTheSavedCitysWeather() throws Exception {
        LauncherPrefs prefs = fragment.prefs;
        prefs.putString(R.string.pref_key__temp_city, "Moscow");
        new WeatherFetchTask(fragment, true, false).execute(prefs.getTempCity());
        awaitFetch();
        assertEquals("Moscow", prefs.getTempCity());
        assertEquals("Snow", prefs.getTempCondition());
        // -3.5 °C is stored truncated toward zero
        assertEquals(-3, prefs.getTempCurrent());
        int min = prefs.getTempMin(), max = prefs.getTempMax();
        assertTrue(min <= -5 && min >= -10);
        assertTrue(max >= 0 && max <= 5);
        assertEquals(prefs.getString(R.string.pref_key__last_refresh_time, null),
                prefs.getString(R.string.pref_key__temp_last_new_call_time, null));
    }
}
