/*
 * Holder for one Kuaishou slot request and its loaded ads. The inner classes are non-static, so
 * they read the outer loader and listener when events arrive. For a feed ad, render reports
 * failure through loader.notifyAdFailed and success through loader.notifyAdSuccess with the item
 * and the outer listener. loader must therefore be set before render is called.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsNativeAd;

/**
 * The Kuaishou native slot of the mediation adapters: the loader told the feed outcome, the one told the
 * native outcome, the context and slot of the request, the mediation bridge a loaded ad goes with, and
 * whether the feed ad is rendered on the main thread.
 */
public class AdLoadHelper {
    public KsNativeLoader loader;
    /**
     * Not used by the feed path shown here, which always reports through loader.
     */
    public KsNativeLoader callback;
    public Context context;
    public MediationAdSlotValueSet adSlot;
    public Bridge listener;
    public boolean postToMainThread;

    /** A loaded native ad, whose video listener is dropped when it is released. */
    public class NativeAdWrapper {
        public KsNativeAd ksNativeAd;
        public Context context;
        public Bridge listener;

        public NativeAdWrapper(KsNativeAd ksNativeAd, Context context, Bridge listener) {
            this.ksNativeAd = ksNativeAd;
            this.context = context;
            this.listener = listener;
        }
    }

    /** A loaded feed ad: the load counts as done once the ad has rendered; its view is made on demand. */
    public class FeedAdItem {
        public final KsFeedAd ksFeedAd;
        public final Context context;
        public final MediationAdSlotValueSet adSlot;

        public FeedAdItem(KsFeedAd ksFeedAd, Context context, MediationAdSlotValueSet adSlot) {
            this.ksFeedAd = ksFeedAd;
            this.context = context;
            this.adSlot = adSlot;
        }

        /**
         * The outcome is asynchronous; exactly one of the two render callbacks reaches the loader.
         */
        public void render() {
            ksFeedAd.render(new KsFeedAd.AdRenderListener() {
                @Override
                public void onAdRenderFailed(int code, String msg) {
                    loader.notifyAdFailed(code, msg);
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    loader.notifyAdSuccess(FeedAdItem.this, listener);
                }
            });
        }

        public View load() {
            // Returns null when the item was built without a context; otherwise the SDK makes a
            // fresh feed view each call.
            return context != null ? ksFeedAd.getFeedView(context) : null;
        }
    }
}
