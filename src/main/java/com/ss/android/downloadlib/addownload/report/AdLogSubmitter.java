/*
 * Builds one JSON event holding the log extra, the package name and the download's basic fields,
 * and reports it against the given ad id through AdEventReporter.
 */
package com.ss.android.downloadlib.addownload.report;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

/** Reports a finished ad download with its log extra and the package it brings. */
public class AdLogSubmitter {

    public static void submit(DownloadInfo downloadInfo, long adId, String logExtra, String packageName) {
        JSONObject json = new JSONObject();
        IntentUtils.putSafely(json, StringDecoder.decode(""), logExtra);
        IntentUtils.putSafely(json, StringDecoder.decode(""), packageName);
        // The download's fields are added after the two values, into the same object.
        DownloadJsonUtils.putDownloadBasics(downloadInfo, json);
        AdEventReporter.getInstance().sendExtraEventById(StringDecoder.decode(""), json, adId);
    }
}
