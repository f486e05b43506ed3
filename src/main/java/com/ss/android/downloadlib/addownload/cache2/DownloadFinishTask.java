/*
 * Runs on a download to make room and then decide how to continue. It finds the ad record for the
 * download, reports an event, works out how many bytes are still needed, and runs the CacheCleaner
 * passes. It then compares IntentUtils.getStatValue against that need. If the value covers the
 * need, it saves the ad record, reports how much the value changed, and restarts the download.
 * Otherwise it hands the download to the resume handler, or, when there is no resume handler,
 * reports an extra event with the value 3.
 */
package com.ss.android.downloadlib.addownload.cache2;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadFinishTask implements Runnable {

    /**
     * The download to act on; run does nothing when this is null.
     */
    public DownloadInfo downloadInfo;

    public DownloadFinishTask(DownloadInfo info) {
        this.downloadInfo = info;
    }

    @Override
    public void run() {
        if (downloadInfo == null) {
            return;
        }
        AdDownloadInfo downloadInfo2 = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        // A download with no ad record is skipped entirely, and no cleaning happens.
        if (downloadInfo2 == null) {
            return;
        }
        AdEventReporter.getInstance().sendAdEvent(StringDecoder.decode(""), downloadInfo2);
        // The needed bytes are (setting ratio + 1) × total − current; for example, a ratio of 0.5,
        // a total of 100,000,000 and a current of 40,000,000 give 150,000,000 − 40,000,000 =
        // 110,000,000.
        long neededBytes = (Double.valueOf((DownloadSettingsUtils.getDoubleSetting(downloadInfo.getId()) + 1.0d) * downloadInfo.getTotalBytes()).longValue() - downloadInfo.getCurBytes());
        // The value read before cleaning is the baseline for the delta reported on success.
        long statValue = IntentUtils.getStatValue(0L);
        if (DownloadContext.getResumeHandler() != null) {
            DownloadContext.getResumeHandler().reset();
        }
        CacheCleaner.clearExpiredFiles();
        CacheCleaner.clearSuccessfulFiles();
        // The external cache is cleared only when the int flag for the ad record's source is
        // enabled.
        if (DownloadSettingsUtils.isIntFlagEnabled(downloadInfo2.getSource())) {
            CacheCleaner.clearExternalCache(DownloadContext.getContext());
        }
        long statValue2 = IntentUtils.getStatValue(0L);
        boolean enoughSpace = statValue2 >= neededBytes;
        if (enoughSpace) {
            downloadInfo2.setDialogTitle(StringDecoder.decode(""));
            DownloadStorage.getInstance().saveAdInfo(downloadInfo2);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt(StringDecoder.decode(""), statValue2 - statValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), jSONObject, downloadInfo2);
            Downloader.getInstance(DownloadContext.getContext()).restart(downloadInfo.getId());
        } else if (DownloadContext.getResumeHandler() != null) {
            downloadInfo2.setNotified(false);
            // Registering a marker under the download URL makes DownloadStateManager.isDownloading
            // return true for that URL.
            DownloadStateManager.getInstance().addListener(downloadInfo2.getDownloadUrl(), new WatchedUrlMarker() {});
            // The ad record is marked confirmed only when tryResume accepts the download id, the
            // URL and the needed byte count.
            if (DownloadContext.getResumeHandler().tryResume(downloadInfo.getId(), downloadInfo.getUrl(), true, neededBytes)) {
                downloadInfo2.setConfirmed(true);
            }
        } else {
            // With no resume handler there is no way to continue, so only an event is reported.
            JSONObject jSONObject2 = new JSONObject();
            try {
                jSONObject2.putOpt(StringDecoder.decode(""), 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), jSONObject2, downloadInfo2);
        }
    }
}
