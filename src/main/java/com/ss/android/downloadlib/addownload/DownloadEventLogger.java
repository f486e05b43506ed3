/*
 * Sends Wi-Fi reservation status changes of a download on as an extra ad event. On each change it
 * looks up the cached AdDownloadInfo for the download, puts the two status values into a JSON
 * object under two keys, and sends it through AdEventReporter.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEventLogger implements ReserveWifiStatusListener {
    public DownloadEventLogger() {
    }

    @Override
    public void onStatusChanged(DownloadInfo downloadInfo, int i, int i2) {
        AdDownloadInfo adInfoByTask = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        JSONObject params = new JSONObject();
        try {
            // i2 is written before i; a JSON error is printed and the event is still sent with
            // whatever fields were added.
            params.putOpt(StringDecoder.decode(""), i2);
            params.putOpt(StringDecoder.decode(""), i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), params, adInfoByTask);
    }
}
