/*
 * Defines the contract and shared helpers of the source dispatchers. Subclasses implement
 * dispatchAdRequest and use loadSource to start one source. loadSource wires a LoadRequest as the
 * loader's listener and posts a timeout message after timeoutOf for that source. Outcomes come
 * back through SourceListener to a SourceCallback: a reported message becomes a NO_FILL failure
 * counted in AdErrorThrottle, and a loaded ad arrives through onAdError.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * Sends a slot request through the slot's sources: Serial tries them one after another, Parallel all
 * at once, Multi every one in turn. Each source gets the time the ad config gives its type (2s if none);
 * a source that fails or takes longer counts as failed, and when no source is left the request fails.
 */
public abstract class AdDispatcher {
    public static final long DEFAULT_TIMEOUT = 2000;

    public abstract void dispatchAdRequest(Context context, AdRequestContext2 requestContext,
                                           List<AdSlotConfig.AdConfigListener> sources, boolean first, ErrorInfo lastError);

    /** What one source's load ends in: exactly one of the two, once. */
    public interface SourceCallback {
        void onLoaded(FullScreenAdLoader ad);

        void onFailed(ErrorInfo error);
    }

    /**
     * A missing config, a missing item or a timeOut of 0 or less all give 2000 ms. An item with
     * timeOut 3500 gives 3500.
     */
    public static long timeoutOf(String sourceName) {
        AdSlotConfig config = AdConfigManager.getConfig();
        AdSlotConfig.AdConfigItem item = config != null ? config.getConfigItem(sourceName) : null;
        long timeOut = item != null ? item.timeOut : 0;
        return timeOut <= 0 ? DEFAULT_TIMEOUT : timeOut;
    }

    public static ErrorInfo failure(AdRequestContext2 requestContext, AdErrorType code, String detail, ErrorInfo lastError) {
        // Every failure built here is tagged INTERSTITIAL, whatever type the request itself has.
        return new ErrorInfo(requestContext.request, AdType.INTERSTITIAL, code, detail, lastError);
    }

    /** Loads one source and tells the callback how it ended; a failed source is counted in AdErrorThrottle. */
    public static void loadSource(Context context, AdRequestContext2 requestContext,
                                  AdSlotConfig.AdConfigListener source, SourceCallback callback) {
        FullScreenAdLoader ad = AdProvider.createAd(context, source);
        // An unknown source type fails at once with DEFAULT_CODE. It is not recorded in
        // AdErrorThrottle, and no timeout is posted.
        if (ad == null) {
            callback.onFailed(failure(requestContext, AdErrorType.DEFAULT_CODE, "no loader for " + source.name, null));
            return;
        }
        LoadRequest<FullScreenAdLoader> request = new LoadRequest<>(requestContext.request.slotId, requestContext.position,
                source.name, source.adUnitId, timeoutOf(source.name), new SourceListener(requestContext, source, callback));
        ad.listener = request;
        // A synchronous exception from load is turned into a message on the request, so it ends as
        // a reported failure instead of escaping the dispatcher.
        try {
            ad.load();
        } catch (RuntimeException e) {
            request.onAdMessage(String.valueOf(e));
        }
        // The timeout is posted after load returns, using the delay the LoadRequest was built
        // with, which is timeoutOf(source.name).
        request.mHandler.sendMessageDelayed(request.mHandler.obtainMessage(LoadRequest.MSG_TIMEOUT), request.mDelayMillis);
    }

    /** Turns one source's load answer into the dispatcher's callback. */
    static final class SourceListener implements AdListener {
        final AdRequestContext2 requestContext;
        final AdSlotConfig.AdConfigListener source;
        final SourceCallback callback;

        SourceListener(AdRequestContext2 requestContext, AdSlotConfig.AdConfigListener source, SourceCallback callback) {
            this.requestContext = requestContext;
            this.source = source;
            this.callback = callback;
        }

        @Override
        public void onAdMessage(String message) {
            // Counts the failure against this source before the dispatcher hears of it, so
            // throttling already reflects it when the next source is chosen.
            AdErrorThrottle.recordError(source);
            callback.onFailed(failure(requestContext, AdErrorType.NO_FILL, source.name + ": " + message, null));
        }

        // FullScreenAdLoader reports a loaded ad through onAdError(itself)
        @Override
        public void onAdError(FullScreenAdLoader loaded) {
            callback.onLoaded(loaded);
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdStateChanged(boolean state) {
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADClick() {
        }
    }
}
