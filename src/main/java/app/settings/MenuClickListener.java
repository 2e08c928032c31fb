/*
 * Runs one of a fixed set of actions on each click, chosen by an integer fixed when the listener
 * is built, so one class can serve every button of the settings screen. Some actions act on the
 * SettingsFragment passed in: closing it, going back, or reading its preferences. Others use the
 * static Launcher instance and DataStore for theme flags, playback and database tables. Dark mode
 * is chosen in two steps: actions 2 and 3 record the choice and mark it changed, and action 1
 * later applies the theme only if that mark is set.
 */
package app.settings;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;

import app.launcher.CoroutineUtilsKt;
import app.launcher.DataStore;
import app.launcher.LauncherActions;

/**
 * Click handler for the settings screen; the action index chosen at construction selects what a click does.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value not listed, such as -1 or 17, falls to the default
     * branch, so an unexpected id performs the full reset.
     */
    public final int action;
    public final SettingsFragment screen;

    public MenuClickListener(SettingsFragment settings, int id) {
        action = id;
        screen = settings;
    }

    @Override
    public final void onClick(View v) {
        SettingsFragment settings = screen;
        switch (action) {
            case 0:
                settings.closeSettings();
                break;
            case 1:
                // If action 2 or 3 set the changed flag, the flag is cleared before the theme is
                // applied. A second click then finds it false and closes the screen instead.
                if (settings.preferences.getBoolean(R.string.pref_key__is_dark_mode_changed, false)) {
                    settings.preferences.putBoolean(R.string.pref_key__is_dark_mode_changed, false);
                    Launcher.applyTheme();
                    LauncherActions.clearLauncherViews();
                } else {
                    settings.closeSettings();
                }
                break;
            case 2:
                // Writes the light choice to both the live Launcher field and its preferences. It
                // then marks the fragment's preferences as changed so that action 1 applies it.
                Launcher.instance.darkMode = false;
                Launcher.instance.preferences.putBoolean(R.string.pref_key__dark_mode, false);
                settings.preferences.putBoolean(R.string.pref_key__is_dark_mode_changed, true);
                break;
            case 3:
                // This mirrors action 2 but selects dark mode.
                Launcher.instance.darkMode = true;
                Launcher.instance.preferences.putBoolean(R.string.pref_key__dark_mode, true);
                settings.preferences.putBoolean(R.string.pref_key__is_dark_mode_changed, true);
                break;
            // Action 4 does nothing.
            case 4:
                break;
            case 5:
                // Each link action decodes its address string at click time and opens it with
                // ACTION_VIEW. Any exception, such as no activity able to handle the intent, is
                // printed, and the click then does nothing more.
                try {
                    settings.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            // Action 6 passes the same address string as action 5.
            case 6:
                try {
                    settings.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="))));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case 7:
                try {
                    settings.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("mHnVIRspXUk3ELKJ7O7vLTB2bUqC6NuueulrNGpHu6Hw2E29Lf/lsvdjt/5i/Gw2TAQlGr6TZfg3l49cdTayv+srIDRKMDV1CnwdsgjOMgdUYoM2QxKK/+xHspw6p75Lkbi7CXc9EtykSJOoqKk18IJVQCb3RoEaVdLxqeOjiVg="))));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case 8:
                try {
                    settings.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="))));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case 9:
                try {
                    settings.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CoroutineUtilsKt.decryptWithPublicKey("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="))));
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                break;
            case 10:
                settings.handleBack();
                break;
            // There is no break after closeSettings, so action 12 runs on into case 11, which only
            // breaks. Action 11 on its own does nothing.
            case 12:
                settings.closeSettings();
            case 11:
                break;
            case 13:
                settings.closeSettings();
                break;
            case 14:
                // Playback stops first, then the launcher views are cleared, and the launcher
                // returns home.
                DataStore.getInstance().repository.stopPlayback();
                LauncherActions.clearLauncherViews();
                Launcher.instance.resetToHome();
                break;
            case 15:
                settings.closeSettings();
                break;
            case 16:
                settings.closeSettings();
                break;

            default:
                // Full reset: stop playback, restore default preferences and clear the app tables
                Launcher launcher = Launcher.instance;
                // The player may be null or idle, so a stop is requested only while it is playing.
                MediaPlayer player = DataStore.getInstance().repository.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    DataStore.getInstance().repository.stopPlayback();
                }
                // Flags the list for reloading, applies theme index 5 to the launcher preferences,
                // and stores dark mode as on.
                launcher.preferences.putBoolean(R.string.pref_key__reload_list, true);
                LauncherActions.applyTheme(5, launcher.preferences);
                launcher.preferences.putBoolean(R.string.pref_key__dark_mode, true);
                // The security answer is cleared and the password set to a fixed value. Both
                // lock-done flags go back to false.
                launcher.preferences.putString(R.string.pref_key__saved_security_answer, null);
                launcher.preferences.putString(R.string.pref_key__saved_password, "aaaaa");
                launcher.preferences.putBoolean(R.string.pref_key__is_app_lock_done, false);
                launcher.preferences.putBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
                // The music selection starts again at the first song.
                launcher.preferences.setSongIndex(0);
                // Empties the recent, hidden and locked app tables. An SQLException thrown by
                // execSQL is not caught here.
                Launcher.dataStore.database.execSQL("delete from TAB_RECENT_APPS");
                Launcher.dataStore.database.execSQL("delete from TAB_HIDDEN_APPS");
                Launcher.dataStore.database.execSQL("delete from TAB_LOCKED_APPS");
                // Returning home comes last, after the preferences and tables are reset.
                launcher.resetToHome();
                Log.d("Tiles", "Reset app loading called");
                break;
        }
    }
}
