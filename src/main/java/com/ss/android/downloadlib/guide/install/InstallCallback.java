/*
 * The delegate activity calls this once it goes on to the install step.
 */
package com.ss.android.downloadlib.guide.install;

/**
 * Told when the delegate activity goes on to install the ad's app.
 */
public interface InstallCallback {

    void onInstall();
}
