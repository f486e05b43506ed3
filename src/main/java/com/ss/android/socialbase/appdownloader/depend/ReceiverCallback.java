/*
 * No-argument hooks, one for each change in the receiver's registration.
 */
package com.ss.android.socialbase.appdownloader.depend;

/**
 * Told when the download receiver is registered or unregistered.
 */
public interface ReceiverCallback {

    void onRegistered();

    void onUnregistered();
}
