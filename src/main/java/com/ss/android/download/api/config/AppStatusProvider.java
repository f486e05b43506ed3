/*
 * A single boolean query the library can poll; it holds no state.
 */
package com.ss.android.download.api.config;

/** Tells the library whether the host app is in the background. */
public interface AppStatusProvider {

    boolean isAppInBackground();
}
