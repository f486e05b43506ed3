/*
 * Picks a cached ad node inside a preload window for a slot, and requests a fresh ad when the
 * cached path does not succeed. The window starts at an offset remembered across calls, which
 * launch-mode calls reset to pos. Its width is the slot's preload count from config. Expired
 * entries are evicted first, then the cache array is read under a lock on the AdNodeCache class.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NodePreloadInterceptor implements AdLaunchCallback {
    /**
     * Persists between calls; only a launch-mode call moves it, so other calls reuse the window
     * start from the last launch.
     */
    public int offset;

    @Override
    public void continueLoad(@Nullable Context ctx, @NotNull FlowState flowState,
                                       @Nullable List<AdSlotConfig.AdConfigListener> adListeners, int pos,
                                       @Nullable ErrorInfo callback, boolean launchMode) {
        Preconditions.requireArgument(flowState, ConfigDecoder.decode(StringDecoder.decode("")));
        AdRequest request = flowState.source;
        String slotId = request.slotId;
        AdEventListener adListener = flowState.scheduler;
        AdNode adNode = null;
        if (launchMode) {
            offset = pos;
        }
        int offset1 = offset;
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        AdSlotConfig.AdStrategy adStrategy = adConfig != null ? adConfig.getStrategy(slotId) : null;
        // A missing config or strategy, or a count of zero or less, gives a window of one; e.g.
        // offset 2 and count 3 scan indexes 2 to 4.
        int count = adStrategy != null ? adStrategy.mPreloaDnFlow : 1;
        if (count <= 0) {
            count = 1;
        }

        int end = offset1 + count;

        AdNodeCache cache = AppContextHolder3.getInstance();
        int scanFrom = offset1;
        cache.evictExpired(slotId);

        // Take the first cached node inside the preload window
        if (end >= 0 && scanFrom >= 0) {
            synchronized (AdNodeCache.class) {
                final AdNode[] nodes = cache.nodesBySlot.get(slotId);
                // The scan runs only when the whole window fits in the slot's array; otherwise
                // adNode stays null and is passed to handleLoadedAd as null.
                if (nodes != null && nodes.length > 0 && end <= nodes.length) {

                    for (int i = scanFrom; i < end; i++) {
                        AdNode an = nodes[i];
                        if (an != null) {

                            adNode = an;
                            break;
                        }
                    }
                }
            }
        }
        // A pos at or past the window end does nothing: no cached node is used and no request is
        // made.
        if (pos < end) {
            boolean success = NativeAdController.handleLoadedAd(slotId, adListener, flowState, adNode);
            if (success) {

                return;
            }
            NativeAdController.requestAd(ctx, flowState, adListeners, pos, callback, this, launchMode);
        }
    }
}
