/*
 * Loads draw ads through KsAdSDK on behalf of a mediation KsDrawLoader. loadDrawAd parses the
 * slot's network id as a long, builds a KsScene from the slot's width, height and ad count, and
 * registers a listener from ListenerBinder with the SDK load manager. Results return through the
 * same KsDrawLoader. Each non-null ad gets a bridge from the loader, wrapped by a GmBridgeAdapter,
 * and the collected bridges go to notifyAdSuccess. A bad id, a missing manager, an SDK error or an
 * empty result goes to notifyAdFailed. useGmBridge should be set before loadDrawAd, which copies
 * its current value into the binder.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsDrawAdLoader {

    public final KsDrawLoader loader;
    /**
     * Read once per loadDrawAd call and handed to every GmBridgeAdapter of that load, so later
     * changes affect only later loads.
     */
    public boolean useGmBridge;

    public KsDrawAdLoader(KsDrawLoader GMDrawAdLoader) {
        this.loader = GMDrawAdLoader;
    }


    public final void loadDrawAd(Context context, final MediationAdSlotValueSet adSlot) {
        long adId;
        // Any exception here, for example a NumberFormatException from an id such as "abc", fails
        // the load with code 80001 before the SDK is touched.
        try {
            adId = Long.valueOf(adSlot.getADNId());
        } catch (Exception e) {
            this.loader.notifyAdFailed(80001, StringDecoder.decode(""));
            return;
        }
        KsScene.Builder scenBuilder = new KsScene.Builder(adId);
        scenBuilder.height(adSlot.getHeight());
        scenBuilder.width(adSlot.getWidth());
        scenBuilder.adNum(adSlot.getAdCount());
        KsScene scene = scenBuilder.build();

        ListenerBinder listenerBinder = new ListenerBinder(context, this.loader, adSlot, this.useGmBridge);
        KsLoadManager manager = KsAdSDK.getLoadManager();
        // Without a load manager the listener is never registered, so the failure is reported
        // directly through the binder's loader.
        if (manager != null) {
            manager.loadDrawAd(scene, listenerBinder.listener);
        } else if (null != listenerBinder.loader) {
            listenerBinder.loader.notifyAdFailed(80001, StringDecoder.decode(""));
        }

    }

    public static class ListenerBinder {
        public KsDrawLoader loader;
        public KsLoadManager.DrawAdListener listener;
        /**
         * useGmBridge and context are captured by the anonymous listener and used when ads arrive,
         * not at construction.
         */
        public ListenerBinder(final Context context, final KsDrawLoader loader, MediationAdSlotValueSet adSlot, final boolean useGmBridge) {
            this.loader = loader;
            this.listener = new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (null != ListenerBinder.this.loader) {
                        ListenerBinder.this.loader.notifyAdFailed(code, msg);
                    }
                }

                @Override
                public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                    // A null or empty list counts as a failure with code 80001. With no loader
                    // there is nobody to notify, so the callback just returns.
                    if (null == adList || adList.size() == 0) {
                        if (null == ListenerBinder.this.loader) {
                            return;
                        }
                        ListenerBinder.this.loader.notifyAdFailed(80001, StringDecoder.decode(""));
                        return;
                    }
                    List<Bridge> list = new ArrayList<>();
                    for (KsDrawAd ad : adList) {
                        if (null == ad) {
                            continue;
                        }
                        // Each ad gets its own bridge from the loader. The adapter is built for
                        // its constructor's effect and is not kept.
                        Bridge gmBridge = ListenerBinder.this.loader.getGMBridge();
                        new GmBridgeAdapter(context, ListenerBinder.this.loader, gmBridge, ad, adSlot, useGmBridge);
                        list.add(gmBridge);
                    }
                    // If every entry was null, for example a list of [null, null], nothing was
                    // collected and the load fails with 80001 instead of reporting an empty
                    // success.
                    if (list.size() > 0) {
                        ListenerBinder.this.loader.notifyAdSuccess(list);
                    } else {
                        ListenerBinder.this.loader.notifyAdFailed(80001, StringDecoder.decode(""));
                    }

                }
            };
        }
    }
}
