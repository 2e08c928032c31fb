/*
 * Checks the wall clock on each run and flags which of minute, hour and day changed since the
 * values kept in Launcher's static fields. Once enough runs have passed, it also refreshes the
 * Wi-Fi, airplane, Bluetooth and mobile-data flags. When anything changed it posts a UI-thread
 * task, then schedules the launcher's delayedRunnable for the next whole second of uptime. The
 * chain stops once the launcher is detached.
 */
package app.ime;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.provider.Settings;

import com.torribex.wintileslauncher.Launcher;

import app.launcher.LauncherActions;

import java.util.Calendar;

/**
 * Runs on every full second; tracks minute, hour and day changes, refreshes the
 * connectivity state from the fifth run on and posts a UI update when needed.
 */
public final class ClockTicker implements Runnable {

    public final Launcher launcher;
    public boolean minuteChanged;
    public boolean hourChanged;
    public boolean dayChanged;

    public ClockTicker(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        if (launcher.isDetached) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int minute = calendar.get(Calendar.MINUTE);
        minuteChanged = false;
        dayChanged = false;
        hourChanged = false;
        // The hour is read only when the minute changed, and the day only when the hour changed;
        // otherwise day takes the stored value, so no day change is seen. Going from 23:59 to
        // 00:00 sets all three flags.
        if (minute != Launcher.savedCountA) {
            Launcher.savedCountA = minute;
            minuteChanged = true;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int day;
            if (Launcher.savedCountB != hour) {
                Launcher.savedCountB = hour;
                hourChanged = true;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                day = Launcher.savedCountC;
            }
            if (Launcher.savedCountC != day) {
                Launcher.savedCountC = day;
                dayChanged = true;
            }
        }
        // The counter is never reset here, so once it reaches 5, every later run refreshes the
        // connectivity flags and posts the UI update.
        Launcher.savedCountD++;
        if (Launcher.savedCountD >= 5) {
            Launcher.flagE = LauncherActions.isWifiEnabled(Launcher.instance);
            Launcher.flagF = Settings.System.getInt(Launcher.instance.getContentResolver(), "airplane_mode_on", 0) != 0;
            boolean bluetoothEnabled = false;
            try {
                // A null adapter, meaning no Bluetooth, or any exception from the query leaves the
                // flag false.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    bluetoothEnabled = adapter.isEnabled();
                }
            } catch (Exception e) {
            }
            Launcher.flagG = bluetoothEnabled;
            Launcher.flagH = LauncherActions.isMobileDataEnabled(Launcher.instance);
        }
        if (minuteChanged || hourChanged || dayChanged || Launcher.savedCountD >= 5) {
            Launcher.instance.runOnUiThread(new androidx.activity.MultiTaskRunnable(this, 15));
        }
        long sysTimeMillis = SystemClock.uptimeMillis();
        // Rounds up to the next whole second: uptime 12345 gives 1000 - 345 + 12345 = 13000, while
        // an exact 13000 gives 14000, a full second later.
        long next = 1000L - (sysTimeMillis % 1000L) + sysTimeMillis;
        Launcher.mainHandler.postAtTime(launcher.delayedRunnable, next);
    }
}
