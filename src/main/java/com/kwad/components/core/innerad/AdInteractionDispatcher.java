/*
 * Forwards click and show events for a wrapped ad to a listener that is stored as a plain Object
 * and cast on each call. The listener receives the wrapper's host. Events are dropped when the
 * listener, the wrapper or the host is null, and after destroy clears the listener every later
 * event is dropped too.
 */
package com.kwad.components.core.innerad;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInnerAd;

/**
 * 用于管理和分发广告交互事件回调，对Listener没有弱引用处理
 */
public final class AdInteractionDispatcher {
    @Nullable
    public Object mListener;

    public AdInteractionDispatcher(Object interactionListener) {
        mListener = interactionListener;
    }

    public final void notifyAdClicked(AdItemWrapper adItemWrapper) {
        if (mListener != null && adItemWrapper != null) {
            Object h = adItemWrapper.getHost();
            if (h != null) {
                try {
                    // If the listener has another type this cast throws, and the catch below
                    // swallows that exception along with any exception the callback throws.
                    KsInnerAd.KsInnerAdInteractionListener interactionListener = (KsInnerAd.KsInnerAdInteractionListener) mListener;
                    interactionListener.onAdClicked((KsInnerAd) h);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void notifyAdShow(AdItemWrapper adItemWrapper) {
        if (mListener != null && adItemWrapper != null) {
            Object h = adItemWrapper.getHost();
            if (h != null) {
                try {
                    KsInnerAd.KsInnerAdInteractionListener interactionListener = (KsInnerAd.KsInnerAdInteractionListener) mListener;
                    interactionListener.onAdShow((KsInnerAd) h);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void destroy() {
        mListener = null;
    }
}
