/*
 * Exercises the hidden-apps page under Settings on a device whose lock screen is reported as
 * secure, so locking the page goes through the system's confirm-credential screen. Tests open the
 * page, tick apps in its "+" list, lock it from the page's menu, and answer each credential
 * request by feeding a result back to the launcher activity. Hidden state is checked both in the
 * data store and in the drawer's titles.
 */
package app.groups;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.back;
import static com.torribex.wintileslauncher.LauncherHost.drawerTitles;
import static com.torribex.wintileslauncher.LauncherHost.findText;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.longPress;
import static com.torribex.wintileslauncher.LauncherHost.openSettings;
import static com.torribex.wintileslauncher.LauncherHost.pressHome;
import static com.torribex.wintileslauncher.LauncherHost.settle;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.tiles.AppRowHolder;
import com.torribex.wintileslauncher.Launcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class HiddenAppsTest {
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";
    /**
     * The action that each credential request must carry; answerCredential asserts it before
     * replying.
     */
    private static final String CONFIRM_CREDENTIAL = "android.app.action.CONFIRM_DEVICE_CREDENTIAL";

    private Launcher launcher;

    @Before
    public void startWithASecureLockScreen() {
        // Both flags are set before start() so the launcher already sees a secure device and
        // keyguard.
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        install("com.example.notes", "Notes");
        launcher = start();
        acceptTerms(launcher);
    }

    /** Settings > Hidden apps. */
    private AppGroup openHiddenApps() {
        openSettings(launcher);
        tap((View) findText(launcher.fragmentHolder, "Hidden apps").getParent());
        settle();
        // Read after settle so the page opened by the tap is the one on top.
        return (AppGroup) launcher.activeDialog;
    }

    /** Answers the device credential screen the page started. */
    private void answerCredential(int result) {
        // Takes the next request started for a result and replies with its own intent, as if the
        // credential screen had closed with this result code.
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(CONFIRM_CREDENTIAL, asked.intent.getAction());
        shadowOf(launcher).receiveResult(asked.intent, result, null);
        settle();
    }

    /** Ticks the box of this app in the "+" list. */
    private static void tick(AppGroup page, String title) {
        // Index i is both the position in page.apps and the adapter position of that app's row.
        for (int i = 0; i < page.apps.size(); i++) {
            if (page.apps.get(i).title.equals(title)) {
                AppRowHolder row = (AppRowHolder) page.allAppsList.findViewHolderForAdapterPosition(i);
                tapAt(row.itemView, row.checkBox.getX() + row.checkBox.getWidth() / 2f, row.checkBox.getY() + row.checkBox.getHeight() / 2f);
            }
        }
    }

    /** Locks the hidden apps from the page's menu, the device credential answered OK. */
    private void lock(AppGroup page) {
        // Takes the fourth child of the add button's parent, the menu entry that locks the page;
        // the index depends on that layout's child order.
        tap(((ViewGroup) page.addButton.getParent()).getChildAt(3));
        answerCredential(Activity.RESULT_OK);
        assertEquals("Password enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppHiddenBehindTheDeviceCredentialLeavesTheDrawerUntilUnhidden() {
        AppGroup page = openHiddenApps();
        // With nothing hidden yet, the page shows its empty text.
        assertEquals(View.VISIBLE, page.emptyText.getVisibility());
        tap(page.addButton);
        tick(page, "Camera");
        back(launcher);
        settle();
        assertEquals(Collections.singleton(CAMERA), Launcher.dataStore.loadHiddenApps());
        // Camera leaves the drawer while the remaining titles stay sorted.
        assertEquals(Arrays.asList("Mail", "Notes", "Tiles Launcher"), drawerTitles(launcher));
        lock(page);

        pressHome();
        page = openHiddenApps();
        // Reopening a locked page asks for the credential again, and the hidden rows show only
        // after OK.
        answerCredential(Activity.RESULT_OK);
        assertEquals(1, page.hiddenAppsList.getChildCount());
        // The long press opens the overlay that holds the "Unhide app" entry.
        longPress(page.hiddenAppsList.getChildAt(0));
        tap((View) findText(page.overlay, "Unhide app").getParent());
        settle();
        // The database reads an empty list as null.
        assertNull(Launcher.dataStore.loadHiddenApps());
        assertEquals(Arrays.asList("Camera", "Mail", "Notes", "Tiles Launcher"), drawerTitles(launcher));
    }

    @Test
    public void aCanceledCredentialKeepsTheHiddenAppsShut() {
        lock(openHiddenApps());
        pressHome();

        AppGroup page = openHiddenApps();
        answerCredential(Activity.RESULT_CANCELED);
        // A canceled answer leaves only the settings entry on the back stack, and the page's empty
        // text is neither found nor shown.
        assertEquals(Arrays.asList("SETTING"), new ArrayList<>(Launcher.backStack));
        assertNull(findText(launcher.fragmentHolder, "No hidden apps"));
        assertFalse(page.emptyText.isShown());
    }
}
