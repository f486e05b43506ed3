/*
 * Checks DownloadMonitorHelper.monitorTaskStatus, which hands a task's status to two hooks set on
 * the task: its DownloadDepend and its StatusMonitorDepend. The depend records the status it gets
 * and the monitor depend records the JSON it is sent, in fields that start at 0 and null. JUnit
 * makes a new instance for each test, so each test starts from those values. Status -3 reaches
 * both hooks with no extra list, while 4 reaches them only when getMonitorStatus lists it.
 */
package com.ss.android.socialbase.downloader.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.StatusMonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A download's status reaches the host's hooks when the status is one the monitor reports. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadMonitorHelperTest {

    private final int[] dependStatus = {0};
    private final JSONObject[] sent = new JSONObject[1];

    /**
     * extraStatuses is what getMonitorStatus returns; null gives the sink no statuses beyond the
     * ones reported without asking.
     */
    private DownloadTask newTask(final int[] extraStatuses) {
        DownloadInfo info = new DownloadInfo();
        info.id = 21;
        info.name = "app.apk";
        DownloadTask task = new DownloadTask(info);
        task.depend = new DownloadDepend() {
            @Override
            public void onMonitorStatus(DownloadInfo info, BaseException e, int status) {
                dependStatus[0] = status;
            }
        };
        task.monitorDepend = new StatusMonitorDepend() {
            @Override
            public int[] getMonitorStatus() {
                return extraStatuses;
            }

            @Override
            public String getScene() {
                return "test";
            }

            @Override
            public void sendMonitor(JSONObject json) {
                sent[0] = json;
            }
        };
        return task;
    }

    @Test
    public void finishedDownloadIsReportedToBothHooks() {
        DownloadMonitorHelper.monitorTaskStatus(newTask(null), null, -3);

        assertEquals(-3, dependStatus[0]);
        assertNotNull(sent[0]);
    }

    @Test
    public void runningStatusIsReportedOnlyWhenTheSinkAsksForIt() {
        // Status 4 with no extra list reaches neither hook, so the depend is gated by the same
        // list as the monitor sink; the call below then shows 4 passing once it is listed.
        DownloadMonitorHelper.monitorTaskStatus(newTask(null), null, 4);
        assertEquals(0, dependStatus[0]);
        assertNull(sent[0]);

        DownloadMonitorHelper.monitorTaskStatus(newTask(new int[]{4}), null, 4);
        assertEquals(4, dependStatus[0]);
        assertNotNull(sent[0]);
    }
}
