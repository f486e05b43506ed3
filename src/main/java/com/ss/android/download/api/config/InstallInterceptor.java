/*
 * One boolean decision, made with a flag that tells whether the install was started from a
 * notification.
 */
package com.ss.android.download.api.config;

/** The host's veto of the app downloader's install of a finished download; true when the host takes it over. */
public interface InstallInterceptor {

    boolean interceptInstall(boolean fromNotification);
}
