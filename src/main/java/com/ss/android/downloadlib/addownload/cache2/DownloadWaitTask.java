/*
 * Handles disk-space requests for one download id. When freeUpSpace is called, it runs at most one
 * cleanup per configured window. Each run calls the download config's clean hook and the
 * CacheCleaner passes, and if space is still short it sleeps for up to five seconds. It then
 * reports the before and after figures and tells the caller whether the required byte count was
 * reached. setDownloadId should be called first, because settings and reporting both look up the
 * download by that id, which defaults to 0.
 */
package com.ss.android.downloadlib.addownload.cache2;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.DownloadEventHandler;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.DownloadLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadWaitTask implements DiskSpaceHandler {

    public int downloadId;

    private void clearCaches() {
        com.ss.android.download.api.config.DownloadConfig downloadConfig = DownloadContext.getDownloadConfig();
        if (downloadConfig != null) {
            // The host-supplied clean hook runs before the CacheCleaner passes.
            downloadConfig.onClean();
        }
        CacheCleaner.clearExpiredFiles();
        CacheCleaner.clearSuccessfulFiles();
    }

    private void reportSpeed(long beforeSize, long afterSize, long targetSize, long elapsed, long delay) {
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        // Success here needs a strictly greater value; an equal value is reported as failure.
        boolean success = afterSize > targetSize;
        try {
            DownloadEventHandler.getInstance().reportDownloadStats(downloadInfo, beforeSize, afterSize, targetSize, elapsed, delay, success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isWaitExpired(DownloadSettings settings) {
        // Cleaning is turned on only when this setting equals exactly 1; any other value returns
        // false.
        if (settings.getInt(StringDecoder.decode(""), 0) != 1) {
            return false;
        }
        // The window defaults to 600,000 ms (ten minutes), so a last update nine minutes ago
        // returns false.
        long waitDuration = settings.getLong(StringDecoder.decode(""), 600000L);
        long lastUpdateTime = DownloadStateManager.getInstance().getLastUpdateTime();
        return System.currentTimeMillis() - lastUpdateTime >= waitDuration;
    }

    private long waitForDelay(DownloadSettings settings) {
        long delayMs = settings.getLong(StringDecoder.decode(""), 0L);
        // A non-positive delay skips the sleep, and freeUpSpace then does not read the value
        // again.
        if (delayMs <= 0) {
            return 0L;
        }
        return waitForDelay(delayMs);
    }

    // Sleeps for the configured delay, capped at five seconds
    private long waitForDelay(long delay) {
        // A delay of 8000 becomes 5000, while 3000 stays as it is; the capped value is returned
        // even if the sleep is interrupted.
        if (delay > 5000) {
            delay = 5000;
        }
        DownloadLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + delay, null);
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        DownloadLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), null);
        return delay;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public boolean freeUpSpace(long curBytes, long requiredBytes, DiskSpaceCallback callback) {
        DownloadSettings settings = DownloadSettings.forId(downloadId);
        if (!isWaitExpired(settings)) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is set before cleaning, so other calls inside the window return false at
        // once instead of cleaning again.
        DownloadStateManager.getInstance().updateLastTime();
        long statValue = IntentUtils.getStatValue(0L);
        clearCaches();
        long statValue2 = IntentUtils.getStatValue(0L);
        // The elapsed time covers the config hook and the CacheCleaner passes, but not the
        // optional sleep.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        long waited = 0L;
        if (statValue2 < requiredBytes) {
            waited = waitForDelay(settings);
            if (waited > 0) {
                statValue2 = IntentUtils.getStatValue(0L);
            }
        }
        DownloadLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requiredBytes + StringDecoder.decode("") + statValue2 + StringDecoder.decode("") + (statValue2 - statValue), null);
        reportSpeed(statValue, statValue2, requiredBytes, elapsed, waited);
        // When space is still short, the callback is not invoked.
        if (statValue2 < requiredBytes) {
            return false;
        }
        // A null callback still counts as success once the requirement is met.
        if (callback == null) {
            return true;
        }
        callback.onSpaceFreed();
        return true;
    }
}
