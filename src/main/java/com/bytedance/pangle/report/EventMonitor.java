/*
 * Singleton that records framework events by writing the event name and its category, metric and
 * extra JSON objects as one info line through ZeusLogger.
 */
package com.bytedance.pangle.report;

import com.bytedance.pangle.log.ZeusLogger;

import org.json.JSONObject;

/**
 * Records the framework's events (category, metrics, extra) in its log.
 */
public final class EventMonitor {
    public static final String ZIP_REWRITE_EVENT = "zeus_zip_rewrite";
    private static final EventMonitor INSTANCE = new EventMonitor();

    /**
     * Result codes for the zip rewrite event: positive values mean success and negative values
     * mean failure.
     */
    public static final class ResultCode {
        public static final int ZIP_SUCCESS_TYPE_1 = 1;
        public static final int ZIP_SUCCESS_TYPE_2 = 2;
        public static final int ZIP_FAILURE_TYPE_1 = -1;
        public static final int ZIP_FAILURE_TYPE_2 = -2;
    }

    public static EventMonitor getInstance() {
        return INSTANCE;
    }

    public void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        ZeusLogger.i(event, "category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
