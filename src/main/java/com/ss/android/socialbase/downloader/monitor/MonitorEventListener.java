/*
 * Contract the downloader calls to pass one monitoring event, grouped into category, metric and
 * extra JSON objects, to the host.
 */
package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/**
 * The host's monitoring SDK: takes an event with its category, metric and extra values.
 */
public interface MonitorEventListener {

    void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra);
}
