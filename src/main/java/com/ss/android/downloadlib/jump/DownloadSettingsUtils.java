package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/** Reads the settings an ad download carries (its own settings json, else the global ones). */
public class DownloadSettingsUtils {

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
}
