package app.weather.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.AppUtils;
import app.launcher.DataStore;
import app.launcher.LauncherPrefs;
import app.launcher.ThemeColors;
import app.widget.ToggleTrackView;

/**
 * The weather screen, opened as the "WEATHER" overlay from the weather tiles and the widget
 * picker. It shows the stored current weather of the saved city, a six-day row built from the
 * stored day values, the time of the last refresh, and three buttons: refresh (action 1), change
 * city (action 2) and change unit (action 3) of WeatherActionListener. The city and unit
 * dialogs are laid over the page by showOverlay and closed again by refresh.
 */
public final class WeatherFragment {

    /** "C" or "F", as stored under pref_key__temp_unit. */
    public static String temperatureUnit;
    /** The last city query typed in the city dialog. */
    public static String searchQuery;

    public Context context;
    public LauncherPrefs prefs;
    public RelativeLayout rootView;
    // One vertical column: child 0 is the current weather, child 1 the forecast row. Both names
    // are used by the listeners, one for each child.
    public LinearLayout contentView;
    public LinearLayout contentLayout;
    public RelativeLayout overlayView, unitOverlay, searchContainer;
    public EditText cityInput;
    public TextView clearButton, searchButton, temperatureText, conditionText, lastRefreshView, unitLabel;
    public ToggleTrackView confirmPanel;
    public View refreshIndicator;
    public int baseSize, density, textStyle;
    public String accentColor, snackbarColor;
    public String responseJson = "";
    public Typeface typeface;
    public boolean refreshing = false;

    public final View createView() {
        Launcher launcher = Launcher.instance;
        context = launcher;
        prefs = DataStore.getInstance().settings;
        temperatureUnit = prefs.getTempUnit();
        // Dialog sizes derive from the screen width; textStyle is the user's font size offset.
        baseSize = launcher.screenWidth;
        density = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        textStyle = launcher.fontSize;
        typeface = launcher.typeface;
        accentColor = launcher.getThemeColor();
        snackbarColor = accentColor;
        int margin = baseSize / 20;

        rootView = new RelativeLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setPadding(margin, margin * 2, margin, margin);
        contentLayout = contentView;
        rootView.addView(contentView);

        contentView.addView(createCurrentWeatherView());
        contentView.addView(createForecastView());

        // last refresh time, with the indicator shown while a refresh is running
        LinearLayout refreshRow = new LinearLayout(context);
        refreshRow.setGravity(Gravity.CENTER);
        refreshRow.setPadding(0, margin, 0, margin);
        contentView.addView(refreshRow);
        lastRefreshView = new TextView(context);
        AppUtils.styleTextView(lastRefreshView, 12, textStyle, ThemeColors.textColor, typeface, 0);
        refreshRow.addView(lastRefreshView);
        ProgressBar indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        indicator.setLayoutParams(new LinearLayout.LayoutParams(margin, margin));
        indicator.setVisibility(View.GONE);
        refreshIndicator = indicator;
        refreshRow.addView(indicator);

        // refresh, change city and change unit
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        contentView.addView(buttons);
        buttons.addView(createButton(R.string.weather_refresh, 1, margin));
        buttons.addView(createButton(R.string.changeCity, 2, margin));
        TextView unitButton = createButton(R.string.changeUnit, 3, margin);
        buttons.addView(unitButton);
        unitLabel = new TextView(context);
        AppUtils.styleTextView(unitLabel, 16, textStyle, accentColor, typeface, 0);
        unitLabel.setOnClickListener(new WeatherActionListener(this, 3));
        buttons.addView(unitLabel);

        showRefreshTime();
        return rootView;
    }

    private TextView createButton(int textId, int action, int padding) {
        TextView button = new TextView(context);
        button.setText(context.getString(textId));
        button.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        AppUtils.styleTextView(button, 16, textStyle, accentColor, typeface, 0);
        button.setOnClickListener(new WeatherActionListener(this, action));
        return button;
    }

    private void showRefreshTime() {
        unitLabel.setText(context.getString("C".equalsIgnoreCase(prefs.getTempUnit()) ? R.string.celsius : R.string.fahrenheit));
        lastRefreshView.setText(context.getString(R.string.weather_last_refresh) + ": "
                + prefs.getStringPref(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
    }

    /** A stored °C value in the chosen unit, with the degree sign. */
    public final String toUnit(int celsius) {
        return ("C".equalsIgnoreCase(prefs.getTempUnit()) ? celsius : AppUtils.packId(celsius)) + "°";
    }

    /** City, current temperature with unit, condition and the high/low line. */
    public final View createCurrentWeatherView() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView city = new TextView(context);
        city.setText(prefs.getTempCity());
        AppUtils.styleTextView(city, 26, textStyle, ThemeColors.textColor, typeface, 0);
        view.addView(city);
        TextView temp = new TextView(context);
        temp.setText(toUnit(prefs.getTempCurrent()) + ("C".equalsIgnoreCase(prefs.getTempUnit()) ? "C" : "F"));
        AppUtils.styleTextView(temp, 56, textStyle, accentColor, typeface, 0);
        view.addView(temp);
        TextView condition = new TextView(context);
        condition.setText(prefs.getTempCondition());
        AppUtils.styleTextView(condition, 18, textStyle, ThemeColors.textColor, typeface, 0);
        view.addView(condition);
        TextView highLow = new TextView(context);
        highLow.setText(context.getString(R.string.weather_high) + " " + toUnit(prefs.getTempMax())
                + "   " + context.getString(R.string.weather_low) + " " + toUnit(prefs.getTempMin()));
        AppUtils.styleTextView(highLow, 14, textStyle, ThemeColors.textColor, typeface, 0);
        view.addView(highLow);
        return view;
    }

    /** Six columns: day name, maximum and minimum of Day1 to Day6, starting today. */
    public final View createForecastView() {
        int[] max = {prefs.getDay1Max(), prefs.getDay2Max(), prefs.getDay3Max(), prefs.getDay4Max(), prefs.getDay5Max(), prefs.getDay6Max()};
        int[] min = {prefs.getDay1Min(), prefs.getDay2Min(), prefs.getDay3Min(), prefs.getDay4Min(), prefs.getDay5Min(), prefs.getDay6Min()};
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, baseSize / 20, 0, 0);
        for (int i = 0; i < 6; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String[] lines = {AppUtils.getDayName(i), toUnit(max[i]), toUnit(min[i])};
            for (int j = 0; j < lines.length; j++) {
                TextView text = new TextView(context);
                text.setText(lines[j]);
                text.setGravity(Gravity.CENTER);
                AppUtils.styleTextView(text, 14, textStyle, j == 0 ? accentColor : ThemeColors.textColor, typeface, 0);
                column.addView(text);
            }
            row.addView(column);
        }
        return row;
    }

    /** Lays a dialog (the city or unit overlay) over the page. */
    public final void showOverlay(ViewGroup overlay) {
        overlay.setBackgroundColor(Color.parseColor("#99000000"));
        rootView.addView(overlay);
        overlay.bringToFront();
    }

    /** Closes any dialog and shows the stored weather again. */
    public final void refresh() {
        if (overlayView != null) {
            rootView.removeView(overlayView);
        }
        if (unitOverlay != null) {
            rootView.removeView(unitOverlay);
        }
        if (contentView.getChildAt(0) != null) {
            contentView.removeViewAt(0);
            contentView.addView(createCurrentWeatherView(), 0);
        }
        if (contentLayout.getChildAt(1) != null) {
            contentLayout.removeViewAt(1);
            contentLayout.addView(createForecastView(), 1);
        }
        showRefreshTime();
    }
}
