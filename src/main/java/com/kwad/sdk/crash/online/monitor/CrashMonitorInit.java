/*
 * Turns a JSON configuration string into a MonitorConfig and starts BlockMonitor with its rule.
 * init queues the work on TaskExecutor, where the task checks hasInit, parses through parseConfig,
 * logs the config, starts monitoring and only then sets the flag. parseConfig falls back to
 * createDefaultConfig for empty input or any exception thrown while parsing, so the task always
 * has a config to start with.
 */
package com.kwad.sdk.crash.online.monitor;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorRule;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import org.json.JSONObject;

public final class CrashMonitorInit {
    public static volatile boolean hasInit;

    /**
     * Only threshold is set, so flags stays 0 and isAllDisabled reports true for this rule.
     */
    public static MonitorConfig createDefaultConfig() {
        MonitorConfig crashMonitorConfig = new MonitorConfig();
        crashMonitorConfig.monitorRule = new MonitorRule();
        crashMonitorConfig.monitorRule.threshold = 5;
        return crashMonitorConfig;
    }

    // Parses the config and starts block monitoring once, on a background task.
    public static void init(String str) {
        // init returns at once; parsing and starting happen later on the executor, so monitoring
        // may not be running yet when the caller continues.
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                if (CrashMonitorInit.hasInit) {
                    return;
                }
                String text = StringDecoder.decode("");
                StringBuilderUtil.logDebug(new StringBuilder(StringDecoder.decode("")), str, text);
                MonitorConfig parseConfig = CrashMonitorInit.parseConfig(str);
                Logger2.d(StringDecoder.decode(""), parseConfig.toJson().toString());
                BlockMonitor.start(parseConfig.monitorRule);
                // Set after BlockMonitor.start returns, so if start throws, the flag stays false
                // and a later init runs the whole task again.
                CrashMonitorInit.hasInit = true;
            }
        });
    }

    public static MonitorConfig parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            MonitorConfig crashMonitorConfig = new MonitorConfig();
            crashMonitorConfig.parseJson(jSONObject);
            return crashMonitorConfig;
        } catch (Exception e) {
            Logger2.w(StringDecoder.decode(""), e);
            return createDefaultConfig();
        }
    }
}
