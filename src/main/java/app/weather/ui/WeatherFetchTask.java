package app.weather.ui;

import android.os.AsyncTask;
import android.view.View;

import com.torribex.wintileslauncher.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the weather service for the current weather of one city. The answer is a JSON object with
 * "name", "weather"[0]."main" and "main"."temp" in °C (units=metric), the fields
 * WeatherActionListener reads. The base URL is the setting pref_key__weather_base_url, or the
 * string resource weather_base_url when that is unset.
 * <p>
 * With update set (the refresh button) the answer for the saved city is stored at once, as the
 * "yes" button stores a searched city. With search set (the city dialog) the answer is kept in
 * responseJson and shown, and the yes/no panel asks whether to keep it.
 */
public final class WeatherFetchTask extends AsyncTask<String, Void, String> {

    public final WeatherFragment fragment;
    public final boolean update;
    public final boolean search;

    public WeatherFetchTask(WeatherFragment fragment, boolean update, boolean search) {
        this.fragment = fragment;
        this.update = update;
        this.search = search;
    }

    @Override
    protected final void onPreExecute() {
        fragment.refreshing = true;
        if (fragment.refreshIndicator != null) {
            fragment.refreshIndicator.setVisibility(View.VISIBLE);
        }
    }

    /** Returns the response body, or null when the city is unknown or the request failed. */
    @Override
    protected final String doInBackground(String... cities) {
        String base = fragment.prefs.getStringPref(R.string.pref_key__weather_base_url,
                fragment.context.getString(R.string.weather_base_url));
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(base + "weather?q=" + URLEncoder.encode(cities[0], "UTF-8") + "&units=metric");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected final void onPostExecute(String result) {
        WeatherFragment fragment = this.fragment;
        fragment.refreshing = false;
        if (fragment.refreshIndicator != null) {
            fragment.refreshIndicator.setVisibility(View.GONE);
        }
        fragment.responseJson = result == null ? "" : result;
        if (update) {
            // Stored exactly as the "yes" button of the city dialog stores it.
            if (result != null) {
                new WeatherActionListener(fragment, 5).onClick(null);
            }
        } else if (search && fragment.confirmPanel != null) {
            boolean found = false;
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String condition = json.getJSONArray("weather").getJSONObject(0).getString("main");
                    int temperature = json.getJSONObject("main").getInt("temp");
                    fragment.temperatureText.setText(json.getString("name") + "  " + fragment.toUnit(temperature)
                            + ("C".equalsIgnoreCase(fragment.prefs.getTempUnit()) ? "C" : "F"));
                    fragment.conditionText.setText(condition);
                    fragment.confirmPanel.setVisibility(View.VISIBLE);
                    found = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!found) {
                // Unknown city or no answer: say so and let the user search again.
                fragment.responseJson = "";
                fragment.temperatureText.setText("");
                fragment.conditionText.setText(fragment.context.getString(R.string.weather_city_not_found));
                fragment.searchButton.setVisibility(View.VISIBLE);
                fragment.searchContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
