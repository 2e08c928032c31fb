/*
 * Checks the analog clock widget on the home grid under Robolectric. A tap on it starts an
 * activity for SHOW_ALARMS only when the package manager resolves that action and the home is not
 * in edit mode. Its ticker callback stays queued on the clock's handler while the launcher runs,
 * and it is gone once the activity is destroyed. Both tests start through LauncherHost.start and
 * pass the terms dialog before they look up the clock.
 */
package com.torribex.wintileslauncher;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import app.tiles2.AnalogClock;
import app.tiles2.BatteryView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ClockTileTest {

    @Test
    public void clockTapOpensAlarmsOnlyWhenAnAppHandlesThemAndNotInEditMode() {
        Launcher launcher = start();
        acceptTerms(launcher);
        AnalogClock clock = findView(launcher.desktopGrid, AnalogClock.class);
        tap(clock);
        // No activity handles the alarms action yet, so the tap starts nothing and
        // getNextStartedActivity returns null.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(launcher.getPackageManager());
        ComponentName alarms = new ComponentName("com.example.clock", "com.example.clock.Alarms");
        // A fake clock activity is added and given a SHOW_ALARMS filter, so the same tap can now
        // resolve to it.
        packages.addActivityIfNotPresent(alarms);
        packages.addIntentFilterForActivity(alarms, new IntentFilter("android.intent.action.SHOW_ALARMS"));
        tap(clock);
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(launcher).getNextStartedActivity().getAction());

        // A widget just added leaves the home in edit mode once the picker pages are closed.
        LauncherHost.addWidget(launcher, BatteryView.class, 0);
        // Two Back presses close the picker pages, which leaves edit mode on; the next tap must
        // start nothing even though the alarms activity is still registered.
        LauncherHost.back(launcher);
        LauncherHost.back(launcher);
        tap(clock);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void clockTicksEverySecondUntilTheLauncherIsGone() {
        Launcher launcher = start();
        acceptTerms(launcher);
        AnalogClock clock = findView(launcher.desktopGrid, AnalogClock.class);
        // Three simulated seconds span several one-second ticks; the ticker still being pending
        // after them shows it keeps being scheduled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(clock.handler.hasCallbacks(clock.ticker));

        // LauncherHost.controller holds the launcher started last. The two seconds idled after
        // destroy exceed one tick, so a ticker still pending would have outlived the activity.
        LauncherHost.controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(clock.handler.hasCallbacks(clock.ticker));
    }
}
