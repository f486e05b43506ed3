/*
 * Loads native ads from the GDT SDK for a mediation GdtNativeLoader, in express (template) or
 * unified mode as chosen by the slot's isExpress flag. loadAd stores the slot values and builds
 * the SDK request, passing the bidding adm under server bidding. It sets the video duration limits
 * and starts the load; results arrive in one of two listeners. The express listener wraps each
 * view in a GdtExpressAd kept in the static bridgeMap, because later render, exposure, click and
 * close callbacks get only the view. Both listeners report the collected bridges to the loader, or
 * report failure 80001 when no list or error is given.
 */
package app.widget.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtExpressAdLoader {

  /**
   * Supplies ADN id, bidding adm and bridges, and receives the success or failure notification for
   * each load.
   */
  public final GdtNativeLoader loader;

  /**
   * Read by the unified listener; when null or cleared, GdtNativeAd is built with a null context.
   */
  public WeakReference<Context> contextRef;

  /**
   * Static, so express ads from every loader instance share one map. An entry lives until
   * onADClosed removes it.
   */
  public static Map<NativeExpressADView, GdtExpressAd> bridgeMap = new HashMap<>();

  /**
   * Set by loadAd before the request starts so the unified listener can read logo params and video
   * option from it.
   */
  public MediationAdSlotValueSet slotValues;

  /**
   * Passed unchanged to every wrapper; false unless set from outside.
   */
  public boolean autoPlay;

  public GdtExpressAdLoader(GdtNativeLoader loader) {
    this.loader = loader;
  }

  public final void loadAd(Context context, MediationAdSlotValueSet adSlotValueSet) {
    slotValues = adSlotValueSet;
    boolean expressAd = adSlotValueSet.isExpress();
    if (expressAd) {
      Context ctx = context.getApplicationContext();
      NativeExpressAD nativeExpressAD = null;
      // Under server bidding the loader's adm is passed to the SDK constructor; otherwise the
      // plain constructor is used.
      if (loader.isServerBidding()) {
        nativeExpressAD = new NativeExpressAD(
                ctx, buildAdSize(adSlotValueSet), adSlotValueSet.getADNId(), expressListener, loader.getAdm());
      } else {
        nativeExpressAD = new NativeExpressAD(
                ctx, buildAdSize(adSlotValueSet), adSlotValueSet.getADNId(), expressListener);
      }
      int maxDuration = adSlotValueSet.getGdtMaxVideoDuration();
      int minDuration = adSlotValueSet.getGdtMinVideoDuration();
      // Durations of zero or less are not set, leaving the SDK's own limits.
      if (minDuration > 0) {
        nativeExpressAD.setMinVideoDuration(minDuration);
      }
      if (maxDuration > 0) {
        nativeExpressAD.setMaxVideoDuration(maxDuration);
      }
      // A slot value that is not a VideoOption, including null, falls back to a default built
      // option.
      VideoOption videoOption = adSlotValueSet.getGdtVideoOption() instanceof VideoOption ?
              (VideoOption) adSlotValueSet.getGdtVideoOption() : new VideoOption.Builder().build();
      nativeExpressAD.setVideoOption(videoOption);
      nativeExpressAD.loadAD(adSlotValueSet.getAdCount());
    } else {
      Context ctx = context.getApplicationContext();
      NativeUnifiedAD nativeUnifiedAD = null;
      if (loader.isServerBidding()) {
        nativeUnifiedAD = new NativeUnifiedAD(ctx, loader.getAdnId(), unifiedListener, loader.getAdm());
      } else {
        nativeUnifiedAD = new NativeUnifiedAD(ctx, loader.getAdnId(), unifiedListener);
      }
      int minDuration = adSlotValueSet.getGdtMinVideoDuration();
      int maxDuration = adSlotValueSet.getGdtMaxVideoDuration();
      if (minDuration > 0) {
        nativeUnifiedAD.setMinVideoDuration(minDuration);
      }
      if (maxDuration > 0) {
        nativeUnifiedAD.setMaxVideoDuration(maxDuration);
      }
      // The unified request sets no video option; it is applied per ad in unifiedListener.
      nativeUnifiedAD.loadData(adSlotValueSet.getAdCount());
    }
  }

  /**
   * Starts from ADSize(-1, -2) and replaces only the width with the slot's express width,
   * truncated to int, when it is positive. For example, 300.7 gives ADSize(300, -2), while 0 keeps
   * -1.
   */
  public final ADSize buildAdSize(MediationAdSlotValueSet adSlotValueSet) {
    ADSize adSize = new ADSize(-1, -2);
    boolean expressWidth = adSlotValueSet.getExpressWidth() > 0.0F;
    if (expressWidth) {
      adSize = new ADSize((int) adSlotValueSet.getExpressWidth(), -2);
    }
    return adSize;
  }

  public final NativeExpressAD.NativeExpressADListener expressListener =
          new NativeExpressAD.NativeExpressADListener() {
            public void onADLoaded(List<? extends NativeExpressADView> list) {
              // A null or empty list is reported as failure 80001.
              if (list != null && list.size() != 0) {
                ArrayList ads = new ArrayList();
                for (NativeExpressADView gdtExpressAd : list) {
                  // Views with no bound data are skipped. If every view is skipped,
                  // notifyAdSuccess still runs with an empty list.
                  if (gdtExpressAd != null && gdtExpressAd.getBoundData() != null) {
                    Bridge bridge = loader.getGMBridge();
                    // Keyed by the view itself so the later callbacks, which receive only the
                    // view, can find the wrapper.
                    bridgeMap.put((NativeExpressADView) gdtExpressAd,
                            new GdtExpressAd(GdtExpressAdLoader.this, loader, bridge, gdtExpressAd, autoPlay));
                    ads.add(bridge);
                  }
                }
                loader.notifyAdSuccess(ads);
              } else {
                loader.notifyAdFailed(80001, StringDecoder.decode(""));
              }
            }

            // SDK error code and message are passed through; a null error becomes 80001.
            public void onNoAD(AdError error) {
              if (error != null) {
                loader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
              } else {
                loader.notifyAdFailed(80001, StringDecoder.decode(""));
              }
            }

            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
              if (bridgeMap != null) {
                // The stored GdtExpressAd is used as a MediationNativeAd. Views missing from the
                // map, being unknown or already closed, are ignored.
                MediationNativeAd bridge = (MediationNativeAd) bridgeMap.get(nativeExpressADView);
                if (bridge != null) {
                  // Reports -1, -2, the same pair buildAdSize starts from.
                  bridge.notifyRenderSuccess(-1, -2);
                }
              }
            }

            public void onADExposure(NativeExpressADView nativeExpressADView) {
              if (bridgeMap != null) {
                MediationNativeAd bridge = (MediationNativeAd) bridgeMap.get(nativeExpressADView);
                if (bridge != null) {
                  bridge.notifyOnShowAd();
                }
              }
            }

            public void onADClicked(NativeExpressADView nativeExpressADView) {
              if (bridgeMap != null) {
                MediationNativeAd bridge = (MediationNativeAd) bridgeMap.get(nativeExpressADView);
                if (bridge != null) {
                  bridge.notifyOnClickAd();
                }
              }
            }

            public void onRenderFail(NativeExpressADView nativeExpressADView) {
              if (bridgeMap != null) {
                MediationNativeAd bridge = (MediationNativeAd) bridgeMap.get(nativeExpressADView);
                if (bridge != null) {
                  // Render failure is reported with code 80003 plus the failing view.
                  bridge.notifyRenderFail(nativeExpressADView, 80003, StringDecoder.decode(""));
                }
              }
            }

            public void onADClosed(NativeExpressADView nativeExpressADView) {
              if (bridgeMap != null) {
                MediationNativeAd bridge = (MediationNativeAd) bridgeMap.get(nativeExpressADView);
                if (bridge != null) {
                  // A close is reported as a dislike: first the click, then a selection with index
                  // -1.
                  bridge.notifyDislikeClick(StringDecoder.decode(""), new HashMap());
                  bridge.notifyDislikeSelect(-1, StringDecoder.decode(""));
                }

                // The entry is removed even when no wrapper was found, then the view is destroyed,
                // so later callbacks for it are ignored.
                bridgeMap.remove(nativeExpressADView);
              }
              if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
              }
            }

            // Leaving the application is not reported.
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
          };

  public final NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
    public void onADLoaded(List<NativeUnifiedADData> list) {
      if (list != null && list.size() > 0) {
        ArrayList ads = new ArrayList();
        for (NativeUnifiedADData ad : list) {
          // Null entries are skipped; the rest each get a wrapper and a bridge.
          if (ad != null) {
            Bridge bridge = loader.getGMBridge();
            // Default option, replaced by the slot's option only when the slot holds a
            // VideoOption.
            VideoOption videoOption = new VideoOption.Builder().build();
            FrameLayout.LayoutParams logoLayoutParams = null;
            if (slotValues != null) {
              Object gdtNativeLogoParams = slotValues.getGdtNativeLogoParams();
              if (gdtNativeLogoParams instanceof FrameLayout.LayoutParams) {
                logoLayoutParams = (FrameLayout.LayoutParams) gdtNativeLogoParams;
              }
              if (slotValues.getGdtVideoOption() instanceof VideoOption) {
                videoOption = (VideoOption) slotValues.getGdtVideoOption();
              }
            }
            // The GdtNativeAd instance is not stored here; only its bridge goes into the result
            // list.
            new GdtNativeAd(contextRef != null ? contextRef.get() : null,
                    loader, bridge, ad, logoLayoutParams, videoOption, autoPlay);
            ads.add(bridge);
          }
        }

        loader.notifyAdSuccess(ads);
      } else {
        loader.notifyAdFailed(80001, StringDecoder.decode(""));
      }
    }

    // Same failure mapping as the express listener's onNoAD.
    public void onNoAD(AdError error) {
      if (error != null) {
        loader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
      } else {
        loader.notifyAdFailed(80001, StringDecoder.decode(""));
      }
    }
  };
}
