/*
 * Fills JSONObject event parameters with download, ad, device and package details.
 * putDownloadState and putDownloadTiming both call putDownloadBasics and then add fields from the
 * AdDownloadInfo that DownloadInfoCache holds for the task. The other methods each add one group
 * of values. Keys come from StringDecoder and boolean flags are mostly written as 1 or 2. Most
 * methods catch and print failures, so a throw partway through leaves the fields already written
 * in place.
 */
package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.check.DownloadRuleChecker;
import com.ss.android.socialbase.appdownloader.check.RomUtils;
import com.ss.android.socialbase.appdownloader.AppInfo;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadJsonUtils {

    /**
     * Chooses between the ad model's open URL and a decoded fallback with
     * IntentUtils.firstNonEmpty, writes it through putSafely, and returns the same param so calls
     * can be chained.
     */
    public static JSONObject putAdInfo(@NonNull JSONObject param, LossReasonMapper adModel) {
        String openUrl = IntentUtils.firstNonEmpty(new String[]{adModel.getOpenUrl(), StringDecoder.decode("")});
        IntentUtils.putSafely(param, StringDecoder.decode(""), openUrl);
        return param;
    }

    /**
     * Does nothing when either argument is null. The patch-apply flag is written as 1 or 0, unlike
     * the 1/2 flags elsewhere in this class.
     */
    public static void putAdModel(AdDownloadInfo adInfo, JSONObject param) {
        if (param == null)
            return;

        if (adInfo == null)
            return;

        try {
            param.put(StringDecoder.decode(""), adInfo.isPatchApplyEnabled() ? 1 : 0);
            param.put(StringDecoder.decode(""), adInfo.getMimeType());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The basic fields are written even when the cache has no ad info for the task; the wifi flag
     * (1 when required, 2 otherwise) and the putAdModel fields are added only when ad info is
     * found.
     */
    public static void putDownloadState(DownloadInfo downloadInfo, JSONObject param) {
        try {
            putDownloadBasics(downloadInfo, param);
            AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
            if (adInfo == null)
                return;
            param.put(StringDecoder.decode(""), adInfo.isWifiRequired() ? 1 : 2);

            putAdModel(adInfo, param);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Boolean flags are reported as 1 (true) or 2 (false).
    public static void putDeviceInfo(@NonNull JSONObject param) {
        // putOpt leaves a key out when its value is null instead of failing; an exception from any
        // RomUtils call skips all remaining puts.
        try {
            param.putOpt(StringDecoder.decode(""), RomUtils.getRomPropertyA());
            param.putOpt(StringDecoder.decode(""), RomUtils.getRomPropertyC());
            param.putOpt(StringDecoder.decode(""), RomUtils.getRomPropertyD());
            param.putOpt(StringDecoder.decode(""), RomUtils.isInstallAllowed(DownloadContext.getContext()) ?
                    1 : 2);
            param.putOpt(StringDecoder.decode(""), RomUtils.isCompatibleRom() ? 1 : 2);
            param.putOpt(StringDecoder.decode(""), RomUtils.getRomPropertyB());
            param.putOpt(StringDecoder.decode(""), RomUtils.isSecureSettingAllowed(DownloadContext.getContext()) ?
                    1 : 2);
            param.putOpt(StringDecoder.decode(""), RomUtils.isUidAllowed() ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putInstalledApps(JSONObject param, int downloadId) {
        if (param == null)
            return;

        // Reads a package list from this download's settings. For each package that
        // DownloadRuleChecker returns info for, it stores versionCode and versionName joined by a
        // decoded separator, under the package name with a decoded replacement applied; packages
        // without info are skipped.
        JSONArray appsArray = DownloadSettings.forId(downloadId).getArray(StringDecoder.decode(""));
        if (appsArray != null) {
            try {
                for (int i = 0; i < appsArray.length(); i++) {
                    String packageName = appsArray.getString(i);
                    AppInfo appInfo = DownloadRuleChecker.getRule(packageName);
                    if (appInfo != null) {
                        param.put(packageName.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")),
                                appInfo.getVersionCode() + StringDecoder.decode("") + appInfo.getVersionName());
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // This has its own try, so a failure in the loop above still lets the unknown-source flag
        // be written, and a failure here is dropped silently.
        try {
            boolean allUnknownAllowed = AppInstallHelper.isUnknownSourceAllowed(AppContextHolder.getAppContext());
            param.put(StringDecoder.decode(""), allUnknownAllowed ? 1 : 2);
        } catch (Throwable ignored) {
        }
    }

    public static JSONObject putPackageMeta(@NonNull JSONObject param, LossReasonMapper adModel) {
        // Stores the host package's version code and version name under two keys, each built from
        // the package name with a decoded replacement and a decoded suffix.
        IntentUtils.putSafely(param,
                AppDownloadUtils.getPackageName().replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                        + StringDecoder.decode(""),
                IntentUtils.getVersionCode(DownloadContext.getContext(),
                        AppDownloadUtils.getPackageName()));
        IntentUtils.putSafely(param,
                AppDownloadUtils.getPackageName().replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                        + StringDecoder.decode(""),
                IntentUtils.getVersionName(DownloadContext.getContext(),
                        AppDownloadUtils.getPackageName()));

        return param;
    }

    public static void putDownloadTiming(DownloadInfo downloadInfo, JSONObject param) {
        // When param is null or the cache has no ad info for the task, this returns before writing
        // anything, putDownloadBasics included.
        if (param == null)
            return;
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        if (adInfo == null)
            return;
        try {
            putDownloadBasics(downloadInfo, param);
            param.putOpt(StringDecoder.decode(""), System.currentTimeMillis() - adInfo.getLastEventTime());
            param.putOpt(StringDecoder.decode(""), adInfo.getLastClickTime());
            param.putOpt(StringDecoder.decode(""), downloadInfo.getCurBytes());
            param.putOpt(StringDecoder.decode(""), downloadInfo.getTotalBytes());
            // Each call increments the stored retry count and saves the ad info through
            // DownloadStorage before the new count is written, so calling this twice for one event
            // counts two retries.
            adInfo.incrementRetryCount();
            DownloadStorage.getInstance().saveAdInfo(adInfo);
            param.put(StringDecoder.decode(""), adInfo.getRetryCount());
            double progress = 0;
            long totalBytes = downloadInfo.getTotalBytes();
            long curBytes = downloadInfo.getCurBytes();
            // A negative curBytes or a zero or unknown total gives 0 instead of dividing by zero;
            // otherwise it is curBytes / totalBytes, so 50 of 200 bytes gives 0.25.
            if (curBytes < 0 || totalBytes <= 0) {
                progress = 0;
            } else {
                progress = ((double) curBytes) / totalBytes;
            }
            param.put(StringDecoder.decode(""), progress);
            param.put(StringDecoder.decode(""), downloadInfo.getRealStatus());
            long now = System.currentTimeMillis();
            long createTime = adInfo.getCreateTime();
            // The elapsed times since creation and since the last update are written only for
            // positive timestamps, so an unset time of 0 doesn't report the whole current clock
            // value.
            if (createTime > 0) {
                param.put(StringDecoder.decode(""), now - createTime);
            }
            long updateTime = adInfo.getUpdateTime();
            if (updateTime > 0) {
                param.put(StringDecoder.decode(""), now - updateTime);
            }
            param.putOpt(StringDecoder.decode(""), adInfo.getDownloadStatusExtra());
            param.putOpt(StringDecoder.decode(""), adInfo.getDownloadPath());
            param.put(StringDecoder.decode(""), adInfo.getClickCount());
            param.put(StringDecoder.decode(""), NotificationPermissionDialog.areNotificationsEnabled2() ? 1 : 2);
            param.put(StringDecoder.decode(""), downloadInfo.getFirstSpeedTime());
            param.put(StringDecoder.decode(""), downloadInfo.getAllConnectTime());
            param.put(StringDecoder.decode(""), downloadInfo.getDownloadPrepareTime());
            // The last value is the sum of download, connect and prepare times; for example 800,
            // 150 and 50 give 1000.
            param.put(StringDecoder.decode(""), downloadInfo.getDownloadTime() + downloadInfo.getAllConnectTime()
                    + downloadInfo.getDownloadPrepareTime());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void putDownloadBasics(DownloadInfo downloadInfo, JSONObject param) {
        try {
            // When downloadInfo is null, only the three state flags below are written. Ad timing
            // fields are looked up by download id and added only when found.
            if (downloadInfo != null) {
                param.putOpt(StringDecoder.decode(""), downloadInfo.getTotalBytes());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getCurBytes());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getChunkCount());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getTitle());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getNetworkQuality());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getSavePath());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getName());
                param.putOpt(StringDecoder.decode(""), downloadInfo.getRealStatus());

                AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByDownloadId(downloadInfo.getId());
                if (adInfo != null) {
                    param.putOpt(StringDecoder.decode(""), adInfo.getLastEventTime());
                    param.putOpt(StringDecoder.decode(""), adInfo.getLastClickTime());
                }
            }
            // Notification, network and wifi states are each written as 1 when true and 2 when
            // false.
            param.putOpt(StringDecoder.decode(""), NotificationPermissionDialog.areNotificationsEnabled2() ?
                    1 : 2);
            param.putOpt(StringDecoder.decode(""), DownloadUtils.isNetworkConnected(DownloadContext.getContext()) ?
                    1 : 2);
            param.putOpt(StringDecoder.decode(""), DownloadUtils.isWifiConnected(DownloadContext.getContext()) ?
                    1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
