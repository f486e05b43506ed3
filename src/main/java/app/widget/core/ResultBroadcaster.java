/*
 * Sends a TaskInfo as the extra of an app-wide broadcast, rejecting null input and any task whose
 * status is not -3.
 */
package app.widget.core;

import android.content.Intent;

public class ResultBroadcaster {

    public static final String ACTION_RESULT = StringDecoder.decode("");
    public static final String EXTRA_RESULT = StringDecoder.decode("");

    public static void broadcast(TaskInfo taskInfo) {
        // A null task raises IllegalArgumentException and any other status raises
        // IllegalStateException, so callers must check the status first.
        if (taskInfo == null) {
            throw new IllegalArgumentException();
        }
        if (taskInfo.getStatus() != -3) {
            throw new IllegalStateException();
        }
        final Intent intent = new Intent(ResultBroadcaster.ACTION_RESULT);
        intent.putExtra(ResultBroadcaster.EXTRA_RESULT, taskInfo); // 添加结果
        CommonUtils.appContext.sendBroadcast(intent); // 发送广播
    }

}
