/*
 * Receives a single yes/no once the wait is over.
 */
package com.ss.android.downloadlib.control;

/**
 * Told after the install wait whether the check may go on.
 */
public interface InstallWaitCallback {

    void onResult(boolean success);
}
