/*
 * Sends a labelled event through AdEventReporter when an ad download's remaining duration exceeds
 * a per-task threshold, provided the task's settings enable the report.
 */
package com.ss.android.downloadlib.addownload.cache;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressReporter {

    public static volatile ProgressReporter instance;

    public static ProgressReporter getInstance() {
        if (instance == null) {
            synchronized (PackageCache.class) {
                if (instance == null) {
                    instance = new ProgressReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the settings for the task id given by getSource; a switch value of 0, the default,
     * turns reporting off. The duration is totalTime minus currentTime: with the default threshold
     * of 500, current 100 and total 700 give 600, which is reported, while total 550 gives 450,
     * which is not. Nothing is sent when currentTime is 0 or below. The event carries the
     * duration, the total time and a fixed 1.
     */
    public void reportDurationIfNeeded(int currentTime, int totalTime, AdDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadSettings settings = DownloadSettings.forId(downloadInfo.getSource());
        if (settings.getInt(StringDecoder.decode(""), 0) == 0) {
            return;
        }
        int duration = totalTime - currentTime;
        if (currentTime > 0 && duration > settings.getInt(StringDecoder.decode(""), 500)) {
            JSONObject extraJsonObject = new JSONObject();
            try {
                extraJsonObject.put(StringDecoder.decode(""), duration);
                extraJsonObject.put(StringDecoder.decode(""), totalTime);
                extraJsonObject.put(StringDecoder.decode(""), 1);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), extraJsonObject, downloadInfo);
        }

    }
}
