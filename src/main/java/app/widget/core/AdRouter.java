/*
 * Entry point for a slot request; useCache decides whether a loaded ad may be served.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * Starts a slot request: serves an ad already loaded for it, or sends the request through the slot's sources.
 */
public interface AdRouter {
    void loadAd(Context context, AdRequestContext2 params, List<AdSlotConfig.AdConfigListener> configListeners,
                boolean useCache, AdLoadCallback callback);
}
