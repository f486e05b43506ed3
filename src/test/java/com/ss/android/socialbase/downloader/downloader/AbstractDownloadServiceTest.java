/*
 * Calls cancelNotification(42) on the download service handler and reads Robolectric's record of
 * started services. It checks that the next started service is DownloadNotificationService. Only
 * the target component is checked, not what the intent carries.
 */
package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The download service handler hands a notification's cancel to the notification service. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AbstractDownloadServiceTest {

    @Test
    public void cancelNotificationAsksTheNotificationServiceToCancel() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler gets its context from this static holder, so the holder must be set before
        // the call.
        AppContextHolder.appContext = app;

        // The class is abstract, so an empty anonymous subclass stands in for a concrete service.
        new AbstractDownloadService() { }.cancelNotification(42);

        // getNextStartedService takes the oldest recorded startService intent and returns null if
        // there is none, which is why the null check comes first.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadNotificationService.class.getName(), started.getComponent().getClassName());
    }
}
