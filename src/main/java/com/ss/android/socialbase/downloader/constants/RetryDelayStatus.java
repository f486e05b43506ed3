/*
 * The constants are declared in the order a retry moves through them, so their ordinals rise from
 * NONE (0) to RETRIED (2).
 */
package com.ss.android.socialbase.downloader.constants;

/**
 * Whether a retry waited before it ran: none asked, waiting, then retried.
 */
public enum RetryDelayStatus {
    NONE,
    WAITING,
    RETRIED
}
