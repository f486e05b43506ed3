/*
 * onSuccess takes no arguments; onFailed carries the BaseException that explains why the save did
 * not complete.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;

/**
 * Told when a finished download has been checked and moved to its save path, or why it could not be.
 */
public interface SaveCompleteCallback {

    void onSuccess();

    void onFailed(BaseException e);
}
