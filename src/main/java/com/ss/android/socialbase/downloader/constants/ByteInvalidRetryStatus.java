/*
 * Two states only: NONE before any such retry, RETRIED after.
 */
package com.ss.android.socialbase.downloader.constants;

/**
 * Whether a retry was made because the bytes read were found invalid.
 */
public enum ByteInvalidRetryStatus {
    NONE,
    RETRIED
}
