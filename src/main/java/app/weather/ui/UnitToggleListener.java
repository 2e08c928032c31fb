/*
 * Reacts to the Celsius or Fahrenheit radio button in the unit overlay changing state. When a
 * network is available, it takes the unit from whether its own button is checked, unchecks the
 * partner, and writes the unit to the static WeatherFragment.temperatureUnit and to preferences.
 * It then relabels the unit text, rebuilds the current-weather view and calls refresh on the
 * fragment; without a network it only shows a toast.
 */
package app.weather.ui;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.graphics.ItemFactory;

import app.launcher.LauncherActions;

public final class UnitToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 runs the Celsius branch; any other value runs the Fahrenheit branch.
     */
    public final int mode;
    public final WeatherFragment fragment;
    /**
     * As WeatherActionListener wires it, this is the button the listener is attached to, and
     * secondaryButton is its partner.
     */
    public final AppCompatRadioButton primaryButton;
    public final AppCompatRadioButton secondaryButton;

    public UnitToggleListener(WeatherFragment fragment0, AppCompatRadioButton celButton2, AppCompatRadioButton farButton2, int mode0) {
        this.mode = mode0;
        this.fragment = fragment0;
        this.primaryButton = celButton2;
        this.secondaryButton = farButton2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int mode0 = this.mode;
        final CompoundButton secondaryButton2 = this.secondaryButton;
        final CompoundButton celButton2 = this.primaryButton;
        final WeatherFragment fragment0 = this.fragment;
        switch (mode0) {
            /* Celsius button toggle state changed */
            case 0:
                if (LauncherActions.isNetworkAvailable(fragment0.context)) {
                    if (celButton2.isChecked()) {
                        WeatherFragment.temperatureUnit = "C";
                        // Unchecking the partner fires the partner's listener too, and with its
                        // own button now unchecked it takes its else branch, which sets the same
                        // unit: Celsius checked gives "C" here and "C" again from the Fahrenheit
                        // listener's else.
                        secondaryButton2.setChecked(false);
                    } else WeatherFragment.temperatureUnit = "F";
                    ItemFactory.setTextResource(fragment0.context, R.string.celsius, fragment0.unitLabel);
                    fragment0.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.temperatureUnit);
                    Launcher.instance.clearDesktopCache().refreshWidgets();
                    // Index 0 of contentView holds the current-weather view, rebuilt so the new
                    // unit shows; this is skipped when there is no content view or it is empty.
                    if (fragment0.contentView != null && fragment0.contentView.getChildAt(0) != null) {
                        fragment0.contentView.removeViewAt(0);
                        fragment0.contentView.addView(fragment0.createCurrentWeatherView(), 0);
                    }
                    fragment0.refresh();
                } else Toast.makeText(fragment0.context, fragment0.context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                break;
            /* Fahrenheit button toggle state changed */
            default:
                if (LauncherActions.isNetworkAvailable(fragment0.context)) {
                    if (celButton2.isChecked()) {
                        WeatherFragment.temperatureUnit = "F";
                        secondaryButton2.setChecked(false);
                    } else WeatherFragment.temperatureUnit = "C";
                    ItemFactory.setTextResource(fragment0.context, R.string.fahrenheit, fragment0.unitLabel);
                    fragment0.prefs.putString(R.string.pref_key__temp_unit, WeatherFragment.temperatureUnit);
                    if (fragment0.contentView != null && fragment0.contentView.getChildAt(0) != null) {
                        fragment0.contentView.removeViewAt(0);
                        fragment0.contentView.addView(fragment0.createCurrentWeatherView(), 0);
                    }
                    fragment0.refresh();
                } else Toast.makeText(fragment0.context, fragment0.context.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
