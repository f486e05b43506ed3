/*
 * Declares the three states only; no logic attaches to them here.
 */
package com.ss.android.socialbase.downloader.constants;

/**
 * Whether the finished file was handled off the download thread: not asked, running, done.
 */
public enum AsyncHandleStatus {
    NONE,
    HANDLING,
    DONE
}
