/*
 * Makes reported download progress rise faster early on by mapping percentages through a
 * square-root curve, but only when two per-download settings are both 1. scaleProgress maps a
 * percentage. scaleBytes turns bytes into a percentage, scales it and turns it back into bytes.
 * scaleShortInfo applies this in place to a DownloadShortInfo's current bytes.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadProgressScaler {
    public static int scaleProgress(int i, int progress) {
        // 0, 100 and anything outside that range pass unchanged. Inside, 25 becomes sqrt(25) * 10
        // = 50 and 1 becomes 10, so the result never falls below the input.
        if (progress <= 0 || progress >= 100 || !isScalingEnabled(i)) {
            return progress;
        }
        return (int) (Math.sqrt((double) progress) * 10.0d);
    }

    public static boolean isScalingEnabled(int i) {
        return DownloadSettings.forId(i).getInt(StringDecoder.decode(""), 0) == 1 && DownloadSettings.forId(i).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static DownloadShortInfo scaleShortInfo(DownloadShortInfo downloadShortInfo) {
        // The id is cast to int for the settings lookup; the same object is returned, changed only
        // when scaling is on.
        if (downloadShortInfo != null && isScalingEnabled((int) downloadShortInfo.id)) {
            downloadShortInfo.currentBytes = scaleBytes((int) downloadShortInfo.id, downloadShortInfo.currentBytes, downloadShortInfo.totalBytes);
        }
        return downloadShortInfo;
    }

    public static long scaleBytes(int i, long currentBytes, long totalBytes) {
        if (!isScalingEnabled(i)) {
            return currentBytes;
        }
        if (currentBytes <= 0) {
            return 0;
        }
        if (totalBytes > 0) {
            // Example: 250 of 1000 bytes is 25 percent, scaled to 50, giving 500 bytes. A total of
            // 0 or less returns the bytes unchanged.
            return (scaleProgress(i, (int) ((currentBytes * 100) / totalBytes)) * totalBytes) / 100;
        }
        return currentBytes;
    }
}
