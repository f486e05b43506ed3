/*
 * Lifecycle hooks for analytics: start() clears the imported SDK's user unique ID and writes a log
 * entry; stop() reports a registration and, only when FeatureFlags.enabled is set, also notifies
 * the second SDK.
 */
package app.widget.core;

import com.bytedance.applog.AppLog;
import com.kwai.monitor.log.TurboAgent;

public final class AnalyticsCallback implements Lifecycle {


    @Override
    public void start() {
        AppLog.setUserUniqueID(null);
        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void stop() {
        ConversionReporter.reportRegister();
        if (FeatureFlags.enabled) {
            TurboAgent.onRegister();
        }
    }
}
