/*
 * Adapts one com.qq.e native unified ad to the mediation Bridge protocol. The mediation layer
 * calls call() with numeric ids, and each id does one of four things: reads a property of the
 * wrapped ad, builds or binds views, or forwards a lifecycle or bidding action. Results reach the
 * caller through unchecked casts to the requested type. Action ids and unhandled ids return null.
 * The caller hands in its own bridge through id 40009, and videoListener later uses that bridge to
 * report playback events with 60xxx ids. Destroy (40011) sets the destroyed flag and drops the ad,
 * so later reads fall back to their default values.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdBridge implements Bridge {
    /**
     * Volatile, so the flag that destroy sets is visible to whichever thread later queries it
     * through 40012.
     */
    public volatile boolean destroyed = false;

    /**
     * Set by call id 40009 and null until then. While it is null, video events are logged but not
     * forwarded.
     */
    public Bridge callerBridge;
    /**
     * Set to null on destroy; most branches check it and return a default value instead of
     * touching it.
     */
    public NativeUnifiedADData adData;

    public NativeAdBridge(NativeUnifiedADData adData) {
        this.adData = adData;
    }

    // Dispatches mediation bridge calls by id to the wrapped native ad data.
    @Override
    public <T> T call(int callId, ValueSet args, Class<T> cls) {
        // Default result for the string branches; it is returned empty when adData or its app info
        // is null.
        String str = "";
        // Ids 40032, 40033, 40045, 40046 and 40047 return the title, description, call-to-action
        // text, icon URL and main image URL.
        if (callId == 40032) {
            if (adData != null) {
                str = adData.getTitle();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40033) {
            if (adData != null) {
                str = adData.getDesc();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40045) {
            if (adData != null) {
                str = adData.getCTAText();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40046) {
            if (adData != null) {
                str = adData.getIconUrl();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40047) {
            if (adData != null) {
                str = adData.getImgUrl();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40048) {
            // Width and height default to 0 without an ad; the caller receives whatever
            // StringBuilderUtil.logIntResult returns for the value.
            int value = adData != null ? adData.getPictureWidth() : 0;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40049) {
            int value = adData != null ? adData.getPictureHeight() : 0;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40050) {
            // Without an ad, an empty list is returned rather than null; the size in the log still
            // guards against the SDK itself returning null.
            List<String> imageList = adData != null ? adData.getImgList() : new ArrayList<String>(0);
            CommonUtils.logInfo(StringDecoder.decode("") + imageList + StringDecoder.decode("") + (imageList != null ? imageList.size() : 0));
            return (T) imageList;
        } else if (callId == 40051) {
            int value = adData != null ? adData.getAppScore() : 0;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40038) {
            if (adData != null) {
                // Ids 40038 to 40044 read the app's download information (name, author, size,
                // privacy, permissions, description, version) and keep the empty default when
                // getAppMiitInfo gives null.
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getAppName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40039) {
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getAuthorName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40040) {
            // Package size is a long that defaults to 0 and is boxed to Long so it can be cast to
            // T.
            long size = 0;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    size = appMiitInfo.getPackageSizeBytes();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + size);
            return (T) (Long) size;
        } else if (callId == 40042) {
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getPrivacyAgreement();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40041) {
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getPermissionsUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40044) {
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getDescriptionUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40043) {
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    str = appMiitInfo.getVersionName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40052) {
            boolean isApp = false;
            if (adData != null) {
                isApp = adData.isAppAd();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + isApp);
            return (T) (Boolean) isApp;
        } else if (callId == 40003) {
            // Without an ad the ECPM is -1, unlike the 0 default of the other int getters, which
            // keeps a missing ad apart from a zero price.
            int value = adData != null ? adData.getECPM() : -1;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40004) {
            if (adData != null) {
                str = adData.getECPMLevel();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + str);
            return (T) str;
        } else if (callId == 40053) {
            // App status defaults to 1 when there is no ad.
            int value = adData != null ? adData.getAppStatus() : 1;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40010) {
            boolean isValid = adData != null ? adData.isValid() : false;
            StringBuilderUtil.logValue("", new StringBuilder(), isValid);
            return (T) (Boolean) isValid;
        } else if (callId == 40054) {
            // Only a View that is a NativeAdContainer counts; a missing value gives false, because
            // instanceof is false for null.
            boolean isContainer = args.objectValue(50013, View.class) instanceof NativeAdContainer;
            StringBuilderUtil.logValue("", new StringBuilder(), isContainer);
            return (T) (Boolean) isContainer;
        } else if (callId == 40055) {
            // Builds a fresh container from the caller's Context; with no Context the branch falls
            // through to the final return null.
            Context context = args.objectValue(10000, Context.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context);
            if (context != null) {
                NativeAdContainer adContainer = new NativeAdContainer(context);
                return (T) adContainer;
            }
        } else if (callId == 40056) {
            Context context = args.objectValue(10000, Context.class);
            ViewGroup adContainer = args.objectValue(50013, ViewGroup.class);
            FrameLayout.LayoutParams layoutParams = args.objectValue(50017, FrameLayout.LayoutParams.class);
            List<View> clickViews = args.objectValue(50018, List.class);
            List<View> creativeViews = args.objectValue(50019, List.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context + StringDecoder.decode("") + adContainer + StringDecoder.decode("") + layoutParams + StringDecoder.decode("") + clickViews + StringDecoder.decode("") + creativeViews);
            // Binding happens only when the view under key 50013 is a NativeAdContainer; any other
            // ViewGroup is ignored without a result.
            if (adData != null) {
                if (adContainer instanceof NativeAdContainer) {
                    NativeAdContainer nativeAdContainer = (NativeAdContainer) adContainer;
                    adData.bindAdToView(context, nativeAdContainer, layoutParams, clickViews, creativeViews);
                }
            }
        } else if (callId == 40057) {
            Context context = args.objectValue(10000, Context.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context);
            if (context != null) {
                return (T) new MediaView(context);
            }
        } else if (callId == 40058) {
            ViewGroup adContainer = args.objectValue(50013, ViewGroup.class);
            Object options = args.objectValue(50020, Object.class);
            CommonUtils.logInfo(StringDecoder.decode("") + adContainer + StringDecoder.decode("") + options);
            // A default VideoOption is used unless the caller passes a VideoOption under key
            // 50020; an object of any other type is ignored.
            VideoOption option = new VideoOption.Builder().build();
            if (options instanceof VideoOption) {
                option = (VideoOption) options;
            }
            // Only a MediaView can host the video; videoListener is passed along so playback
            // events reach callerBridge.
            if (adContainer instanceof MediaView) {
                MediaView mediaView = (MediaView) adContainer;
                if (adData != null) {
                    adData.bindMediaView(mediaView, option, videoListener);
                }
            }
        } else if (callId == 40059) {
            List<View> clickViews = args.objectValue(50021, List.class);
            CommonUtils.logInfo(StringDecoder.decode("") + clickViews);
            if (adData != null) {
                adData.bindCTAViews(clickViews);
            }
        } else if (callId == 40060) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // Registers a NativeAdBridgeListener that is constructed with this bridge.
            adData.setNativeAdEventListener(new NativeAdBridgeListener(this));
        } else if (callId == 40009) {
            // Stores the mediation layer's own bridge, which is the target of every event that
            // videoListener forwards.
            callerBridge = args.objectValue(50009, Bridge.class);
        } else if (callId == 40021) {
            int value = adData != null ? adData.getAdPatternType() : 0;
            return (T) StringBuilderUtil.logIntResult("", new StringBuilder(), value, value);
        } else if (callId == 40015) {
            // Extra info is null, not an empty map, when there is no ad.
            Map<String, Object> extra = adData != null ? adData.getExtraInfo() : null;
            StringBuilderUtil.logValue("", new StringBuilder(), extra);
            return (T) extra;
        } else if (callId == 40061) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.resume();
            }

        } else if (callId == 40062) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.pauseVideo();
            }
        } else if (callId == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // The flag is set before the ad is released, so 40012 reports destroyed even when
            // adData was already null.
            destroyed = true;
            if (adData != null) {
                adData.destroy();
                adData = null;
            }
        } else if (callId == 40012) {
            boolean isDestroyed = destroyed;
            StringBuilderUtil.logValue("", new StringBuilder(), isDestroyed);
            return (T) (Boolean) isDestroyed;
        } else if (callId == 40063) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.pauseAppDownload();
            }
        } else if (callId == 40064) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.resumeAppDownload();
            }
        } else if (callId == 40013) {
            // The winning price is read using the call id itself, 40013, as the key.
            int winPrice = args.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + winPrice);
            if (adData != null) {
                adData.sendWinNotification(winPrice);
            }
        } else if (callId == 40014) {
            Map<String, Object> info = args.objectValue(50010, Map.class);
            StringBuilderUtil.logValue("", new StringBuilder(), info);
            if (info != null) {
                if (adData != null) {
                    // The reason is looked up in the map. Only a
                    // MediationConstant.BiddingLossReason value is mapped through AppUtils and
                    // sent, with 0 as the first argument and null as the third; other values send
                    // nothing.
                    Object reason = info.get(StringDecoder.decode(""));
                    if (reason instanceof MediationConstant.BiddingLossReason) {
                        int lossReason = AppUtils.mapBiddingLossReason((MediationConstant.BiddingLossReason) reason);
                        adData.sendLossNotification(0, lossReason, null);
                    }
                }
            }
        } else if (callId == 40065) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.negativeFeedback();
            }
        }
        // Action ids, unknown ids and view-creation branches that got no Context all return null
        // here.
        return null;
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no value set of its own.
        return null;
    }

    // Forwards video playback events to the caller bridge.
    public NativeADMediaListener videoListener = new NativeADMediaListener() {
        // Init, loading, ready, loaded and stop are ignored. Start, pause, resume, complete, error
        // and click are each forwarded with their own event id.
        @Override
        public void onVideoInit() {
        }

        @Override
        public void onVideoLoading() {
        }

        @Override
        public void onVideoReady() {
        }

        @Override
        public void onVideoLoaded(int progress) {
        }

        @Override
        public void onVideoStart() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // Each forwarding callback checks callerBridge, because playback can start before
            // 40009 has supplied it.
            if (callerBridge != null) {
                callerBridge.call(60018, null, Void.class);
            }
        }

        @Override
        public void onVideoPause() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (callerBridge != null) {
                callerBridge.call(60019, null, Void.class);
            }
        }

        @Override
        public void onVideoStop() {
        }

        @Override
        public void onVideoResume() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (callerBridge != null) {
                callerBridge.call(60020, null, Void.class);
            }
        }

        @Override
        public void onVideoCompleted() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (callerBridge != null) {
                callerBridge.call(60005, null, Void.class);
            }
        }

        @Override
        public void onVideoError(AdError adError) {
            CommonUtils.logInfo(StringDecoder.decode("") + adError);
            if (callerBridge != null) {
                // The AdError is packed into a value set under key 50006 and sent with event
                // 60010; the other events send no arguments.
                MediationValueSetBuilder build = MediationValueSetBuilder.create();
                StringBuilderUtil.putError(adError, build, 50006);
                callerBridge.call(60010, build.build(), Void.class);
            }
        }

        @Override
        public void onVideoClicked() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (callerBridge != null) {
                callerBridge.call(60004, null, Void.class);
            }
        }
    };


}
