/*
 * Delivers messages on a given looper to a callback held only weakly, so a queued message never
 * keeps its receiver alive.
 */
package com.ss.android.downloadlib.jump;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A handler that passes its messages to a callback it holds weakly (the task may go first). */
public class DownloadMessageHandler extends Handler {

    public final WeakReference<MessageCallback> callbackRef;

    public DownloadMessageHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = callbackRef.get();
        // Once the callback has been collected, or for a null message, the message is dropped
        // silently; delivery goes on only while the owner keeps the callback strongly referenced
        // elsewhere.
        if (callback != null && msg != null) {
            callback.handleMsg(msg);
        }
    }

    public interface MessageCallback {
        void handleMsg(Message msg);
    }
}
