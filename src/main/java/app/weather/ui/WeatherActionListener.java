/*
 * Handles clicks for the weather fragment, with the action code given to the constructor picking
 * what a click does. Code 1 refreshes the weather and fetches again only when the last stored
 * fetch is more than two hours old. Codes 2 and 3 build the city-search and temperature-unit
 * overlays and attach new instances of this class, with other codes, to their controls. Inside the
 * city overlay, search (7) starts a WeatherFetchTask, yes (5) saves the response into preferences
 * and rebuilds the weather views, and no (6) and clear (8) reset the inputs. State is shared
 * through the fragment: views built here are kept in its fields for later clicks, and the weather
 * itself lives in its preferences.
 */
package app.weather.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.drawer.SearchTextWatcher;

import app.graphics.ItemFactory;

import app.launcher.LauncherActions;
import app.launcher.ThemeColors;

import app.widget.ToggleTrackView;

import app.util.DelayedUpdate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherActionListener implements View.OnClickListener {

    /**
     * Any value without a case of its own, such as the 8 given to the clear button, reaches the
     * default branch.
     */
    public final int action;
    public final WeatherFragment fragment;

    public WeatherActionListener(WeatherFragment fragment0, int action0) {
        this.action = action0;
        this.fragment = fragment0;
    }

    @Override
    public final void onClick(View v) {
        final int action0 = this.action;
        final WeatherFragment fragment0 = this.fragment;
        switch (action0) {
            /* unit overlay background tap */
            case 0:
                fragment0.refresh();
                break;
            /* refresh: fetch again unless the last fetch was within the last two hours */
            case 1:
                // Cases 1 to 3 run only with a network; without one they show the same
                // connect-to-internet message through LauncherActions.showMessage and build
                // nothing.
                if (LauncherActions.isNetworkAvailable(fragment0.context)) {
                    Date cd = null;
                    // The stored fetch time must match the sdf pattern below; a value that does
                    // not parse sets parseFailed and so forces a fetch.
                    String lt = fragment0.prefs.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                    // The 12-hour hh needs the aa marker to tell morning from afternoon, and
                    // Locale.ENGLISH keeps that marker the same whatever the device locale, so
                    // strings written with this pattern in the yes branch parse back here.
                    DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                    Date lastdate = null;
                    boolean parseFailed = false;
                    try {
                        Calendar calendar = Calendar.getInstance();
                        // cd becomes now minus two hours; formatting and reparsing it drops the
                        // milliseconds, so both sides of the comparison carry whole seconds only.
                        calendar.add(Calendar.HOUR, -2);
                        cd = calendar.getTime();
                        String currdate = sdf.format(cd);
                        cd = sdf.parse(currdate);
                        lastdate = sdf.parse(lt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        parseFailed = true;
                    }
                    // an unreadable date falls through to a new fetch
                    if (!parseFailed && (cd == null || cd.compareTo(lastdate) <= 0)) {
                        // Reached when the last fetch is at most two hours old: with a last fetch
                        // at 09:00 and now 10:30, cd is 08:30, not after 09:00, so no request is
                        // sent; at 11:30 cd is 09:30 and the else branch fetches. Only the refresh
                        // time is recorded here, so the two-hour window stays anchored to the last
                        // real fetch.
                        cd = Calendar.getInstance().getTime();
                        String ctime = sdf.format(cd);
                        fragment0.prefs.putString(R.string.pref_key__last_refresh_time, ctime);
                        // The indicator is only shown when the fragment has one.
                        if (fragment0.refreshIndicator != null) {
                            fragment0.refreshIndicator.setVisibility(View.VISIBLE);
                        }
                        fragment0.refreshing = true;
                        // The new Handler is bound to the looper of the thread running this click,
                        // and the DelayedUpdate is posted on it to run after 20000 ms, carrying
                        // this listener and the time just recorded.
                        Handler h;
                        h = new Handler();
                        h.postDelayed(new DelayedUpdate(24, this, ctime), 20000);
                    } else {
                        // Fetches for the city saved in preferences, the key the yes branch
                        // writes.
                        String city = fragment0.prefs.getTempCity();
                        new WeatherFetchTask(fragment0, true, false).execute(city);
                        // Index 0 of contentView is replaced by a current-weather view built from
                        // the stored values, and skipped when the container or that child is
                        // missing.
                        if (fragment0.contentView != null && fragment0.contentView.getChildAt(0) != null) {
                            fragment0.contentView.removeViewAt(0);
                            fragment0.contentView.addView(fragment0.createCurrentWeatherView(), 0);
                        }
                    }
                } else {
                    Resources res = fragment0.context.getResources();
                    String snackMessage = res.getString(R.string.connectToInternet);
                    LauncherActions.showMessage(fragment0.context, fragment0.contentView, snackMessage, fragment0.snackbarColor);
                }
                break;
            /* shows the city search overlay */
            case 2:
                if (LauncherActions.isNetworkAvailable(fragment0.context)) {
                    // city menu
                    int tempTopMargin, textTopMargin, tableWidth, rowHeight, cityNameMargin;
                    // All sizes derive from baseSize b: with b = 800, tempTopMargin is 20,
                    // textTopMargin (the dialog's side) is 640, tableWidth 320 + 80 = 400,
                    // rowHeight 400 / 7 = 57 after integer division, and cityNameMargin 10.
                    tempTopMargin = fragment0.baseSize / 40;
                    textTopMargin = fragment0.baseSize - fragment0.baseSize / 5;
                    tableWidth = textTopMargin / 2 + textTopMargin / 8;
                    rowHeight = tableWidth / 7;
                    cityNameMargin = tempTopMargin / 2;
                    fragment0.overlayView = new RelativeLayout(fragment0.context);
                    RelativeLayout.LayoutParams thisOverParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fragment0.overlayView.setLayoutParams(thisOverParams);
                    // The full-screen overlay behind the dialog sends background taps to action 4.
                    fragment0.overlayView.setOnClickListener(new WeatherActionListener(fragment0, 4));
                    // dialog container
                    RelativeLayout cityTable = new RelativeLayout(fragment0.context);
                    // The dialog is a square of side textTopMargin, centred and then lifted by 2 *
                    // tempTopMargin, 40 px when b = 800.
                    RelativeLayout.LayoutParams cityTableParams = new RelativeLayout.LayoutParams(textTopMargin, textTopMargin);
                    cityTable.setLayoutParams(cityTableParams);
                    cityTableParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityTable.setY(-tempTopMargin * 2);
                    // Being clickable, the dialog consumes taps on its empty areas so they do not
                    // reach the overlay's background listener.
                    cityTable.setClickable(true);
                    LauncherActions.applyBackground(cityTable, ThemeColors.backgroundColor, ThemeColors.backgroundColor, 0, fragment0.density * 3);
                    fragment0.overlayView.addView(cityTable);
                    // city name title
                    RelativeLayout titleHolder = new RelativeLayout(fragment0.context);
                    // The title band is the dialog's width and a sixth of its side tall, 106 px
                    // when b = 800, placed 20 px down.
                    RelativeLayout.LayoutParams tpParam = new RelativeLayout.LayoutParams(textTopMargin, textTopMargin / 6);
                    titleHolder.setLayoutParams(tpParam);
                    tpParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    titleHolder.setY(fragment0.baseSize / 40f);
                    titleHolder.setGravity(Gravity.CENTER);
                    titleHolder.setPadding(tempTopMargin * 2, 0, tempTopMargin * 2, 0);
                    cityTable.addView(titleHolder);
                    // title
                    TextView cityName = new TextView(fragment0.context);
                    ItemFactory.setTextResource(fragment0.context, R.string.changeCity, cityName);
                    cityName.setPadding(cityNameMargin, cityNameMargin, cityNameMargin, cityNameMargin);
                    cityName.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    cityName.setTextColor(Color.WHITE);
                    cityName.setEllipsize(TextUtils.TruncateAt.END);
                    // The title is kept to one line and ends in an ellipsis when it does not fit.
                    cityName.setMaxLines(1);
                    LauncherActions.styleText(cityName, 20, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 0);
                    titleHolder.addView(cityName);
                    // search box
                    RelativeLayout cityNameHolder = new RelativeLayout(fragment0.context);
                    // The search box is narrower than the dialog by 8 * tempTopMargin and 1.5 rows
                    // tall: 480 by 85 when b = 800.
                    cityNameHolder.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin - tempTopMargin * 8, rowHeight * 3 / 2));
                    // Centres the box horizontally as half the dialog minus half the box, 320 -
                    // 240 = 80 when b = 800, and places it a quarter of the way down at 160.
                    cityNameHolder.setX(textTopMargin / 2f - (textTopMargin - tempTopMargin * 8) / 2f);
                    cityNameHolder.setY(textTopMargin / 4f);
                    cityTable.addView(cityNameHolder);
                    LauncherActions.applyBackground(cityNameHolder, "00000000", fragment0.accentColor, tempTopMargin / 6, 100);
                    fragment0.cityInput = new EditText(fragment0.context);
                    RelativeLayout.LayoutParams cityInputParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    cityInputParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment0.cityInput.setLayoutParams(cityInputParams);
                    fragment0.cityInput.setBackgroundColor(Color.TRANSPARENT);
                    fragment0.cityInput.setHint(fragment0.context.getResources().getString(R.string.search_city));
                    // Prefixing 80 as the alpha byte draws the hint at about half opacity;
                    // parseColor only accepts the result when textColor is six hex digits.
                    fragment0.cityInput.setHintTextColor(Color.parseColor("#80" + ThemeColors.textColor));
                    fragment0.cityInput.setEllipsize(TextUtils.TruncateAt.END);
                    // Caps the query at 50 characters.
                    fragment0.cityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    fragment0.cityInput.setMaxLines(1);
                    fragment0.cityInput.setGravity(Gravity.CENTER_VERTICAL);
                    cityNameHolder.addView(fragment0.cityInput);
                    // Keeps the typed text tempTopMargin in from the box's sides.
                    fragment0.cityInput.setPadding(tempTopMargin, 0, tempTopMargin, 0);
                    LauncherActions.styleText(fragment0.cityInput, 16, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 0);
                    // temperature view
                    RelativeLayout tempHolder = new RelativeLayout(fragment0.context);
                    tempHolder.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin, rowHeight));
                    tempHolder.setGravity(Gravity.CENTER);
                    // The temperature row sits just above the middle: 320 - 640 / 38 ≈ 303.2 when
                    // b = 800.
                    tempHolder.setY(textTopMargin / 2f - textTopMargin / 38f);
                    cityTable.addView(tempHolder);
                    fragment0.temperatureText = new TextView(fragment0.context);
                    RelativeLayout.LayoutParams tempParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    tempParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment0.temperatureText.setLayoutParams(tempParam);
                    // The result texts start empty; the no branch empties them again.
                    fragment0.temperatureText.setText("");
                    fragment0.temperatureText.setGravity(Gravity.CENTER);
                    tempHolder.addView(fragment0.temperatureText);
                    LauncherActions.styleText(fragment0.temperatureText, 18, fragment0.textStyle, fragment0.accentColor, fragment0.typeface, 0);
                    // condition view
                    RelativeLayout conditionheight = new RelativeLayout(fragment0.context);
                    conditionheight.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin, rowHeight));
                    conditionheight.setGravity(Gravity.CENTER);
                    // The condition row goes two rows lower than the middle, less 2 *
                    // tempTopMargin: 320 - 40 + 114 = 394 when b = 800.
                    conditionheight.setY(textTopMargin / 2f - tempTopMargin * 2 + rowHeight * 2);
                    cityTable.addView(conditionheight);
                    fragment0.conditionText = new TextView(fragment0.context);
                    RelativeLayout.LayoutParams condParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    condParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    fragment0.conditionText.setLayoutParams(condParam);
                    fragment0.conditionText.setGravity(Gravity.CENTER);
                    conditionheight.addView(fragment0.conditionText);
                    // set conditionText to textStyle font
                    LauncherActions.styleText(fragment0.conditionText, 14, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 0);
                    // search button
                    fragment0.searchContainer = new RelativeLayout(fragment0.context);
                    // The button bar is a fifth of the dialog's side and aligned to its bottom:
                    // 128 px tall when b = 800.
                    RelativeLayout.LayoutParams btnRlParams = new RelativeLayout.LayoutParams(textTopMargin, textTopMargin * 20 / 100);
                    fragment0.searchContainer.setLayoutParams(btnRlParams);
                    btnRlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    btnRlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    cityTable.addView(fragment0.searchContainer);
                    ToggleTrackView searchSwitchHolder = new ToggleTrackView(fragment0.context, textTopMargin, textTopMargin * 20 / 100, false);
                    searchSwitchHolder.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin, ViewGroup.LayoutParams.MATCH_PARENT));
                    searchSwitchHolder.setBackgroundColor(Color.TRANSPARENT);
                    fragment0.searchContainer.addView(searchSwitchHolder);
                    fragment0.clearButton = new TextView(fragment0.context);
                    RelativeLayout.LayoutParams clearParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fragment0.clearButton.setLayoutParams(clearParam);
                    clearParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ItemFactory.setTextResource(fragment0.context, R.string.clear, fragment0.clearButton);
                    fragment0.clearButton.setGravity(Gravity.CENTER);
                    fragment0.clearButton.setPadding(tempTopMargin, 1, tempTopMargin, 1);
                    searchSwitchHolder.addView(fragment0.clearButton);
                    // Clear starts hidden, so the search text is what the bar shows; the clear
                    // branch hides it again and brings search back.
                    fragment0.clearButton.setVisibility(View.GONE);
                    LauncherActions.styleText(fragment0.clearButton, 16, fragment0.textStyle, fragment0.accentColor, fragment0.typeface, 0);
                    fragment0.searchButton = new TextView(fragment0.context);
                    RelativeLayout.LayoutParams searchPrams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fragment0.searchButton.setLayoutParams(searchPrams);
                    ItemFactory.setTextResource(fragment0.context, R.string.search_city, fragment0.searchButton);
                    fragment0.searchButton.setTextColor(Color.WHITE);
                    fragment0.searchButton.setPadding(cityNameMargin, 0, cityNameMargin, 0);
                    fragment0.searchButton.setGravity(Gravity.CENTER);
                    searchSwitchHolder.addView(fragment0.searchButton);
                    LauncherActions.styleText(fragment0.searchButton, 16, fragment0.textStyle, fragment0.accentColor, fragment0.typeface, 0);
                    // The yes/no panel covers the same bottom band as the button bar, at 640 - 128
                    // = 512 when b = 800, and starts hidden; the no branch hides it again and
                    // shows the search controls.
                    fragment0.confirmPanel = new ToggleTrackView(fragment0.context, textTopMargin, textTopMargin * 20 / 100, true);
                    // Sized like the button bar, 640 by 128 when b = 800, with LinearLayout params
                    // to match the orientation it is given.
                    LinearLayout.LayoutParams confirmPanelParams = new LinearLayout.LayoutParams(textTopMargin, textTopMargin * 20 / 100);
                    fragment0.confirmPanel.setLayoutParams(confirmPanelParams);
                    fragment0.confirmPanel.setOrientation(LinearLayout.HORIZONTAL);
                    fragment0.confirmPanel.setBackgroundColor(Color.TRANSPARENT);
                    fragment0.confirmPanel.setGravity(Gravity.CENTER);
                    fragment0.confirmPanel.setY(textTopMargin - textTopMargin * 20 / 100f);
                    fragment0.confirmPanel.setVisibility(View.GONE);
                    cityTable.addView(fragment0.confirmPanel);
                    RelativeLayout rel1 = new RelativeLayout(fragment0.context);
                    rel1.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin / 2, rowHeight));
                    fragment0.confirmPanel.addView(rel1);
                    TextView yesTextView = new TextView(fragment0.context);
                    // Each answer gets half the dialog's
                    // width.
                    ViewGroup.MarginLayoutParams answerParams = new RelativeLayout.LayoutParams(textTopMargin / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
                    answerParams.setMargins(0, 0, 0, 0);
                    yesTextView.setLayoutParams(answerParams);
                    yesTextView.setText(fragment0.context.getResources().getString(R.string.yes));
                    yesTextView.setPadding(cityNameMargin / 3, 0, cityNameMargin / 3, 0);
                    yesTextView.setGravity(Gravity.CENTER);
                    LauncherActions.styleText(yesTextView, 16, fragment0.textStyle, fragment0.accentColor, fragment0.typeface, 0);
                    rel1.addView(yesTextView);
                    // The answers map to actions 5 and 6; the yes branch reads
                    // fragment0.responseJson and saves nothing when that is empty.
                    yesTextView.setOnClickListener(new WeatherActionListener(fragment0, 5));
                    RelativeLayout rel2 = new RelativeLayout(fragment0.context);
                    rel2.setLayoutParams(new RelativeLayout.LayoutParams(textTopMargin / 2, rowHeight));
                    // The no answer is shifted right by tempTopMargin, 20 px when b = 800.
                    rel2.setX(tempTopMargin);
                    fragment0.confirmPanel.addView(rel2);
                    TextView noTextView = new TextView(fragment0.context);
                    answerParams.setMargins(0, 0, 0, 0);
                    noTextView.setLayoutParams(answerParams);
                    ItemFactory.setTextResource(fragment0.context, R.string.no, noTextView);
                    noTextView.setPadding(cityNameMargin / 3, 0, cityNameMargin / 3, 0);
                    noTextView.setGravity(Gravity.CENTER);
                    LauncherActions.styleText(noTextView, 16, fragment0.textStyle, fragment0.accentColor, fragment0.typeface, 0);
                    rel2.addView(noTextView);
                    noTextView.setOnClickListener(new WeatherActionListener(fragment0, 6));
                    // add listeners
                    fragment0.searchButton.setOnClickListener(new WeatherActionListener(fragment0, 7));
                    fragment0.clearButton.setOnClickListener(new WeatherActionListener(fragment0, 8));
                    // Typing in the field is handled by a SearchTextWatcher with code 1 for the
                    // same fragment, not by this class.
                    fragment0.cityInput.addTextChangedListener(new SearchTextWatcher(fragment0, 1));
                    // Cases 6 to 8 use the fragment fields assigned above (cityInput,
                    // confirmPanel, searchButton and the rest), so their buttons act on the views
                    // of the most recently built city overlay.
                    fragment0.showOverlay(fragment0.overlayView);
                } else {
                    Resources res = fragment0.context.getResources();
                    String snackMessage = res.getString(R.string.connectToInternet);
                    LauncherActions.showMessage(fragment0.context, fragment0.contentView, snackMessage, fragment0.snackbarColor);
                }
                break;
            /* shows the temperature unit overlay */
            case 3:
                if (LauncherActions.isNetworkAvailable(fragment0.context)) {
                    // unit menu
                    int overlayMargin, ho, lo, bh;
                    // With baseSize b = 800: overlayMargin 20, menu width ho = 800 - 120 = 680,
                    // menu height bh = 60% of that = 408, and side padding lo = 40.
                    overlayMargin = fragment0.baseSize / 40;
                    ho = fragment0.baseSize - overlayMargin * 6;
                    bh = ho * 60 / 100;
                    lo = overlayMargin * 2;
                    fragment0.unitOverlay = new RelativeLayout(fragment0.context);
                    RelativeLayout.LayoutParams thisOverParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    fragment0.unitOverlay.setLayoutParams(thisOverParams);
                    // Taps on the overlay outside the menu go to action 0; the clickable menu
                    // below keeps its own taps from reaching it.
                    fragment0.unitOverlay.setOnClickListener(new WeatherActionListener(fragment0, 0));
                    RelativeLayout unitMenu = new RelativeLayout(fragment0.context);
                    RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(ho, bh);
                    unitMenu.setLayoutParams(menuParams);
                    menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    unitMenu.setClickable(true);
                    unitMenu.setBackgroundColor(Color.WHITE);
                    LauncherActions.applyBackground(unitMenu, ThemeColors.backgroundColor, ThemeColors.backgroundColor, 0, fragment0.density * 3);
                    fragment0.unitOverlay.addView(unitMenu);
                    // subHeading
                    TextView subHeading = new TextView(fragment0.context);
                    // The heading is a sixth of the menu width tall, 113 px when b = 800, and is
                    // placed 800 / 35 ≈ 22.9 px down.
                    RelativeLayout.LayoutParams suHeadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ho / 6);
                    subHeading.setLayoutParams(suHeadingParams);
                    ItemFactory.setTextResource(fragment0.context, R.string.changeUnit, subHeading);
                    subHeading.setY(fragment0.baseSize / 35f);
                    subHeading.setGravity(Gravity.CENTER);
                    subHeading.setEllipsize(TextUtils.TruncateAt.END);
                    subHeading.setPadding(lo, 0, lo, 0);
                    LauncherActions.styleText(subHeading, 20, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 1);
                    unitMenu.addView(subHeading);
                    // radioButtons
                    RadioGroup unitButtons = new RadioGroup(Launcher.instance);
                    // The radio group is 560 by 204 when b = 800, offset 90 px from the menu's
                    // left and 204 - 40 = 164 px from its top.
                    RadioGroup.LayoutParams bp = new RadioGroup.LayoutParams(ho - overlayMargin * 6, bh / 2);
                    unitButtons.setLayoutParams(bp);
                    unitButtons.setX(overlayMargin * 9 / 2f);
                    unitButtons.setY(bh / 2f - lo);
                    unitButtons.setBackgroundColor(Color.TRANSPARENT);
                    unitMenu.addView(unitButtons);
                    AppCompatRadioButton celButton = new AppCompatRadioButton(Launcher.instance);
                    RadioGroup.LayoutParams buttonParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    celButton.setY(overlayMargin);
                    celButton.setLayoutParams(buttonParams);
                    celButton.setText(fragment0.context.getResources().getString(R.string.celsius));
                    celButton.setPadding(0, 0, 0, 0);
                    LauncherActions.styleText(celButton, 16, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 0);
                    unitButtons.addView(celButton);
                    AppCompatRadioButton farButton = new AppCompatRadioButton(Launcher.instance);
                    buttonParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    farButton.setLayoutParams(buttonParams);
                    // Fahrenheit is shifted down by twice overlayMargin against Celsius's one,
                    // opening a gap between the buttons.
                    farButton.setY(overlayMargin * 4 / 2f);
                    farButton.setText(fragment0.context.getResources().getString(R.string.fahrenheit));
                    farButton.setPadding(0, 0, 0, 0);
                    LauncherActions.styleText(farButton, 16, fragment0.textStyle, ThemeColors.textColor, fragment0.typeface, 0);
                    unitButtons.addView(farButton);
                    // The stored unit decides the initial check: "C" in any case selects Celsius,
                    // and any other value, null included, selects Fahrenheit.
                    if ("C".equalsIgnoreCase(fragment0.prefs.getTempUnit())) {
                        celButton.setChecked(true);
                        farButton.setChecked(false);
                    } else {
                        celButton.setChecked(false);
                        farButton.setChecked(true);
                    }
                    // The listeners are attached only after the initial checks, so setting the
                    // stored state saves and refreshes nothing. Each listener gets its own button
                    // first and its partner second, with mode 0 for Celsius and 1 for Fahrenheit.
                    celButton.setOnCheckedChangeListener(new UnitToggleListener(fragment0, celButton, farButton, 0));
                    farButton.setOnCheckedChangeListener(new UnitToggleListener(fragment0, farButton, celButton, 1));
                    // color for radio Buttons
                    int[][] statesUnitRadioButtons = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled},};
                    int[] colorsUnitRadioButtons = new int[]{Color.YELLOW, Color.BLUE};
                    ColorStateList colorStateListUnitRadioButtons = new ColorStateList(statesUnitRadioButtons, colorsUnitRadioButtons);
                    farButton.setSupportButtonTintList(colorStateListUnitRadioButtons);
                    celButton.setSupportButtonTintList(colorStateListUnitRadioButtons);
                    fragment0.showOverlay(fragment0.unitOverlay);
                } else {
                    Resources res = fragment0.context.getResources();
                    String snackMessage = res.getString(R.string.connectToInternet);
                    LauncherActions.showMessage(fragment0.context, fragment0.contentView, snackMessage, fragment0.snackbarColor);
                }
                break;
            /* city overlay background tap */
            case 4:
                fragment0.refresh();
                break;
            /* "yes": store the searched city's weather */
            case 5:
                // An empty response skips parsing, but refresh still runs below.
                if (!fragment0.responseJson.equals("")) {
                    try {

                        JSONObject jsonObj = new JSONObject(fragment0.responseJson);

                        // Reads the city name, the first entry of the weather array and the main
                        // block; a missing key or a non-object entry ends the branch with an
                        // exception.
                        String nn = jsonObj.get("name").toString();
                        JSONArray weatherArray = jsonObj.getJSONArray("weather");
                        JSONObject zero2 = (JSONObject) weatherArray.get(0);
                        String mn = zero2.get("main").toString();
                        JSONObject main = (JSONObject) jsonObj.get("main");
                        // getInt truncates a fractional reading toward zero, so a temp of 21.7 is
                        // stored as 21.
                        int temperature = main.getInt("temp");
                        // All reads from the JSON come before the first write, so a missing key or
                        // a wrong type throws before any preference changes.
                        Date calendarT = Calendar.getInstance().getTime();
                        DateFormat sdfD = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        // The timestamp uses the same pattern and locale as the refresh branch so
                        // it parses there.
                        String formattedDate = sdfD.format(calendarT.getTime());
                        fragment0.prefs.putString(R.string.pref_key__temp_city, nn);
                        fragment0.prefs.putString(R.string.pref_key__temp_condition, mn);
                        fragment0.prefs.putInt(R.string.pref_key__temp_current, temperature);
                        // Minimum, maximum and all six daily entries are derived from this one
                        // current temperature through the same two helpers, so every day gets the
                        // same pair.
                        fragment0.prefs.putInt(R.string.pref_key__temp_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__temp_max, LauncherActions.maxTemperature(temperature));
                        // Stamping the fetch time as well as the refresh time means a refresh
                        // click within the next two hours does not fetch again.
                        fragment0.prefs.putString(R.string.pref_key__temp_last_new_call_time, formattedDate);
                        fragment0.prefs.putString(R.string.pref_key__last_refresh_time, formattedDate);
                        fragment0.prefs.putInt(R.string.pref_key__day1_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day2_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day3_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day4_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day5_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day6_min, LauncherActions.minTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day1_max, LauncherActions.maxTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day2_max, LauncherActions.maxTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day3_max, LauncherActions.maxTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day4_max, LauncherActions.maxTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day5_max, LauncherActions.maxTemperature(temperature));
                        fragment0.prefs.putInt(R.string.pref_key__day6_max, LauncherActions.maxTemperature(temperature));
                        Launcher.instance.clearDesktopCache().refreshWidgets();
                        if (fragment0.contentView != null && fragment0.contentView.getChildAt(0) != null) {
                            fragment0.contentView.removeViewAt(0);
                            fragment0.contentView.addView(fragment0.createCurrentWeatherView(), 0);
                        }
                        // Index 1 of contentLayout holds the forecast view, rebuilt from the
                        // values just stored.
                        if (fragment0.contentLayout.getChildAt(1) != null) {
                            fragment0.contentLayout.removeViewAt(1);
                            fragment0.contentLayout.addView(fragment0.createForecastView(), 1);
                        }
                        if (fragment0.lastRefreshView != null) {
                            fragment0.lastRefreshView.setText(fragment0.prefs.getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));//changing data on lastRefreshTime
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // refresh runs whether the save succeeded, failed on bad JSON or was skipped.
                fragment0.refresh();
                break;
            /* "no": reset the search */
            case 6:
                // Returns the dialog to its search state: the yes/no panel hides, the search bar
                // returns, and the input and result texts are emptied.
                fragment0.cityInput.setText("");
                fragment0.confirmPanel.setVisibility(View.GONE);
                fragment0.searchButton.setVisibility(View.VISIBLE);
                fragment0.searchContainer.setVisibility(View.VISIBLE);
                fragment0.conditionText.setText("");
                fragment0.temperatureText.setText("");
                break;
            /* "search": look up the entered city */
            case 7:
                // The query goes into the static WeatherFragment.searchQuery before the check, so
                // even an empty query overwrites the previous one.
                WeatherFragment.searchQuery = fragment0.cityInput.getText().toString();
                if (!WeatherFragment.searchQuery.equals("")) {
                    // The search controls hide while the lookup runs; the no and clear branches
                    // bring them back.
                    fragment0.searchButton.setVisibility(View.GONE);
                    fragment0.searchContainer.setVisibility(View.GONE);
                    // The task gets the flags false, true here, where the refresh branch passes
                    // true, false for the saved city.
                    new WeatherFetchTask(fragment0, false, true).execute(WeatherFragment.searchQuery);
                } else {
                    // An empty query only shows a toast and leaves the search controls visible.
                    Toast.makeText(fragment0.context, fragment0.context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
                }
                break;
            /* "clear": empty the search field */
            default:
                // Also reached by any unmatched action code; it empties the input and swaps clear
                // back for search, leaving any shown result text in place.
                fragment0.cityInput.setText("");
                fragment0.clearButton.setVisibility(View.GONE);
                fragment0.searchButton.setVisibility(View.VISIBLE);
                fragment0.searchContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
