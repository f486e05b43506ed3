/*
 * A single continuation: calling onProceed lets the waiting install continue.
 */
package com.ss.android.socialbase.appdownloader.callback;

/**
 * Called by an InstallOptionHandler when the install may proceed.
 */
public interface InstallCallback {

    void onProceed();
}
