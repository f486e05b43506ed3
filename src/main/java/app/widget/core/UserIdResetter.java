/*
 * Lifecycle hook that clears the AppLog user unique ID and writes a log entry on start, and
 * reports the registration conversion on stop.
 */
package app.widget.core;

import com.bytedance.applog.AppLog;

/**
 * 清除 AppLog 的用户唯一 ID
 */
public final class UserIdResetter implements Lifecycle {

    @Override
    public void start() {
        AppLog.setUserUniqueID(null);
        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void stop() {
        ConversionReporter.reportRegister();
    }
}
