/*
 * Contract for sending one download's events to the host, keyed by download id, with a separate
 * method for extra events.
 */
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/**
 * The host's event log for one download's events.
 */
public interface MonitorReporter {

    void onEvent(int downloadId, String event, JSONObject json);

    void onExtraEvent(int downloadId, String event, JSONObject json);
}
