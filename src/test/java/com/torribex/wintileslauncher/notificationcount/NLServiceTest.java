package com.torribex.wintileslauncher.notificationcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.launcher.CoroutineUtilsKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NLServiceTest {
    private NLService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(NLService.class).create().get();
    }

    private static StatusBarNotification sbn(String pkg, int id, int flags, long postTime) {
        Notification notification = new Notification();
        notification.flags = flags;
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, notification,
                Process.myUserHandle(), null, postTime);
    }

    @Test
    public void postedNotificationsAreCountedPerPackage() {
        service.onNotificationPosted(sbn("com.example.mail", 1, 0, 1000));
        service.onNotificationPosted(sbn("com.example.mail", 2, 0, 1001));
        service.onNotificationPosted(sbn("com.example.chat", 1, 0, 1002));
        // ongoing notifications and group summaries are not counted
        service.onNotificationPosted(sbn("com.example.chat", 2, Notification.FLAG_ONGOING_EVENT, 1003));
        service.onNotificationPosted(sbn("com.example.chat", 3, Notification.FLAG_GROUP_SUMMARY, 1004));
        assertEquals(Integer.valueOf(2), CoroutineUtilsKt.settingsCache.get("com.example.mail"));
        assertEquals(Integer.valueOf(1), CoroutineUtilsKt.settingsCache.get("com.example.chat"));
    }

    @Test
    public void removingOneNotificationClearsItsPackage() {
        service.onNotificationPosted(sbn("com.example.mail", 1, 0, 1000));
        service.onNotificationPosted(sbn("com.example.mail", 2, 0, 1001));
        service.onNotificationPosted(sbn("com.example.chat", 1, 0, 1002));
        service.onNotificationRemoved(sbn("com.example.mail", 1, 0, 1000));
        assertNull(CoroutineUtilsKt.settingsCache.get("com.example.mail"));
        assertEquals(Integer.valueOf(1), CoroutineUtilsKt.settingsCache.get("com.example.chat"));
    }
}
