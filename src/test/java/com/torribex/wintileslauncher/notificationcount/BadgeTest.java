/*
 * A Robolectric test of notification count badges: notifications are passed straight to NLService,
 * and the camera tile, its drawer entry and the mail tile are drawn to bitmaps before and after.
 * Native graphics mode makes the drawn pixels real, so a badge shows up as a pixel difference. Two
 * plain camera notifications badge the camera, the mail app's ongoing notification and group
 * summary leave mail unchanged, and removing one camera notification brings both camera views back
 * to their plain look.
 */
package com.torribex.wintileslauncher.notificationcount;

import static com.torribex.wintileslauncher.LauncherHost.acceptTerms;
import static com.torribex.wintileslauncher.LauncherHost.draw;
import static com.torribex.wintileslauncher.LauncherHost.homeTile;
import static com.torribex.wintileslauncher.LauncherHost.idle;
import static com.torribex.wintileslauncher.LauncherHost.install;
import static com.torribex.wintileslauncher.LauncherHost.settle;
import static com.torribex.wintileslauncher.LauncherHost.start;
import static com.torribex.wintileslauncher.LauncherHost.tap;
import static com.torribex.wintileslauncher.LauncherHost.toolbarIcon;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import com.torribex.wintileslauncher.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeTest {
    private static final String CAMERA = "com.example.camera/com.example.camera.Main";

    /**
     * Builds a notification posted by pkg, also used as the op package, with this id, no tag, uid
     * 10001, the current user and a post time of 1000 plus the id.
     */
    private static StatusBarNotification notification(String pkg, int id, int flags) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, notification,
                Process.myUserHandle(), null, 1000 + id);
    }

    @Test
    public void postedNotificationsPutACountOnTheAppsTileAndDrawerEntryUntilRemoved() {
        install("com.example.mail", "Mail");
        install("com.example.camera", "Camera");
        Launcher launcher = start();
        acceptTerms(launcher);
        // The third toolbar icon opens the app drawer, which settle then lets finish.
        tap(toolbarIcon(launcher, 2));
        settle();
        View tile = homeTile(launcher, CAMERA);
        // The drawer's first section, C, holds Camera.
        View drawerEntry = launcher.appDrawer.appGrid.getChildAt(0);
        // Baselines are drawn before any notification is posted.
        Bitmap plainTile = draw(tile);
        Bitmap plainEntry = draw(drawerEntry);
        View mail = homeTile(launcher, "com.example.mail/com.example.mail.Main");
        Bitmap plainMail = draw(mail);

        // The service is created directly and its callbacks are called by hand, with no system
        // binding.
        NLService service = Robolectric.buildService(NLService.class).create().get();
        service.onNotificationPosted(notification("com.example.camera", 1, 0));
        service.onNotificationPosted(notification("com.example.camera", 2, 0));
        // Ongoing notifications and group summaries are not counted.
        service.onNotificationPosted(notification("com.example.mail", 3, Notification.FLAG_ONGOING_EVENT));
        service.onNotificationPosted(notification("com.example.mail", 4, Notification.FLAG_GROUP_SUMMARY));
        // Badge updates are posted work, so the looper is drained before drawing.
        idle();
        assertFalse(draw(tile).sameAs(plainTile));
        assertFalse(draw(drawerEntry).sameAs(plainEntry));
        // Mail's only notifications were excluded, so its tile draws as before.
        assertTrue(draw(mail).sameAs(plainMail));

        // Removing one of the app's notifications clears its count.
        service.onNotificationRemoved(notification("com.example.camera", 1, 0));
        idle();
        assertTrue(draw(tile).sameAs(plainTile));
        assertTrue(draw(drawerEntry).sameAs(plainEntry));
    }
}
