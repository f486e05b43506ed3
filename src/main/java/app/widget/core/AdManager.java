/*
 * Starts loading an ad slot for an id through AdLoader and keeps one shared manager in a holder
 * class. loadAd skips ids that AdLoader already reports as ready. Otherwise it builds a listener
 * that logs info and readiness, and wraps that listener with the manager and id in an
 * AdCallbackProxy. It then records the proxy in loadedAds under the id and hands it to
 * AdLoader.loadSlot with the application context.
 */
package app.widget.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    public Map<String, AdLoader.LoadListener> listeners = new HashMap();
    public Map<String, AdLoader.LoadListener> loadedAds = new HashMap();

    static {
        StringDecoder.decode("");
    }

    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    /**
     * The proxy argument is ignored, and the holder builds the instance with null.
     */
    public AdManager(AdCallbackProxy proxy) {
    }

    public void loadAd(String adId) {
        // An id that AdLoader already reports ready is left alone, so no second listener or proxy
        // is created for it.
        if (!AdLoader.isReady(adId)) {
            final String id = adId;
            AdLoader.LoadListener listener = new AdLoader.LoadListener() {
                @Override
                public void onShow() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onInfoLoaded(FullScreenAdLoader info2) {
                    AppLog2.logInfo(StringDecoder.decode("") + id);
                }

                @Override
                public void onReady(boolean ready) {
                    AppLog2.logInfo(StringDecoder.decode("") + ready + StringDecoder.decode("") + id);
                }

                @Override
                public void onError(String msg) {
                }
            };
            Context context = AppInitializer.Holder.INSTANCE.application;
            AdManager manager = AdManagerHolder.INSTANCE;
            if (manager == null) {
                // Throwing null raises a NullPointerException.
                throw null;
            }
            AdCallbackProxy proxy = new AdCallbackProxy(manager, adId, listener);
            // A later loadAd for the same id replaces this entry.
            manager.loadedAds.put(adId, proxy);
            AdLoader.loadSlot(context, adId, proxy);
        }
    }

    /**
     * Holds the single instance, which is created when the holder class is first used.
     */
    public static class AdManagerHolder {
        public static final AdManager INSTANCE = new AdManager(null);
    }
}
