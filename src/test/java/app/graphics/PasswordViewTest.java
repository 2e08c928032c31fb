package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.widget.TextView;

import app.launcher.LauncherPrefs;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordViewTest {
    private Launcher launcher;
    private PasswordView page;

    /**
     * The page's own setup reads the unpublished data store, so the keypad logic gets the launcher,
     * the launcher's preferences and a prompt view directly.
     */
    @Before
    public void startLauncher() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class);
        try {
            controller.setup();
            fail("the setup check let the package through");
        } catch (RuntimeException expected) {
        }
        launcher = controller.get();
        page = new PasswordView();
        page.launcher = launcher;
        page.prefs = LauncherPrefs.INSTANCE;
        page.prefs.prefs.edit().clear().commit();
        page.titleView = new TextView(launcher);
    }

    /** Keypad codes: 6 to 13 are the digits 1 to 8. */
    private void type(int... digits) {
        for (int digit : digits) {
            page.onKey(digit + 5);
        }
    }

    private String savedPassword() {
        return page.prefs.getStringPref(R.string.pref_key__saved_password, null);
    }

    @Test
    public void mismatchedConfirmationStartsOverWithoutSaving() {
        type(1, 2, 3, 4);
        assertEquals(launcher.getString(R.string.confirmPassword), page.titleView.getText().toString());
        type(1, 2, 3, 5);
        assertEquals(launcher.getString(R.string.passwordsDoNotMatch), ShadowToast.getTextOfLatestToast());
        assertEquals(launcher.getString(R.string.enterNewPasstoset), page.titleView.getText().toString());
        assertEquals("", page.enteredPassword);
        assertNull(savedPassword());
    }

    @Test
    public void matchingConfirmationSavesThePinBeforeTheSecurityAnswerPage() {
        type(4, 3, 2, 1);
        try {
            type(4, 3, 2, 1);
            fail("the security answer page got past the setup check");
        } catch (RuntimeException expected) {
            // The next page is built from the unpublished data store.
            assertEquals("Setup has not been initialised!", expected.getMessage());
        }
        assertEquals("4321", savedPassword());
    }
}
