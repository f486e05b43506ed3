package com.ss.android.downloadlib.jump;

import static org.junit.Assert.assertEquals;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a finished ad download's open url. */
@RunWith(RobolectricTestRunner.class)
public class AppJumpHelperTest {

    @Test
    public void openUrlWithoutPackageNameFallsBackToTheUrl() {
        DownloadContext.setContext(RuntimeEnvironment.getApplication());

        // nothing here can show the url, so the plain fallback answers "not opened" (2) instead of crashing
        assertEquals(2, AppJumpHelper.openDownloadFallback("https://example.com/app", new AdDownloadInfo()).getType());
    }
}
