package com.ss.android.socialbase.downloader.depend;

/**
 * The host's calculator of the delay before a retry: handed from the request to its task as it is.
 */
public interface RetryDelayTimeCalculator {
}
