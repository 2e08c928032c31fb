/*
 * Refreshes one of many widget view classes from a single Runnable: the type code fixed at
 * construction picks which concrete class the stored WidgetView is cast to and which update
 * methods run. Every branch first checks that view's own liveness flag, so a task that fires after
 * the view has stopped changes nothing. A branch that passes recomputes the displayed values and
 * then calls invalidate, so the next draw uses them. Types 16 to 19 also re-post the view's own
 * tick task on its handler at the next whole second of uptime, which keeps those clocks stepping
 * once per second. Types 22 to 24 read memory, battery, Wi-Fi, Bluetooth, airplane mode and mobile
 * data state directly.
 */
package app.tiles2;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import app.launcher.LauncherActions;
import app.view.WidgetView;

public final class WidgetRefreshTask implements Runnable {
    /**
     * Must match the concrete class of view: each case casts without checking, so a mismatch
     * throws ClassCastException when run executes. Codes other than 0 to 28 fall through to the
     * default WeatherDetailTile branch.
     */
    public final int type;
    public final WidgetView view;

    public WidgetRefreshTask(WidgetView widgetView, int type) {
        this.type = type;
        this.view = widgetView;
    }

    @Override
    public final void run() {
        int type = this.type;
        WidgetView view = this.view;
        boolean isOn;

        // The liveness flag differs by class. Most branches use attached, some use isAttached,
        // running or animating, and the DigitalClockView2 and DigitalClock2 branches instead
        // require detached to be false.
        switch (type) {
            case 0:
                CalendarTile2 calendarTile2 = (CalendarTile2) view;
                if (calendarTile2.attached) {
                    calendarTile2.updateDateText();
                    calendarTile2.invalidate();
                }
                break;
            case 1:
                CalendarView calendarView = (CalendarView) view;
                if (calendarView.attached) {
                    calendarView.refreshDate();
                    calendarView.invalidate();
                }
                break;
            case 2:
                BatteryCalendarWidget batteryCalendarWidget = (BatteryCalendarWidget) view;
                if (batteryCalendarWidget.isAttached) {
                    batteryCalendarWidget.updateBattery();
                    batteryCalendarWidget.updateDate();
                    batteryCalendarWidget.invalidate();
                }
                break;
            case 3:
                DigitalClockWidget2 digitalClockWidget2 = (DigitalClockWidget2) view;
                if (digitalClockWidget2.attached) {
                    // The day-of-month and short weekday strings are formatted from the current
                    // time and set directly on the view before updateTime runs.
                    digitalClockWidget2.dayOfMonth = LauncherActions.formatNow("dd");
                    digitalClockWidget2.dayOfWeek = LauncherActions.formatNow("EEE");
                    digitalClockWidget2.updateTime();
                    digitalClockWidget2.invalidate();
                }
                break;
            case 4:
                CalendarTile3 calendarTile3 = (CalendarTile3) view;
                if (calendarTile3.attached) {
                    calendarTile3.updateDateInfo();
                    calendarTile3.invalidate();
                }
                break;
            case 5:
                CalendarTile4 calendarTile4 = (CalendarTile4) view;
                if (calendarTile4.attached) {
                    calendarTile4.refreshDate();
                    calendarTile4.invalidate();
                }
                break;
            case 6:
                CalendarTile5 calendarTile5 = (CalendarTile5) view;
                if (calendarTile5.attached) {
                    calendarTile5.updateDateText();
                    calendarTile5.invalidate();
                }
                break;
            // Types 6 and 7 both target CalendarTile5; type 6 refreshes its date text and type 7
            // its month text.
            case 7:
                CalendarTile5 calendarTile52 = (CalendarTile5) view;
                if (calendarTile52.attached) {
                    calendarTile52.updateMonthText();
                    calendarTile52.invalidate();
                }
                break;
            case 8:
                CalendarTile calendarTile = (CalendarTile) view;
                if (calendarTile.attached) {
                    calendarTile.updateDate();
                    calendarTile.invalidate();
                }
                break;
            case 9:
                DigitalClockWidget3 digitalClockWidget3 = (DigitalClockWidget3) view;
                if (digitalClockWidget3.attached) {
                    digitalClockWidget3.updateTime();
                    digitalClockWidget3.updateDate();
                    digitalClockWidget3.invalidate();
                }
                break;
            case 10:
                DigitalClockTile digitalClockTile = (DigitalClockTile) view;
                if (digitalClockTile.attached) {
                    digitalClockTile.updateTime();
                    // dayName receives the full weekday name (pattern EEEE), set after the time is
                    // updated.
                    digitalClockTile.dayName = LauncherActions.formatNow("EEEE");
                    digitalClockTile.invalidate();
                }
                break;
            case 11:
                WeatherClockTile weatherClockTile = (WeatherClockTile) view;
                if (weatherClockTile.attached) {
                    weatherClockTile.updateTime();
                    weatherClockTile.updateDate();
                    weatherClockTile.updateWeather();
                    weatherClockTile.invalidate();
                }
                break;
            // Types 12 and 13 perform the same refresh on DigitalClockView.
            case 12:
                DigitalClockView digitalClockView = (DigitalClockView) view;
                if (digitalClockView.attached) {
                    digitalClockView.updateTime();
                    digitalClockView.invalidate();
                }
                break;
            case 13:
                DigitalClockView digitalClockView2 = (DigitalClockView) view;
                if (digitalClockView2.attached) {
                    digitalClockView2.updateTime();
                    digitalClockView2.invalidate();
                }
                break;
            case 16: {
                DigitalClockView2 digitalClockView22 = (DigitalClockView2) view;
                // When detached is true, nothing is updated and no further tick is posted, so the
                // self-rescheduling chain ends with this run.
                if (!digitalClockView22.detached) {
                    digitalClockView22.updateTime();
                    digitalClockView22.invalidate();
                    // Schedule the next tick at the start of the next full second
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Worked example: uptime 12345 gives 12345 + (1000 - 345) = 13000; at exactly
                    // 13000 the remainder is 0, so the next tick is at 14000, which is always
                    // strictly later than now.
                    long longUptimeMin = uptimeMillis + (1000 - (uptimeMillis % 1000));
                    digitalClockView22.handler.postAtTime(digitalClockView22.refreshTask, longUptimeMin);
                }
                break;
            }
            case 14:
                DigitalClockTile2 digitalClockTile2 = (DigitalClockTile2) view;
                // DigitalClockTile2 is gated on running rather than attached.
                if (digitalClockTile2.running) {
                    digitalClockTile2.updateTime();
                    digitalClockTile2.updateDate();
                    digitalClockTile2.invalidate();
                }
                break;
            case 15:
                DigitalClockWidget digitalClockWidget = (DigitalClockWidget) view;
                if (digitalClockWidget.attached) {
                    digitalClockWidget.updateTime();
                    digitalClockWidget.updateDate();
                    // Besides time and date, this branch also refreshes the battery, CPU and RAM
                    // readings on every run.
                    digitalClockWidget.updateBattery();
                    digitalClockWidget.updateCpu();
                    digitalClockWidget.updateRam();
                    digitalClockWidget.invalidate();
                }
                break;
            // Same once-per-second rescheduling as type 16, for another DigitalClockView2
            // instance.
            case 17: {
                DigitalClockView2 digitalClockView23 = (DigitalClockView2) view;
                if (!digitalClockView23.detached) {
                    digitalClockView23.updateTime();
                    digitalClockView23.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long longUptimeMin = uptimeMillis + (1000 - (uptimeMillis % 1000));
                    digitalClockView23.handler.postAtTime(digitalClockView23.refreshTask, longUptimeMin);
                }
                break;
            }
            case 18: {
                DigitalClockView2 digitalClockView24 = (DigitalClockView2) view;
                if (!digitalClockView24.detached) {
                    digitalClockView24.updateTime();
                    digitalClockView24.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long longUptimeMin = uptimeMillis + (1000 - (uptimeMillis % 1000));
                    digitalClockView24.handler.postAtTime(digitalClockView24.refreshTask, longUptimeMin);
                }
                break;
            }
            case 19: {
                DigitalClock2 digitalClock2 = (DigitalClock2) view;
                // DigitalClock2 follows the same pattern but re-posts its tickRunnable field
                // instead of a refreshTask.
                if (!digitalClock2.detached) {
                    digitalClock2.updateTime();
                    digitalClock2.invalidate();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long longUptimeMin = uptimeMillis + (1000 - (uptimeMillis % 1000));
                    digitalClock2.handler.postAtTime(digitalClock2.tickRunnable, longUptimeMin);
                }
                break;
            }
            case 20:
                DateTimeTile dateTimeTile = (DateTimeTile) view;
                // DateTimeTile, like DigitalClockTile2, is gated on running.
                if (dateTimeTile.running) {
                    dateTimeTile.updateTime();
                    dateTimeTile.updateDate();
                    dateTimeTile.invalidate();
                }
                break;
            case 21:
                MemoryTile memoryTile = (MemoryTile) view;
                if (memoryTile.attached) {
                    memoryTile.updateUsage();
                    memoryTile.invalidate();
                }
                break;
            case 22: {
                BatteryTile4 batteryTile4 = (BatteryTile4) view;
                if (batteryTile4.attached) {
                    batteryTile4.updateMemory();
                    Context context = batteryTile4.appContext;
                    // The int cast truncates the battery level toward zero, so 57.9 becomes 57.
                    batteryTile4.batteryPercent = (int) LauncherActions.getBatteryLevel(context);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
                    float total = (float) memoryInfo.totalMem;
                    ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
                    ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo2);
                    // Used memory in percent, rounded to two decimals
                    double usedPercent = 100.0 - (float) (Math.round(100.0f / total * memoryInfo2.availMem * 100.0) / 100.0);
                    // Rounded again to two decimals after the subtraction, because the float cast
                    // above can leave extra digits in the double result.
                    batteryTile4.ramPercent = (float) (Math.round(usedPercent * 100.0) / 100.0);
                    batteryTile4.invalidate();
                }
                break;
            }
            case 23: {
                NetworkTile networkTile = (NetworkTile) view;
                if (networkTile.attached) {
                    Context context = networkTile.context;
                    boolean wifiEnabled = LauncherActions.isWifiEnabled(context);
                    networkTile.tintIcon(networkTile.wifiIcon, wifiEnabled);
                    // Bluetooth counts as off when the device has no adapter, so getDefaultAdapter
                    // returns null, or when querying it throws any exception.
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        isOn = adapter != null && adapter.isEnabled();
                    } catch (Exception e) {
                        isOn = false;
                    }
                    networkTile.tintIcon(networkTile.bluetoothIcon, isOn);
                    // Airplane mode is read from the system setting and defaults to 0 (off) when
                    // it is absent; any nonzero value shows the icon as on.
                    int airplaneMode = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
                    networkTile.tintIcon(networkTile.airplaneIcon, airplaneMode != 0);
                    // Each tintIcon call gets an icon and its on/off state; the view is
                    // invalidated once, after all four icons are updated.
                    networkTile.tintIcon(networkTile.dataIcon, LauncherActions.isMobileDataEnabled(context));
                    networkTile.invalidate();
                }
                break;
            }
            case 24: {
                // Same connectivity refresh as type 23, using ConnectivityToggleView's own context
                // and icon fields.
                ConnectivityToggleView connectivityToggleView = (ConnectivityToggleView) view;
                if (connectivityToggleView.attached) {
                    Context context = connectivityToggleView.context3;
                    boolean wifiEnabled = LauncherActions.isWifiEnabled(context);
                    connectivityToggleView.tintIcon(connectivityToggleView.wifiIcon, wifiEnabled);
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        isOn = adapter != null && adapter.isEnabled();
                    } catch (Exception e) {
                        isOn = false;
                    }
                    connectivityToggleView.tintIcon(connectivityToggleView.bluetoothdDrawable, isOn);
                    int airplaneMode = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
                    connectivityToggleView.tintIcon(connectivityToggleView.airplaneIcon, airplaneMode != 0);
                    connectivityToggleView.tintIcon(connectivityToggleView.dataIcon, LauncherActions.isMobileDataEnabled(context));
                    connectivityToggleView.invalidate();
                }
                break;
            }
            case 25:
                // Types 25 to 28 and the default branch reload weather data for different tile
                // classes; WeatherTile2 is gated on running and WeatherTile3 on animating.
                WeatherTile weatherTile = (WeatherTile) view;
                if (weatherTile.isAttached) {
                    weatherTile.loadWeather();
                    weatherTile.invalidate();
                }
                break;
            case 26:
                WeatherWidget weatherWidget = (WeatherWidget) view;
                if (weatherWidget.attached) {
                    weatherWidget.loadWeatherData();
                    weatherWidget.invalidate();
                }
                break;
            case 27:
                WeatherTile2 weatherTile2 = (WeatherTile2) view;
                if (weatherTile2.running) {
                    weatherTile2.loadWeather();
                    weatherTile2.invalidate();
                }
                break;
            case 28:
                WeatherTile3 weatherTile3 = (WeatherTile3) view;
                if (weatherTile3.animating) {
                    weatherTile3.loadWeatherData();
                    weatherTile3.invalidate();
                }
                break;
            default:
                // Any type code not matched above lands here, so an unexpected code paired with a
                // view that is not a WeatherDetailTile fails on this cast.
                WeatherDetailTile weatherDetailTile = (WeatherDetailTile) view;
                if (weatherDetailTile.attached) {
                    weatherDetailTile.loadWeatherData();
                    weatherDetailTile.invalidate();
                }
                break;
        }
    }
}
