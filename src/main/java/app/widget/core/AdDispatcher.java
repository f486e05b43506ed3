package app.widget.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
        void onLoaded(AdError2 ad);

        void onFailed(ErrorInfo error);
    }

    /** The loader for a source's type name; null for a type this app has no full-screen loader for. */
    public static AdError2 createAd(Context context, AdSlotConfig.AdConfigListener source) {
        if (AdType.PANGLE.mName.equals(source.name)) {
            return new FullScreenVideoAdProvider(context, source);
        }
        if (AdType.KUAISHOU.mName.equals(source.name)) {
            return new KsFullScreenAdLoader(context, source, AdType.KUAISHOU);
        }
        return null;
    }

    public static long timeoutOf(String sourceName) {
        AdSlotConfig config = AdConfigManager.getConfig();
        AdSlotConfig.AdConfigItem item = config != null ? config.getConfigItem(sourceName) : null;
        long timeOut = item != null ? item.timeOut : 0;
        return timeOut <= 0 ? DEFAULT_TIMEOUT : timeOut;
    }

    public static ErrorInfo failure(AdRequestContext2 requestContext, AdErrorCode code, String detail, ErrorInfo lastError) {
        return new ErrorInfo(requestContext.request, AdType.INTERSTITIAL, code, detail, lastError);
    }

    /** Loads one source and tells the callback how it ended; a failed source is counted in AdErrorThrottle. */
    public static void loadSource(Context context, AdRequestContext2 requestContext,
                                  AdSlotConfig.AdConfigListener source, SourceCallback callback) {
        AdError2 ad = createAd(context, source);
        if (ad == null) {
            callback.onFailed(failure(requestContext, AdErrorCode.DEFAULT_CODE, "no loader for " + source.name, null));
            return;
        }
        SourceLoad load = new SourceLoad(requestContext, source, callback);
        ad.listener = load;
        load.handler.postDelayed(load, timeoutOf(source.name));
        try {
            ad.load();
        } catch (RuntimeException e) {
            load.onAdMessage(String.valueOf(e));
        }
    }

    /** Listens to one source's loader, and fails it when its time is up first. */
    static final class SourceLoad implements AdListener, Runnable {
        final Handler handler = new Handler(Looper.getMainLooper());
        final AdRequestContext2 requestContext;
        final AdSlotConfig.AdConfigListener source;
        final SourceCallback callback;
        boolean done;

        SourceLoad(AdRequestContext2 requestContext, AdSlotConfig.AdConfigListener source, SourceCallback callback) {
            this.requestContext = requestContext;
            this.source = source;
            this.callback = callback;
        }

        private boolean finish() {
            if (done) {
                return false;
            }
            done = true;
            handler.removeCallbacks(this);
            return true;
        }

        private void fail(AdErrorCode code, String message) {
            if (finish()) {
                AdErrorThrottle.recordError(source);
                callback.onFailed(failure(requestContext, code, source.name + ": " + message, null));
            }
        }

        @Override
        public void run() {
            fail(AdErrorCode.TIMEOUT, "timeout");
        }

        @Override
        public void onAdMessage(String message) {
            fail(AdErrorCode.NO_FILL, message);
        }

        // AdError2 reports a loaded ad through onAdError(itself)
        @Override
        public void onAdError(AdError2 loaded) {
            if (finish()) {
                callback.onLoaded(loaded);
            }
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
