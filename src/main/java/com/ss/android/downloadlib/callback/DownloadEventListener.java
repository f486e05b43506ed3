/*
 * Forwards downloader monitor events to the ad event reporter. Each callback looks up the download
 * task by id, then looks up its cached ad record, and drops the event if either lookup fails.
 * onEvent may enrich the payload before sending; onExtraEvent passes it through unchanged.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHandler;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.MonitorReporter;

import org.json.JSONObject;

public class DownloadEventListener implements MonitorReporter {
    @Override
    public void onEvent(int downloadId, String s, JSONObject json) {
        // Events for ids the downloader does not know, or for tasks with no ad record, are ignored
        // without any report.
        DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
        if (info == null) {
            return;
        }
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (adInfo == null) {
            return;
        }
        // For one specific event name, the payload is replaced by the result of copyExtra. The
        // task's fields and the ad record's id are then added before sending. Other event names
        // keep the payload as received.
        if (StringDecoder.decode("").equals(s)) {
            json = IntentUtils.copyExtra(json);
            DownloadEventHandler.fillDownloadInfo(json, info);
            IntentUtils.putExtra(json, StringDecoder.decode(""), adInfo.getId());
        }
        AdEventReporter.getInstance().sendLabelEventWithJson(s, json, adInfo);
    }

    @Override
    public void onExtraEvent(int downloadId, String s, JSONObject json) {
        DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
        if (info == null) {
            return;
        }
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (adInfo == null) {
            return;
        }

        // Unlike onEvent, extra events never get task fields added; the payload goes to
        // sendExtraEvent as given.
        AdEventReporter.getInstance().sendExtraEvent(s, json, adInfo);
    }
}
