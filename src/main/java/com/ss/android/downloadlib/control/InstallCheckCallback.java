/*
 * Receives the single result of InstallChecker's check, on whichever thread the check ran.
 */
package com.ss.android.downloadlib.control;

/**
 * Told whether the ad's app was found installed when the check ran.
 */
public interface InstallCheckCallback {

    void onCheckResult(boolean isInstalled);
}
