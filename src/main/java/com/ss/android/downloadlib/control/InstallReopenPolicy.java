/*
 * Both checks read an int from the ad's settings through DownloadSettingsUtils and compare it with
 * 1. A missing key falls back to 0 and so gives false.
 */
package com.ss.android.downloadlib.control;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;

/**
 * What the library does once an ad's app is installed: prompt to open it, and retry the open
 * through the delegate activity (each off unless the ad's settings say 1).
 */
public class InstallReopenPolicy {

    public static boolean isInstallPromptEnabled(LossReasonMapper info) {
        return DownloadSettingsUtils.getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }

    public static boolean isRetryEnabled(LossReasonMapper info) {
        return DownloadSettingsUtils.getAdSettings(info).getInt(StringDecoder.decode(""), 0) == 1;
    }
}
