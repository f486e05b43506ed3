/*
 * Wraps a KsFeedAd as a mediation native ad. The constructor reports its initial values to the
 * mediation layer and sets up interaction and video handling, and call answers the mediation SDK's
 * numeric requests. Rendering, view lookup and media-extra lookup run on the caller's thread, or
 * through MainThreadHolder when asyncRender is set. In that case the caller waits at most 500 ms
 * for the answer. The context is held weakly, so once it is collected the feed view cannot be
 * built and lookups return null.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsFeedNativeAd extends MediationNativeAd {
    public  KsFeedAd feedAd;
    public MediationAdSlotValueSet slotValues;
    public boolean asyncRender;

    public WeakReference<Context> contextRef;
    public KsFeedNativeAd(Context context, KsFeedAd feedAd, MediationAdSlotValueSet slotValueSet, Bridge mediationAdLoader, KsNativeLoader mMediationRitInstance, boolean asyncRender) {
        super(mMediationRitInstance, mediationAdLoader);
        this.contextRef = new WeakReference<>(context);
        this.feedAd = feedAd;
        this.slotValues = slotValueSet;
        this.asyncRender = asyncRender;
        // bid ecpm is only reported for client bidding
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        if (isClientBidding()) {
            // A negative ECPM from the feed ad is clamped, so -5 is reported as 0.0.
            builder.add(8016, Math.max(this.feedAd.getECPM(), 0.0));
        }
        builder.add(8059, AppUtils.mapCode(feedAd.getInteractionType()));
        builder.add(8033, true);
        notifyNativeValue(builder.build());

        // Routes the feed ad's interaction events through a FeedInteractionAdapter that holds this
        // wrapper.
        feedAd.setAdInteractionListener(new FeedInteractionAdapter(this));

        if(slotValues != null){
            KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl() ;
            // Sound is enabled exactly when the slot is not muted; without slot values, the feed
            // ad's own play config is left untouched.
            playConfig.setVideoSoundEnable(!slotValues.isMuted());
            feedAd.setVideoPlayConfig(playConfig);
        }
    }

    /**
     * Reports the outcome through notifyRenderSuccess or notifyRenderFail. Success always passes
     * the fixed values -1.0 and -2.0, and a missing feed ad fails with code 80003.
     */
    public final void renderAd() {
        try {
            if (feedAd != null) {
                feedAd.render(new KsFeedAd.AdRenderListener() {
                    @Override
                    public void onAdRenderFailed(int code, String msg) {
                        notifyRenderFail(null, code, msg);
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        notifyRenderSuccess(-1.0F, -2.0F);
                    }
                });
            } else {
                notifyRenderFail(null, 80003, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            // If render throws, a feed view that can still be built for a live context counts as a
            // success. Otherwise the failure is reported with the same code 80003 used for a
            // missing ad.
            e.printStackTrace();
            if (this.feedAd != null) {
                Context context = contextRef.get();
                if (context != null && feedAd.getFeedView(context) != null) {
                    notifyRenderSuccess(-1.0F, -2.0F);
                    return;
                }
            }
            notifyRenderFail(null, 80003, StringDecoder.decode(""));
        }
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Code 6083 starts rendering: posted as a TaskRunnable to the main handler when
        // asyncRender is set, otherwise done on the caller's thread. Either way the method then
        // falls through to the default return.
        if (i == 6083) {
            if (asyncRender) {
                TaskRunnable thread = new TaskRunnable(this);
                MainThreadHolder.handler.post(thread);
            } else {
                renderAd();
            }
        } else if (i == 6081) {
            if (asyncRender) {
                // The caller blocks for up to 500 ms; a timeout, an interruption or a failing task
                // is printed and null is returned.
                Future<View> future = MainThreadHolder.submit(new ValueTask(this));
                try {
                    View view = null;
                    view = future.get(500, TimeUnit.MILLISECONDS);
                    return  (T) view;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            } else {
                return (T) getFeedView();
            }
        }  else if (i == 8135) {
            return (T) Boolean.valueOf(true);
        }else if (i == 8147) {
            if (asyncRender) {
                Future<String> future = (Future) MainThreadHolder.submit(new ResultCallable(this));
                try {
                    String media = future.get(500, TimeUnit.MILLISECONDS);
                    return (T) media;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return null;
            } else {
                return (T) getMediaExtra();
            }
        } else {
            // Codes 8142 and 8144 act only when AppUtils confirms the feed ad offers the needed
            // method and the value set carries a map under 8006. From that map they pass bid
            // prices, or an exposure-failure reason with the winning ECPM and network, to the feed
            // ad.
            if (i == 8142 && AppUtils.hasLongMethod(this.feedAd)) {
                Map map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i(StringDecoder.decode("") + map);
                if (map != null) {
                    long winEcpm = AppUtils.getLongValue(map);
                    long highEcpm = AppUtils.readLong(map);
                    MediationApiLog.i(StringDecoder.decode("") + winEcpm + StringDecoder.decode("") + highEcpm);
                    if (feedAd != null) {
                        feedAd.setBidEcpm(winEcpm, highEcpm);
                    }
                }
            } else if (i == 8144 && AppUtils.hasExposureMethod(this.feedAd)) {
                Map map =(Map) valueSet.objectValue(8006, Map.class);
                MediationApiLog.i(StringDecoder.decode("") + map);
                if (map != null) {
                    int reason = AppUtils.getIntValue(map);
                    int winEcpm = AppUtils.getDoubleAsInt(map);
                    int adnType = AppUtils.getIntOrDefault(map);
                    String adnName = AppUtils.getStringValue(map);
                    MediationApiLog.i(StringDecoder.decode("") + winEcpm + StringDecoder.decode("") + reason);
                    if (feedAd != null) {
                        AdExposureFailedReason adExposureFailedReason =  new AdExposureFailedReason();
                        adExposureFailedReason.setWinEcpm(winEcpm);
                        adExposureFailedReason.setAdnType(adnType);
                        adExposureFailedReason.setAdnName(adnName);
                        feedAd.reportAdExposureFailed(reason, adExposureFailedReason);
                    }
                }
            }
        }
        // Every request that does not return earlier, including 6083, 8142, 8144 and unknown
        // codes, ends with the value MediationValueUtil.checkClassType gives for cls.
        return MediationValueUtil.checkClassType(cls);
    }

    public View getFeedView() {
        if (this.feedAd != null) {
            Context context = this.contextRef.get();
            return context != null ? feedAd.getFeedView(context) : null;
        }
        return null;
    }

    /**
     * Returns null when there is no feed ad, when the key is absent, or when any Throwable is
     * raised while reading the extra-info map.
     */
    public final String getMediaExtra() {
        try {
            if (feedAd != null) {
                Object mediaExtra = feedAd.getMediaExtraInfo().get(StringDecoder.decode(""));
                if (mediaExtra != null) {
                    return mediaExtra.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
