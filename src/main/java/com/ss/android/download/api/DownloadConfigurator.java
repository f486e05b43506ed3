/*
 * Calls chain because each setter returns the configurator, and init ends the chain. A config
 * handed over after init is not covered by this contract. Most setters mark their argument
 * NonNull; setMonitorConfig, setDownloaderBuilder and setMultiProcessSp carry no such mark.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.LogConfig;
import com.ss.android.download.api.config.MonitorConfig;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.config.PermissionHandler;
import com.ss.android.download.api.config.UiConfig;
import com.ss.android.download.api.model.AppInfo;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

/**
 * The host's entry to set up the download library: each setter hands over one config and
 * returns this configurator; init() starts the library with them.
 */
public interface DownloadConfigurator {

    DownloadConfigurator setDownloadConfig(@NonNull DownloadConfig config);

    DownloadConfigurator setEventConfig(@NonNull EventConfig config);

    DownloadConfigurator setNetworkConfig(@NonNull NetworkConfig config);

    DownloadConfigurator setPermissionHandler(@NonNull PermissionHandler handler);

    DownloadConfigurator setUiConfig(@NonNull UiConfig handler);

    DownloadConfigurator setLogConfig(@NonNull LogConfig handler);

    /**
     * The argument carries no NonNull mark, unlike the configs above it.
     */
    DownloadConfigurator setMonitorConfig(MonitorConfig config);

    DownloadConfigurator setAppInfo(@NonNull AppInfo appInfo);

    DownloadConfigurator setDownloaderBuilder(DownloaderBuilder builder);

    DownloadConfigurator setMultiProcessSp(String multiProcessSp);

    /**
     * Call once every setter the host needs has run.
     */
    void init();
}
