/*
 * Drives l1 with an AppLogSettings holding an app id and a G value, and reads what reached
 * android.util.Log through ShadowLog. Building the processor is expected to log one DEBUG line
 * naming both values. A level-4 LogInfo is expected to come out as an ERROR line with the record's
 * message and its very Throwable.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bytedance.applog.log.LogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** AppLog's console log processor: one line per record, at the Android log level of the record. */
@RunWith(RobolectricTestRunner.class)
public class l1Test {

    @Test
    public void logsRecordsAtTheirLevel() {
        AppLogSettings config = new AppLogSettings();
        config.appId = "10001";
        config.G = "main";
        l1 processor = new l1(config);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // ShadowLog keeps every line logged so far, so the newest entry is the one the constructor
        // just wrote.
        ShadowLog.LogItem created = logs.get(logs.size() - 1);
        assertEquals(Log.DEBUG, created.type);
        assertTrue(created.msg.contains("10001") && created.msg.contains("main"));

        Throwable failure = new IllegalStateException("boom");
        // The assertions below expect level 4 to map to Log.ERROR.
        processor.onLog(LogInfo.builder().level(4).message("failed").throwable(failure).build());
        logs = ShadowLog.getLogs();
        ShadowLog.LogItem error = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, error.type);
        assertEquals("failed", error.msg);
        // assertSame: the throwable is handed on as it is, not wrapped or rebuilt.
        assertSame(failure, error.throwable);
    }
}
