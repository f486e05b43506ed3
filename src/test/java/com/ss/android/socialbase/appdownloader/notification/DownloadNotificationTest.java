/*
 * Calls the private isWifiRetryError through reflection. It checks that error code 1013 on a
 * DownloadInfo that has no mime type set is not taken as a wifi retry.
 */
package com.ss.android.socialbase.appdownloader.notification;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The failure notification of a download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {

    @Test
    public void wifiErrorOfDownloadWithoutMimeTypeIsNoWifiRetry() throws Exception {
        DownloadNotification notification = new DownloadNotification(RuntimeEnvironment.getApplication(), 1, "", "", "", "");
        // The method is private, so it is looked up by its exact parameter types and opened with
        // setAccessible before invoke.
        Method check = DownloadNotification.class.getDeclaredMethod("isWifiRetryError", BaseException.class, DownloadSettings.class, DownloadInfo.class);
        check.setAccessible(true);

        // invoke returns a boxed Boolean, which is compared with false through assertEquals. The
        // settings come from id 1, the same id given to the notification.
        assertEquals(false, check.invoke(notification, new BaseException(1013, "no wifi"), DownloadSettings.forId(1), new DownloadInfo()));
    }
}
