/*
 * A BaseException with the fixed code 1068, so a cancellation travels through the same error paths
 * as a download failure.
 */
package com.ss.android.socialbase.downloader.chunk;

import com.ss.android.socialbase.downloader.exception.BaseException;

/**
 * Thrown to a thread waiting on a buffer queue once the download is cancelled.
 */
public class CancelException extends BaseException {
    public CancelException(String message) {
        super(1068, message);
    }
}
