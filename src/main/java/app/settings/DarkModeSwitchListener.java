/*
 * Opens notification settings through the stored SettingsFragment whichever way the button is
 * toggled. Turning it off also empties the shared static notificationCounts map.
 */
package app.settings;

import android.widget.CompoundButton;

import java.util.HashMap;

import app.launcher.CoroutineUtilsKt;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The fragment the handler acts on. It is set once in the constructor.
     */
    public final SettingsFragment screen;

    public DarkModeSwitchListener(SettingsFragment settings) {
        screen = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both states open notification settings. Unchecking also clears the shared notification
        // counts, when they exist.
        if (isChecked) {
            SettingsFragment.openNotificationSettings(screen);
        } else {
            SettingsFragment.openNotificationSettings(screen);
            HashMap cache = CoroutineUtilsKt.notificationCounts;
            if (cache != null) {
                cache.clear();
            }
        }
    }
}
