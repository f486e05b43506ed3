/*
 * Starts a KsAdSDK feed or native ad request for a mediation slot. It parses the slot's ADN id as
 * a long and builds a KsScene with the requested ad count, plus a width when a context is given.
 * It then picks the feed or native load call by the slot's express flag. Results go to listener
 * objects that receive this loader, the KsNativeLoader, the context and the slot.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class KsNativeAdLoader {
    public boolean loading;

    public final void loadAd(Context context, MediationAdSlotValueSet mediationAdSlotValueSet, KsNativeLoader ksNativeLoader) {
        long j;
        try {
            // An id that does not parse as a long fails the load at once with code 80001, and no
            // request is made.
            j = Long.valueOf(mediationAdSlotValueSet.getADNId());
        } catch (Exception unused) {
            ksNativeLoader.notifyAdFailed(80001, StringDecoder.decode(""));
            return;
        }
        KsScene build2 = new KsScene.Builder(j).adNum(mediationAdSlotValueSet.getAdCount()).build();
        if (context != null) {
            // Width order is the explicit slot width, else the express width in dp converted to
            // pixels, else the screen width. For example, width 0 with express width 300 gives
            // dpToPx(300).
            int i = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            if (mediationAdSlotValueSet.getWidth() != 0) {
                i = mediationAdSlotValueSet.getWidth();
            } else if (mediationAdSlotValueSet.getExpressWidth() != 0.0f) {
                i = (int) AppUtils.dpToPx(context, mediationAdSlotValueSet.getExpressWidth());
            }
            build2 = new KsScene.Builder(j).width(i).adNum(mediationAdSlotValueSet.getAdCount()).build();
        }
        if (mediationAdSlotValueSet.isExpress()) {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // If the SDK has no load manager, nothing is loaded and this method sends the
            // KsNativeLoader no callback.
            if (loadManager != null) {
                loadManager.loadConfigFeedAd(build2, new KsFeedLoadListener(this, ksNativeLoader, context, mediationAdSlotValueSet));
            }
        } else {
            KsLoadManager loadManager2 = KsAdSDK.getLoadManager();
            if (loadManager2 != null) {
                loadManager2.loadNativeAd(build2, new KsNativeAdListener(this, ksNativeLoader, context, mediationAdSlotValueSet));
            }
        }
    }
}
