/*
 * Adapts a KsDrawAd to the mediation native-ad bridge. The constructor publishes the ad's
 * interaction type, an optional bidding price and a flag as keyed values, then attaches the
 * interaction listener. call() dispatches numeric method ids from the mediation side. The draw
 * view is created only by the render id and returned by another id, so rendering must run before
 * the view is read. When postToMainThread is set, view creation and extra-info reads run on the
 * main thread.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GmBridgeAdapter extends MediationNativeAd {

    public KsDrawAd drawAd;
    /**
     * Held weakly so the adapter does not keep the context alive; a collected context silently
     * skips rendering.
     */
    public WeakReference<Context> contextRef;
    public boolean postToMainThread;
    public MediationAdSlotValueSet slotValueSet;
    public View drawView;

    public GmBridgeAdapter(final Context ctx, final MediationAdLoaderImpl loader,
                           final Bridge bridge, final KsDrawAd drawAd,
                           final MediationAdSlotValueSet slotValueSet, final boolean mainThread) {
        super(loader, bridge);
        this.contextRef = new WeakReference<Context>(ctx);
        this.drawAd = drawAd;
        this.slotValueSet = slotValueSet;
        this.postToMainThread = mainThread;

        MediationValueSetBuilder vsBuilder = MediationValueSetBuilder.create();
        // Interaction type 1 is published as a boolean under its own key, alongside the mapped
        // code for any type.
        vsBuilder.add(8055, this.drawAd.getInteractionType() == 1);
        vsBuilder.add(8059, AppUtils.mapCode(this.drawAd.getInteractionType()));

        if (isClientBidding()) {
            final double ecpm = this.drawAd.getECPM();
            // The price is clamped at zero, so a negative ECPM from the ad is published as 0.
            vsBuilder.add(8016, Math.max(ecpm, 0));
        }

        vsBuilder.add(8033, true);
        notifyNativeValue(vsBuilder.build());
        this.drawAd.setAdInteractionListener(new DrawAdListener(GmBridgeAdapter.this));
    }

    @Override
    public <T> T call(int methodId, final ValueSet params, final Class<T> returnType) {
        if (methodId == 6083) {
            // Builds the draw view, either on the main thread or right here
            if (postToMainThread) {
                // Posting means the view and the render-success notice arrive later; reading the
                // view before this runnable runs gives null.
                MainThreadHolder.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawAd != null) {
                            final Context ctx = contextRef.get();
                            if (ctx != null) {
                                drawView = drawAd.getDrawView(ctx);
                                notifyRenderSuccess(slotValueSet.getWidth(), slotValueSet.getHeight());
                            }
                        }
                    }
                });
            } else if (drawAd != null) {
                final Context ctx = contextRef.get();
                if (ctx != null) {
                    drawView = drawAd.getDrawView(ctx);
                    notifyRenderSuccess(slotValueSet.getWidth(), slotValueSet.getHeight());
                }
            }
        } else if (methodId == 6081) {
            // Returns whatever the last render produced, or null if rendering has not run or the
            // context was gone.
            return (T) drawView;
        } else if (methodId == 8120) {

            // Reports whether the ad reference has been released by the release id below.
            return (T) Boolean.valueOf(drawAd == null);
        } else if (methodId == 8109) {

            // Only the ad reference is dropped; drawView is kept, and the branches that use the ad
            // check for null and then do nothing.
            drawAd = null;
        } else if (methodId == 8147) {

            String result = null;
            if (postToMainThread) {

                Callable<String> callable = new ResultCallable3(this);
                Future<String> future = MainThreadHolder.submit(callable);
                try {

                    // Waits at most 500 ms for the main thread; on timeout or any failure, the
                    // error is printed and null is returned.
                    result = future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {

                    e.printStackTrace();
                }
            } else {
                result = readExtraInfo();
            }
            return (T) result;
        } else if (methodId == 8142) {
            // Bid prices are passed on only when the ad supports the call and the params carry a
            // map under key 8006.
            if (AppUtils.hasLongMethod(drawAd)) {
                Map<String, Object> extraMap = params.objectValue(8006, Map.class);
                MediationApiLog.i(StringDecoder.decode("") + extraMap);
                if (extraMap != null) {
                    long bestPrice = AppUtils.getLongValue(extraMap);
                    long secondPrice = AppUtils.readLong(extraMap);
                    MediationApiLog.i(StringDecoder.decode("") + bestPrice + StringDecoder.decode("") + secondPrice);
                    if (drawAd != null) {
                        drawAd.setBidEcpm(bestPrice, secondPrice);
                    }
                }
            }
        } else if (methodId == 8144) {
            // A loss report packs the winner price, network type and name into an exposure-failure
            // reason, which is sent with the winning bid price.
            if (AppUtils.hasExposureMethod(drawAd)) {
                Map<String, Object> extraMap = params.objectValue(8006, Map.class);
                MediationApiLog.i(StringDecoder.decode("") + extraMap);
                if (extraMap != null) {
                    int winningBidPrice = AppUtils.getIntValue(extraMap);
                    int winnerAdPrice = AppUtils.getDoubleAsInt(extraMap);
                    int winnerOtherAdnType = AppUtils.getIntOrDefault(extraMap);
                    String str = AppUtils.getStringValue(extraMap);
                    MediationApiLog.i(StringDecoder.decode("") + winnerAdPrice + StringDecoder.decode("") + winningBidPrice);
                    if (drawAd != null) {
                        AdExposureFailedReason expFailReason = new AdExposureFailedReason();
                        expFailReason.setWinEcpm(winnerAdPrice);
                        expFailReason.setAdnType(winnerOtherAdnType);
                        expFailReason.setAdnName(str);
                        drawAd.reportAdExposureFailed(winningBidPrice, expFailReason);
                    }
                }
            }
        }

        // Every branch that does not return falls back to the mediation default for the requested
        // return type.
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Reads one entry from the ad's media extras; a missing ad, a missing entry or any exception
     * gives null.
     */
    public final String readExtraInfo() {
        try {
            if (drawAd != null) {

                Map<String, Object> extras = drawAd.getMediaExtraInfo();
                Object value = extras.get(StringDecoder.decode(""));
                if (value != null) {
                    return value.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
