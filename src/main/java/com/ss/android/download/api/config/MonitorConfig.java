package com.ss.android.download.api.config;

/** The host app's monitor settings for the download library (handed over and kept). */
public interface MonitorConfig {
}
