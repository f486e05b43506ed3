package com.ss.android.socialbase.appdownloader.callback;

/**
 * Told whether the delayed check of an app found it launched.
 */
public interface AppCheckCallback {

    void onSuccess();

    void onFailure();
}
