/*
 * Measures how long each activity stays open and reports that time as an analytics event.
 * recordActivityStart stores the current wall-clock time under the activity's class name, and
 * reportActivityDuration later looks that time up, computes the elapsed milliseconds and hands an
 * AnalyticsEvent to the AppAnalytics reporter. The two calls must be paired: a report without an
 * earlier start for the same class only logs and returns. Entries are not removed after reporting,
 * so the map keeps the latest start per class.
 */
package app.widget.core;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ActivityTimer {
    public static long startTimeMillis = 0L;

    // 监控事件，界面名称+开始时间
    public static final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void resetStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    public static void reportActivityDuration(Activity activity) {
        if (activity == null) {
            DeviceInfoCollector.logErrorIfDebugEnabled(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        // The key is the fully qualified class name, so two open instances of the same activity
        // class share one entry.
        String activityName = activity.getClass().getName();
        if (TextUtils.isEmpty(activityName)) {
            String error = StringBuilderUtil.append("", new StringBuilder(), activityName);
            DeviceInfoCollector.logErrorIfDebugEnabled(
                    StringDecoder.decode(""),
                    error);
            return;
        }
        // avoid NPE check
        final Long lw = activityStartTimes.get(activityName);
        // With no recorded start there is nothing to subtract from, so only a debug message is
        // logged.
        if (lw == null) {
            String error = StringBuilderUtil.append("", new StringBuilder(), activityName);
            DeviceInfoCollector.logDebugIfEnabled(
                    StringDecoder.decode(""),
                    error);
            return;
        }

        // Example: a start stored at 10000 and a report at 12500 give 2500, which is dropped
        // below; a report at 14000 gives 4000, which is sent.
        long st = System.currentTimeMillis() - lw;
        // The threshold is 3000 ms. A backwards clock change can make st negative, and such a
        // value is also dropped here.
        if (st < 3000) {
            DeviceInfoCollector.logDebugIfEnabled(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            return;
        }

        AnalyticsEvent eventMessage = new AnalyticsEvent(StringDecoder.decode("" ));
        eventMessage.duration = st;

        // The reported event carries the duration in milliseconds. The map entry stays, so another
        // report without a new start measures from the same old time.
        AppAnalytics.instance.manager.reporter.report(eventMessage);
    }

    public static void recordActivityStart(Activity activity) {
        if (activity == null) {
            DeviceInfoCollector.logErrorIfDebugEnabled(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        String activityName = activity.getClass().getName();
        if (TextUtils.isEmpty(activityName)) {
            String error = StringBuilderUtil.append("", new StringBuilder(), activityName);
            DeviceInfoCollector.logErrorIfDebugEnabled(
                    StringDecoder.decode(""),
                    error);
            return;
        }
        // Replaces any earlier start time stored for this class name.
        activityStartTimes.put(activityName, System.currentTimeMillis());
    }
}
