package com.bytedance.applog.log;

/**
 * Stand-in for the AppLog analytics SDK's log sink: receives each log record.
 */
public interface ILogProcessor {
    void onLog(LogInfo logInfo);
}
