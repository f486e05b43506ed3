/*
 * Reads numeric switches and values from three settings sources: an ad's own settings json through
 * getAdSettings(LossReasonMapper), the library-wide JSONObject from DownloadContext, and the
 * per-download DownloadSettings found by id. Every key comes from StringDecoder at call time and
 * every read falls back to 0, so a missing key turns a value to 0 and a switch off. A switch
 * counts as on only when the stored number is exactly 1; any other value, 2 included, reads as
 * off. Nothing is cached here, so calls need no order.
 */
package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/** Reads the settings an ad download carries (its own settings json, else the global ones). */
public class DownloadSettingsUtils {

    /**
     * A null info still goes through forSettings, which is then handed null in place of the ad's
     * json.
     */
    public static DownloadSettings getAdSettings(LossReasonMapper info) {
        return DownloadSettings.forSettings(info == null ? null : info.getSettingsJson());
    }

    /** Whether a download may be held back until the device is on Wi-Fi (off unless the settings say 1). */
    public static boolean isWifiReserveEnabled(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether a paused download may be resumed once on Wi-Fi (off unless the settings say 1). */
    public static boolean isPauseReserveEnabled(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** The save-directory type a download's settings give (0: none chosen). */
    public static int getAdSettings(DownloadSettings downloadSettings) {
        return downloadSettings.getInt(StringDecoder.decode(""), 0);
    }

    /** The library settings a model's download is made with. */
    public static JSONObject getDownloadSettings(DownloadModel model) {
        return DownloadContext.getSettings();
    }

    /**
     * Wraps the library-wide JSONObject in a DownloadSettings so the typed getters with defaults
     * can be used on it.
     */
    public static DownloadSettings getDownloaderSettings(DownloadModel model) {
        return DownloadSettings.forSettings(getDownloadSettings(model));
    }

    public static int getDownloadIntSetting(DownloadModel model) {
        return getDownloaderSettings(model).getInt(StringDecoder.decode(""), 0);
    }

    // Per-download switches and values of the downloader's settings (off / 0 unless the settings give them).
    public static boolean isIntFlagOn(int downloadId) {
        return DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isIntFlagEnabled(int downloadId) {
        return DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * Long-typed reads: the switch counts as on only for a long value of exactly 1.
     */
    public static boolean isLongFlagOn(int downloadId) {
        return DownloadSettings.forId(downloadId).getLong(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isLongFlagEnabled(int downloadId) {
        return DownloadSettings.forId(downloadId).getLong(StringDecoder.decode(""), 0) == 1;
    }

    public static long getLongSetting(int downloadId) {
        return DownloadSettings.forId(downloadId).getLong(StringDecoder.decode(""), 0);
    }

    public static long getLongSettingOrDefault(int downloadId) {
        return DownloadSettings.forId(downloadId).getLong(StringDecoder.decode(""), 0);
    }

    /**
     * A double read with 0 as default, so the caller gets 0.0 when the setting is absent.
     */
    public static double getDoubleSetting(int downloadId) {
        return DownloadSettings.forId(downloadId).getDouble(StringDecoder.decode(""), 0);
    }

    // The install check after a finished download (CompletionScheduler): its retries and delays per ad.
    public static int getRetryCount(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0);
    }

    public static int getRetryInterval(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0);
    }

    public static boolean isSwitchOn(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isRetryEnabled(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static int getMinDelaySeconds(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0);
    }

    /**
     * A long read, so a millisecond span beyond the int range is kept whole.
     */
    public static long getMaxCheckMillis(LossReasonMapper info) {
        return getAdSettings(info).getLong(StringDecoder.decode(""), 0);
    }

    // The download check of DownloadCheckHandler: on/off, delay and least interval between two sends.
    public static boolean isCheckEnabled() {
        // Reads straight from the JSONObject with optInt rather than through DownloadSettings, so
        // a value stored as text such as "1" also counts when optInt can coerce it.
        return DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0) == 1;
    }

    public static long getCheckDelay() {
        return DownloadContext.getSettings().optLong(StringDecoder.decode(""), 0);
    }

    public static long getCheckInterval() {
        return DownloadContext.getSettings().optLong(StringDecoder.decode(""), 0);
    }

    // Switches of the install check after an ad's download (AdDownloadHelper): off unless the settings say 1.
    public static boolean isEnabledForAd(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isInteractionEnabled(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isAdInteractionEnabled(LossReasonMapper info) {
        return getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    /** Whether a finished download's file is renamed by its package (off unless the settings say 1). */
    public static boolean isApplicable(DownloadSettings downloadSettings) {
        return downloadSettings.getInt(StringDecoder.decode(""), 0) == 1;
    }
}
