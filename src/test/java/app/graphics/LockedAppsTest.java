/*
 * Drives the launcher UI through Robolectric to set up and use an app lock. Each test first runs
 * lockCamera, which creates a PIN, a security answer and a locked-app list through Settings, then
 * taps the Camera home tile. The helpers act on launcher.activeDialog and fragmentHolder, so every
 * step works on whatever page the previous tap opened. Launched apps are read back from the shadow
 * activity's queue of started intents.
 */
package app.graphics;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.back;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.findView;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.pressHome;
import static com.torribex.wintileslauncher.LauncherHost.settle;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.AppTile;
import com.torribex.wintileslauncher.Launcher;
import com.torribex.wintileslauncher.R;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LockedAppsTest {
    /**
     * Component in package/class form, as stored in the locked-app set and used to find Camera's
     * home tile.
     */
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";

    private Launcher launcher;

    /**
     * Installs both apps before start so the launcher lists them, then gets past the terms screen
     * before any test step.
     */
    @Before
    public void startWithApps() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        launcher = start();
        acceptTerms(launcher);
    }

    private View page() {
        return launcher.fragmentHolder;
    }

    /** Types a PIN on the keypad of the page on top. */
    private void type(String pin) {
        // Casts the dialog on top to PasswordScreen and taps, inside its keypad, the view showing
        // each digit's text, so "1234" makes four taps.
        View keypad = ((PasswordScreen) launcher.activeDialog).keypad;
        for (char digit : pin.toCharArray()) {
            tap(findText(keypad, String.valueOf(digit)));
        }
    }

    private String savedPassword() {
        // Reads null while no password has been saved, which lockCamera relies on right after the
        // mismatch.
        return launcher.preferences.getStringPref(R.string.pref_key__saved_password, null);
    }

    /** Writes the answer to the lucky number question and taps Next. */
    private void answer(String text) {
        // Fills the first EditText found on the page; lockCamera passes an empty string to get the
        // "Please provide an answer" toast.
        findView(page(), EditText.class).setText(text);
        tap(findText(page(), "Next"));
    }

    /**
     * Settings > Locked app: the password 1234 typed twice after a mismatch, the answer 7 after an
     * empty one, then Camera ticked in the list and the list left with Back.
     */
    private void lockCamera() {
        openSettings(launcher);
        // The tap goes to the label's parent, the row that holds the "Locked app" text.
        tap((View) findText(page(), "Locked app").getParent());
        type("1234");
        assertNotNull(findText(page(), "Enter the password again"));
        // 1235 differs from the first entry, so a mismatch toast appears and nothing is saved; the
        // next two entries then complete the setup and store 1234.
        type("1235");
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        assertNull(savedPassword());
        type("1234");
        type("1234");
        assertEquals("1234", savedPassword());

        answer("");
        assertEquals("Please provide an answer", ShadowToast.getTextOfLatestToast());
        answer("7");
        // Lets the list page finish appearing before its row holders are read.
        settle();
        LockScreen list = (LockScreen) launcher.activeDialog;
        // The list page keeps its apps in secondary and its RecyclerView in content, so index i is
        // also the adapter position of that app's row.
        List<AppTile> apps = (List<AppTile>) list.secondary;
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).title.equals("Camera")) {
                LockedAppsAdapter.RowHolder row = (LockedAppsAdapter.RowHolder)
                        ((RecyclerView) list.content).findViewHolderForAdapterPosition(i);
                // Taps the checkbox centre in the row's own coordinates, since getX and getY are
                // relative to the row view.
                tapAt(row.itemView, row.checkBox.getX() + row.checkBox.getWidth() / 2f, row.checkBox.getY() + row.checkBox.getHeight() / 2f);
            }
        }
        back(launcher);
        // After Back, the saved locked set holds only Camera's component.
        assertEquals(Collections.singleton(CAMERA), Launcher.dataStore.loadLockedApps());
        pressHome();
    }

    private String startedPackage() {
        // getNextStartedActivity takes the next queued intent off the queue, so each call reports
        // only launches since the last read, and null when there were none.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        return started == null ? null : started.getComponent().getPackageName();
    }

    @Test
    public void aLockedAppStartsOnlyWithTheRightPassword() {
        lockCamera();

        tap(homeTile(launcher, CAMERA));
        assertNotNull(findText(page(), "Enter password"));
        // A wrong PIN shows a toast and starts nothing; the right one starts Camera, while
        // unlocked Mail starts at once.
        type("9999");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(startedPackage());
        type("1234");
        assertEquals("com.example.camera", startedPackage());

        tap(homeTile(launcher, "com.example.mail/com.example.mail.Main"));
        assertEquals("com.example.mail", startedPackage());
    }

    @Test
    public void theSecurityAnswerSetsANewPassword() {
        lockCamera();

        tap(homeTile(launcher, CAMERA));
        // The reset page rejects a wrong answer (3) with a toast; the right one (7) leads to a new
        // PIN that replaces the saved one.
        tap(findText(page(), "Forgot password?"));
        answer("3");
        assertEquals("The answer does not match", ShadowToast.getTextOfLatestToast());
        answer("7");
        type("5678");
        assertEquals("5678", savedPassword());
        tap(findText(page(), "Continue"));

        tap(homeTile(launcher, CAMERA));
        type("5678");
        assertEquals("com.example.camera", startedPackage());
    }

    @Test
    public void theResetPageShowsTheAnswerPrompt() {
        lockCamera();

        tap(homeTile(launcher, CAMERA));
        tap(findText(page(), "Forgot password?"));
        TextView prompt = findText(page(), "Answer");
        // findText gives null when no view shows the text, hence the message.
        assertNotNull("no Answer label on the reset page", prompt);
        assertTrue(prompt.isShown());
    }
}
