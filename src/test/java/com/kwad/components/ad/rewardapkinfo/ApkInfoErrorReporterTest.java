/*
 * Checks that ApkInfoErrorReporter logs a network error under the CommercialLogger tag only when
 * the failing request is an AdRequest, and that this log line carries 21001. ShadowLog captures
 * the output so the test reads entries by tag.
 */
package com.kwad.components.ad.rewardapkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.request.AdRequest;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApkInfoErrorReporterTest {

    @Test
    public void anAdRequestsNetworkErrorIsLoggedAsItsLoadErrorGroupAndOtherRequestsAreNot() {
        SceneImpl scene = new SceneImpl();
        scene.posId = 7L;
        // The reporter is a shared singleton, so both calls below go to the same instance.
        ApkInfoErrorReporter reporter = ApkInfoErrorReporter.getInstance();

        // An empty anonymous NetworkRequest is a request of another kind and must leave the log
        // empty.
        reporter.onRequestError(new NetworkRequest() {
        }, ErrorCode.NETWORK_ERROR.errorCode);
        assertTrue(ShadowLog.getLogsForTag("CommercialLogger").isEmpty());

        reporter.onRequestError(new AdRequest(scene), ErrorCode.NETWORK_ERROR.errorCode);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CommercialLogger");
        assertEquals(1, logs.size());
        // The log message doubles as the failure text, so a miss shows the full line.
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("21001"));
    }
}
