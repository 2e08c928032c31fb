/*
 * Reads and writes SharedPreferences entries whose keys are string resources: each accessor turns
 * the resource id into a key through the application context, then uses the first
 * SharedPreferences passed in, or the file opened in the constructor when none is given. Reads
 * return the supplied default when the key is absent, and the boolean and int getters also fall
 * back to it when the stored value has another type. Writes go through apply(), which updates
 * memory at once and saves to disk in the background. The short-named methods forward to these
 * using the constructor's file.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torribex.wintileslauncher.util.AppObj;

public abstract class PrefsHelper {
    public final Context context;
    public final SharedPreferences prefs;

    /**
     * A null or empty filename becomes the package name plus _preferences, so package a.b uses
     * a.b_preferences; mode 0 is MODE_PRIVATE.
     */
    public PrefsHelper(AppObj application, String filename) {
        this.context = application.getApplicationContext();
        if (TextUtils.isEmpty(filename)) {
            filename = this.context.getPackageName() + "_preferences";
        }
        this.prefs = this.context.getSharedPreferences(filename, 0);
    }

    /**
     * This getter takes no prefs argument and always reads the constructor's file; a value stored
     * as another type, such as the string "true", returns defaultValue instead of throwing.
     */
    public final boolean getBooleanPref(int resId, boolean defaultValue) {
        String key = this.context.getString(resId);
        boolean returnVal = defaultValue;
        try {
            returnVal = getPrefs(this.prefs).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
        }
        return returnVal;
    }

    public final int getIntPref(int resId, int defaultValue, SharedPreferences... prefs) {
        String key = this.context.getString(resId);
        int returnVal = defaultValue;
        try {
            returnVal = getPrefs(prefs).getInt(key, defaultValue);
        } catch (ClassCastException e) {
        }
        return returnVal;
    }

    public final String getStringPref(int resId, String defaultValue, SharedPreferences... prefs) {
        // Unlike the boolean and int getters, a non-string value stored under the key is not
        // caught, so ClassCastException reaches the caller.
        return getPrefs(prefs).getString(this.context.getString(resId), defaultValue);
    }

    public final SharedPreferences getPrefs(SharedPreferences... prefs) {
        // Only the first element is used; a null or empty array selects the constructor's file,
        // and further elements are ignored.
        return prefs != null && prefs.length > 0 ? prefs[0] : this.prefs;
    }

    public final void putBooleanPref(int resId, boolean value, SharedPreferences... prefs) {
        SharedPreferences sp = getPrefs(prefs);
        String prefKey = this.context.getString(resId);
        // Each write opens its own editor, so several keys written in a row are applied
        // separately.
        sp.edit().putBoolean(prefKey, value).apply();
    }

    public final void putFloatPref(int resId, float value, SharedPreferences... prefs) {
        SharedPreferences sp = getPrefs(prefs);
        String prefKey = this.context.getString(resId);
        sp.edit().putFloat(prefKey, value).apply();
    }

    public final void putIntPref(int resId, int value, SharedPreferences... prefs) {
        SharedPreferences sp = getPrefs(prefs);
        String prefKey = this.context.getString(resId);
        sp.edit().putInt(prefKey, value).apply();
    }

    public final void putStringPref(int resId, String value, SharedPreferences... prefs) {
        SharedPreferences sp = getPrefs(prefs);
        String prefKey = this.context.getString(resId);
        sp.edit().putString(prefKey, value).apply();
    }

    // The names below are the ones callers use for the accessors above.

    public final boolean getBoolean(int resId, boolean defaultValue) {
        return getBooleanPref(resId, defaultValue);
    }

    public final int getInt(int resId, int defaultValue) {
        return getIntPref(resId, defaultValue);
    }

    public final String getString(int resId, String defaultValue) {
        return getStringPref(resId, defaultValue);
    }

    public final void putBoolean(int resId, boolean value) {
        putBooleanPref(resId, value);
    }

    public final void setBoolean(int resId, boolean value) {
        putBooleanPref(resId, value);
    }

    public final void putInt(int resId, int value) {
        putIntPref(resId, value);
    }

    public final void setInt(int resId, int value) {
        putIntPref(resId, value);
    }

    public final void putString(int resId, String value) {
        putStringPref(resId, value);
    }

    public final void setString(int resId, String value) {
        putStringPref(resId, value);
    }

    public final void setFloat(int resId, float value) {
        putFloatPref(resId, value);
    }

    public final SharedPreferences getPreferences(SharedPreferences... prefs) {
        return getPrefs(prefs);
    }

    public final SharedPreferences selectPreferences(SharedPreferences... prefs) {
        return getPrefs(prefs);
    }
}
