/*
 * Resumes an ad load for a flow, serving it from a cached ad when one is available and otherwise
 * issuing a new ad request.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLaunchHandler implements AdLaunchCallback {
    @Override
    public void continueLoad(@Nullable Context context, @NotNull FlowState flowState, @Nullable List<AdSlotConfig.AdConfigListener> list, int i, @Nullable ErrorInfo loadCallback, boolean z) {
        Preconditions.requireParameterNonNull(flowState, StringDecryptor.decode(StringDecoder.decode("")));
        // A true result means the cached ad has handled this flow, so no new request is made.
        if (NativeAdController.handleCachedAd(flowState.source.slotId, flowState.scheduler, flowState, -1)) {
            return;
        }
        NativeAdController.requestAd(context, flowState, list, i, loadCallback, null, z);
    }
}
