/*
 * Keeps pending permission callbacks in a synchronized map keyed by string, so a request started
 * through TTDelegateActivity can be answered later by its key. requestPermissions registers the
 * listener and starts the request. runCallback reports a grant and deliverResult reports a denial;
 * each removes the entry before calling it, so a second report with the same key does nothing.
 */
package com.ss.android.downloadlib.jump;

import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    /**
     * Entries stay here until runCallback, deliverResult or removeCallback takes them out by key.
     */
    public static Map<String, Callback2> callbacks = Collections.synchronizedMap(new HashMap<String, Callback2>());

    public static void runCallback(String key) {
        if (TextUtils.isEmpty(key))
            return;
        Callback2 callback = removeCallback(key);
        if (callback == null)
            return;
        callback.onGranted();
    }

    public static void registerCallback(String key, Callback2 callback) {
        if (TextUtils.isEmpty(key) || callback == null)
            return;
        callbacks.put(key, callback);
    }

    public static void deliverResult(String key, String result) {
        if (TextUtils.isEmpty(key))
            return;
        Callback2 callback = removeCallback(key);
        if (callback == null)
            return;
        callback.onDenied(result);
    }

    public static void requestPermissions(String[] permissions, Callback2 listener) {
        // A null or empty permission array returns before registering, so the listener is never
        // called.
        if (permissions == null || permissions.length <= 0)
            return;
        // The current time serves as the key that the activity reports back with.
        String key = String.valueOf(System.currentTimeMillis());
        registerCallback(key, listener);
        TTDelegateActivity.startPermissionRequest(key, permissions);
    }

    public static boolean hasPermission(String permission) {
        return DownloadContext.getPermissionManager().hasPermission(DownloadContext.getContext(), permission);
    }

    public static Callback2 removeCallback(String key) {
        if (TextUtils.isEmpty(key))
            return null;
        return callbacks.remove(key);
    }

    public interface Callback2 {
        void onGranted();

        void onDenied(String data);
    }
}
