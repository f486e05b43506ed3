/*
 * Checks that a NotificationTask's progress update starts DownloadNotificationService, and that a
 * second update straight after it starts nothing, since progress goes out at most once a second.
 * Robolectric's ShadowApplication records started services, and getNextStartedService removes the
 * one it returns, so the null check sees only starts made after the first.
 */
package com.ss.android.socialbase.downloader.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.exception.BaseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** A download's notification is handed to the notification service; progress at most once a second. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationDispatcherTest {

    @Test
    public void progressNotificationGoesToTheServiceOncePerSecond() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        ShadowApplication shadowApp = shadowOf(app);
        NotificationTask task = new NotificationTask(31, "app") {
            @Override
            public void onError(BaseException exception, boolean inProgress) {
                postNotification(new Notification());
            }
        };

        task.setProgress(10, 100);
        Intent started = shadowApp.getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadNotificationService.class.getName(), started.getComponent().getClassName());

        // Same task, well within a second of the first update, so no new service start is
        // expected.
        task.setProgress(20, 100);
        assertNull(shadowApp.getNextStartedService());
    }
}
