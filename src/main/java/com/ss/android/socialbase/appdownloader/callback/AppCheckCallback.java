/*
 * Adapts the receiver callback to success and failure: registering the receiver counts as success
 * and unregistering as failure, so an implementer writes only onSuccess and onFailure.
 */
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.appdownloader.depend.ReceiverCallback;

/**
 * Told whether the delayed app check got going (its receiver registered) or ended without the
 * app (its receiver unregistered): the controller's receiver callback under the ad side's names.
 */
public interface AppCheckCallback extends ReceiverCallback {

    void onSuccess();

    void onFailure();

    @Override
    default void onRegistered() {
        onSuccess();
    }

    @Override
    default void onUnregistered() {
        onFailure();
    }
}
