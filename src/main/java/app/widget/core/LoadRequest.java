/*
 * Wraps one source's listener so that at most one outcome reaches it. finish() is the one-shot
 * gate shared by the error, message and timeout paths: the first caller sets finished and cancels
 * the pending timeout, and later callers are dropped. Loaded, state, show and click events pass
 * through without the gate.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One source's load: passes the loader's callbacks on to the listener, and fails the load with
 * "timeout" when message 256 comes (sent mDelayMillis after the load starts) before the loader answered.
 * A load answer after that is dropped.
 */
public final class LoadRequest<T extends FullScreenAdLoader> implements AdListener {
    public static final int MSG_TIMEOUT = 256;

    public final String slotId;
    public final int index;
    public final String name;
    public final String unitId;
    public final long mDelayMillis;
    public final AdListener listener;
    public boolean finished;

    /**
     * The handler is bound to the main looper, so the timeout is handled on the main thread no
     * matter which thread created this request.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT && finish()) {
                listener.onAdMessage("timeout");
            }
        }
    };

    public LoadRequest(String slotId, int index, String name, String unitId, long delayMillis, AdListener listener) {
        this.slotId = slotId;
        this.index = index;
        this.name = name;
        this.unitId = unitId;
        this.mDelayMillis = delayMillis;
        this.listener = listener;
    }

    private boolean finish() {
        if (finished) {
            return false;
        }
        finished = true;
        // This cancels the scheduled timeout. For example, an error at 2 s with a 5 s delay leaves
        // no message to fire at 5 s.
        mHandler.removeMessages(MSG_TIMEOUT);
        return true;
    }

    // FullScreenAdLoader reports a loaded ad through onAdError(itself)
    @Override
    public void onAdError(FullScreenAdLoader loaded) {
        if (finish()) {
            listener.onAdError(loaded);
        }
    }

    @Override
    public void onAdMessage(String message) {
        if (finish()) {
            listener.onAdMessage(message);
        }
    }

    @Override
    public void onAdLoaded() {
        // These events are not gated by finish(), so they still reach the listener after a timeout
        // or error.
        listener.onAdLoaded();
    }

    @Override
    public void onAdStateChanged(boolean state) {
        listener.onAdStateChanged(state);
    }

    @Override
    public void onADShow() {
        listener.onADShow();
    }

    @Override
    public void onADClick() {
        listener.onADClick();
    }
}
