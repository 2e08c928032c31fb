package app.settings;

import android.widget.CompoundButton;

import java.util.HashMap;

import app.launcher.CoroutineUtilsKt;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment screen;

    public DarkModeSwitchListener(SettingsFragment settings) {
        screen = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both states open notification settings. Unchecking also clears the shared settings
        // cache, when it exists.
        if (isChecked) {
            SettingsFragment.openNotificationSettings(screen);
        } else {
            SettingsFragment.openNotificationSettings(screen);
            HashMap cache = CoroutineUtilsKt.settingsCache;
            if (cache != null) {
                cache.clear();
            }
        }
    }
}
