/*
 * Starts the launcher from a HOME intent and expects setup to throw at its setup check, then
 * checks the state that exception leaves: the shared data store still unset, the activity already
 * published as the launcher instance, and its preferences still null.
 */
package com.torribex.wintileslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Intent;

import app.launcher.DataStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void homeStartStopsAtTheSetupCheck() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home);
        try {
            controller.setup();
            // Reached only when setup() returns normally, which counts as a failure here.
            fail("the launcher got past its setup check");
        } catch (RuntimeException e) {
            assertEquals("Setup has not been initialised!", e.getMessage());
        }
        // These run after the catch, so they describe the half-built state left by the throw and
        // not a completed start.
        assertNull(DataStore.instance);
        assertSame(controller.get(), Launcher.instance);
        assertNull(controller.get().preferences);
    }
}
