/*
 * getScene names the scene events are reported under; sendMonitor receives each event as a
 * JSONObject.
 */
package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

/**
 * Where a download's monitor events go: the scene it reports under, and the sink.
 */
public interface MonitorDepend {

    String getScene();

    void sendMonitor(JSONObject json);
}
