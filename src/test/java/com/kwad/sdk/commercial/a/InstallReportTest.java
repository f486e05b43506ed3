/*
 * Checks the log entry written for an install error of an AdTemplate whose adStyle is 2: one
 * CommercialLogger entry carrying biz AD_REWARD and ratio 1.
 */
package com.kwad.sdk.commercial.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallReportTest {

    @Test
    public void anInstallErrorOfARewardAdIsAlwaysLoggedUnderTheRewardBusiness() {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adStyle = 2;
        // Cleared after building the template and before the call, so only entries from that call
        // are counted.
        ShadowLog.clear();

        InstallReporter.h(adTemplate, 7, "install failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CommercialLogger");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"biz\":\"AD_REWARD\""));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"ratio\":1"));
    }
}
