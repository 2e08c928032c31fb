/*
 * Typed access to the launcher's stored preferences, each keyed by a string resource and falling
 * back to a fixed default when unset. A single shared INSTANCE is built when the class is first
 * used. Weather getters give the stored city, unit, condition and temperatures. The per-day
 * forecast getters take their defaults from AppUtils, and the icon pack name is read by
 * LoadAppsTask before each scan.
 */
package app.launcher;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import com.torribex.wintileslauncher.util.AppObj;

public final class LauncherPrefs extends PrefsHelper {

    /**
     * Initialised on first use of the class, so AppObj.instance and Launcher.instance must already
     * be set; a null Launcher.instance throws here.
     */
    public static final LauncherPrefs INSTANCE = new LauncherPrefs(AppObj.instance, Launcher.instance.packageName);


    public final void setSeekTimer(long value){
        // Writes through a SharedPreferences editor with apply(), so the new value is visible in
        // memory at once and reaches disk asynchronously.
        getPrefs().edit().putLong(context.getString(R.string.pref_key__seek_timer), value).apply();
    }

    public final void setSongIndex(int value){
        // Stored as an int under the song-index key.
        putIntPref(R.string.pref_key__song_index, value);
    }

    public final String getTempCity(){
        // Falls back to "New York" when no city has been stored.
        return getStringPref(R.string.pref_key__temp_city, "New York");
    }

    public final String getTempUnit(){
        return getStringPref(R.string.pref_key__temp_unit, "C");
    }

    public final String getTempCondition(){
        return getStringPref(R.string.pref_key__temp_condition, "Clear");
    }

    public final int getTempMax(){
        return getIntPref(R.string.pref_key__temp_max, 10);
    }

    public final int getTempMin(){
        return getIntPref(R.string.pref_key__temp_min, 5);
    }

    public final int getTempCurrent(){
        return getIntPref(R.string.pref_key__temp_current, 7);
    }

    public final int getDay2Max(){
        // The AppUtils default is evaluated on every call, even when a value is stored, because
        // Java computes arguments before getIntPref runs.
        return getIntPref(R.string.pref_key__day2_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay2Min(){
        return getIntPref(R.string.pref_key__day2_min, AppUtils.randomOffsetDown(7));
    }

    public final int getDay3Max(){
        return getIntPref(R.string.pref_key__day3_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay3Min(){
        return getIntPref(R.string.pref_key__day3_min, AppUtils.randomOffsetDown(7));
    }

    public final int getDay4Max(){
        return getIntPref(R.string.pref_key__day4_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay4Min(){
        return getIntPref(R.string.pref_key__day4_min, AppUtils.randomOffsetDown(7));
    }

    public final int getDay5Max(){
        return getIntPref(R.string.pref_key__day5_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay5Min(){
        return getIntPref(R.string.pref_key__day5_min, AppUtils.randomOffsetDown(7));
    }


    public final int getDay6Max(){
        return getIntPref(R.string.pref_key__day6_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay6Min(){
        return getIntPref(R.string.pref_key__day6_min, AppUtils.randomOffsetDown(7));
    }

    public final int getDay1Max(){
        // Same pattern as the other day getters, with the default computed from 7 on each call.
        return getIntPref(R.string.pref_key__day1_max, AppUtils.randomOffsetUp(7));
    }

    public final int getDay1Min(){
        return getIntPref(R.string.pref_key__day1_min, AppUtils.randomOffsetDown(7));
    }

    public final String getIconPackXmlName(){
        // LoadAppsTask compares this value with "ios_appfilter"; an unset key yields
        // "white_appfilter".
        return getStringPref(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    // The weather widget reads the stored weather under these names.
    public final String getCity() { return getTempCity(); }
    public final String getCondition() { return getTempCondition(); }
    public final int getCurrentTemp() { return getTempCurrent(); }
    public final int getMinTemp() { return getTempMin(); }
    public final int getMaxTemp() { return getTempMax(); }

    /**
     * Passes the application object and package name to PrefsHelper, which supplies getPrefs and
     * the typed read helpers.
     */
    public LauncherPrefs(final AppObj app, String packg) {
        super(app, packg);
    }

}
