/*
 * Serves an ad for the flow's slot from cache when the cache can handle it, and otherwise starts a
 * request, passing itself along as the launch callback. A successful cache hit ends the call with
 * no request made.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheCheckInterceptor implements AdLaunchCallback {

    @Override
    public void continueLoad(@Nullable Context ctx, @NotNull FlowState flowState,
                                       @Nullable List<AdSlotConfig.AdConfigListener> adListeners, int pos,
                                       @Nullable ErrorInfo callback, boolean launchMode) {
        Preconditions.requireArgument(flowState, ConfigDecoder.decode(StringDecoder.decode("")));
        AdRequest request = flowState.source;
        AdEventListener adListener = flowState.scheduler;

        if (NativeAdController.handleCachedAd(request.slotId, adListener, flowState, pos)) {
            return;
        }

        NativeAdController.requestAd(ctx, flowState, adListeners, pos, callback, this, launchMode);
    }
}
