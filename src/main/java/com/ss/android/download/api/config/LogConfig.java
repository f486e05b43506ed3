package com.ss.android.download.api.config;

/** The host app's log settings for the download library (handed over and kept). */
public interface LogConfig {
}
