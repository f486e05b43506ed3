/*
 * Adds one yes-or-no rule to DownloadConfig: whether an install must be blocked.
 */
package com.ss.android.socialbase.appdownloader.callback;

/**
 * A download config that can tell the installer to stop when the file's package is not the one expected.
 */
public interface BaseDownloadConfig extends DownloadConfig {

    boolean shouldBlockInstall();
}
