/*
 * Adapts one NativeUnifiedADData native ad to the Bridge protocol. call() dispatches on an integer
 * code, and each code either reads a property of the ad, forwards an action to it, or creates and
 * binds views. Each getter that reads adData falls back to a default when adData is null, which is
 * also the state the destroy code 40011 leaves behind. The default is the empty string, 0, false,
 * null, an empty list or a code-specific value. Codes that only act return null. Video events
 * arrive at mediaListener, which is handed to the ad when a MediaView is bound; it relays each
 * event to the caller bridge registered by code 40009, and events arriving before that
 * registration are dropped.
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

public class NativeAdBridge5 implements Bridge {

    /**
     * The wrapped ad, cleared to null by code 40011, after which calls take their null branches.
     */
    public NativeUnifiedADData adData;

    /**
     * The bridge that receives video events, set by code 40009. While it is null, mediaListener
     * drops every event.
     */
    public Bridge caller;

    /**
     * Accepts a null ad; the getters then return their defaults.
     */
    public NativeAdBridge5(NativeUnifiedADData adData) {
        this.adData = adData;
    }

    /**
     * Set by code 40011 before the ad is released and read by 40012. It is volatile so that a read
     * on another thread sees the update.
     */
    public volatile boolean destroyed = false;

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {

        // Each code in this first chain returns a property of adData, or a default when adData is
        // null. Unmatched codes fall through to the second chain.
        if (i == 40032) {
            // Title, description (40033), CTA text (40045), icon URL (40046) and image URL (40047)
            // each return the ad's string, or the empty string when there is no ad.
            String title = adData != null ? adData.getTitle() : "";

            CommonUtils.logInfo(StringDecoder.decode("") + title);
            return (T) title;
        } else if (i == 40033) {
            String desc = adData != null ? adData.getDesc() : "";
            CommonUtils.logInfo(StringDecoder.decode("") + desc);
            return (T) desc;
        } else if (i == 40045) {
            String actionText = adData != null ? adData.getCTAText() : "";
            CommonUtils.logInfo(StringDecoder.decode("") + actionText);
            return (T) actionText;
        } else if (i == 40046) {
            String iconUrl = adData != null ? adData.getIconUrl() : "";
            CommonUtils.logInfo(StringDecoder.decode("") + iconUrl);
            return (T) iconUrl;
        } else if (i == 40047) {
            String imgUrl = adData != null ? adData.getImgUrl() : "";
            CommonUtils.logInfo(StringDecoder.decode("") + imgUrl);
            return (T) imgUrl;
        } else if (i == 40048) {
            // For width, height (40049), score (40051), ecpm and the other int getters, the caller
            // receives whatever MessageBuilder.logInt returns; the int value is passed to it as
            // both numeric arguments.
            int w = adData != null ? adData.getPictureWidth() : 0;
            return (T) MessageBuilder.logInt("", new StringBuilder(), w, w);
        } else if (i == 40049) {
            int h = adData != null ? adData.getPictureHeight() : 0;
            return (T) MessageBuilder.logInt("", new StringBuilder(), h, h);
        } else if (i == 40050) {
            // Returns adData's list as it is, or a new empty list when there is no ad. The logged
            // size is guarded again because adData itself may return a null list.
            List<String> imgList =
                    adData != null ? adData.getImgList() : new ArrayList<String>(0);
            CommonUtils.logInfo(StringDecoder.decode("") + imgList
                    + StringDecoder.decode("") + (imgList != null
                            ? imgList.size()
                            : 0));
            return (T) imgList;
        } else if (i == 40051) {
            int appScore = adData != null ? adData.getAppScore() : 0;
            return (T) MessageBuilder.logInt("", new StringBuilder(), appScore, appScore);
        } else if (i == 40052) {
            // Returns false when there is no ad; it is boxed with Boolean.valueOf before the cast.
            boolean isAppAd = adData != null ? adData.isAppAd() : false;
            CommonUtils.logInfo(StringDecoder.decode("") + isAppAd);
            return (T) Boolean.valueOf(isAppAd);
        }
        // The app-info codes 40038 to 40044 read the NativeUnifiedADAppMiitInfo object. They
        // return the empty string, or 0 for the package size, when either the ad or that object is
        // missing.
        if (i == 40038) {
            String appName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    appName = appMiitInfo.getAppName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + appName);
            return (T) appName;
        } else if (i == 40039) {
            String authorName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    authorName = appMiitInfo.getAuthorName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + authorName);
            return (T) authorName;
        } else if (i == 40040) {
            long packageSizeBytes = 0;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    packageSizeBytes = appMiitInfo.getPackageSizeBytes();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + packageSizeBytes);
            return (T) Long.valueOf(packageSizeBytes);
        } else if (i == 40041) {
            String permissionsUrl = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    permissionsUrl = appMiitInfo.getPermissionsUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + permissionsUrl);
            return (T) permissionsUrl;
        } else if (i == 40042) {
            String privacyAgreement = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    privacyAgreement = appMiitInfo.getPrivacyAgreement();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + privacyAgreement);
            return (T) privacyAgreement;
        } else if (i == 40044) {
            String descriptionUrl = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    descriptionUrl = appMiitInfo.getDescriptionUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + descriptionUrl);
            return (T) descriptionUrl;
        } else if (i == 40043) {
            String versionName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    versionName = appMiitInfo.getVersionName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + versionName);
            return (T) versionName;

        } else if (i == 40003) {

            // Defaults to -1 rather than 0 when adData is null; the else branch only repeats that
            // default.
            int ecpm = -1;
            if (adData != null) {
                ecpm = adData.getECPM();
            } else {
                ecpm = -1;
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), ecpm, ecpm);

        } else if (i == 40004) {
            String ecpmLevel = "";
            if (adData != null) {
                ecpmLevel = adData.getECPMLevel();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + ecpmLevel);
            return (T) ecpmLevel;

        } else if (i == 40053) {
            // Defaults to 1, not 0, when adData is null.
            int appStatus = 1;
            if (adData != null) {
                appStatus = adData.getAppStatus();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), appStatus, appStatus);
        } else if (i == 40010) {
            // A boxed Boolean, so it can be cast to T directly; it is false when there is no ad.
            Boolean valid = adData != null ? adData.isValid() : false;
            MessageBuilder.logValue("", new StringBuilder(), valid);
            return (T) valid;
        } else if (i == 40054) {
            // Reports whether the view under key 50013 is a NativeAdContainer, the only type that
            // 40056 will bind. A missing view gives false, because instanceof is false for null.
            Boolean isContainer =
                    valueSet.objectValue(50013, View.class) instanceof NativeAdContainer;
            MessageBuilder.logValue("", new StringBuilder(), isContainer);
            return (T) isContainer;
        } else if (i == 40021) {
            int adPatternType = 0;
            if (adData != null) {
                adPatternType = adData.getAdPatternType();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), adPatternType, adPatternType);
        } else if (i == 40015) {
            // Stays null when there is no ad, unlike the string getters, which default to the
            // empty string.
            Map<String, Object> extraInfo = null;
            if (adData != null) {
                extraInfo = adData.getExtraInfo();
            }

            MessageBuilder.logValue("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        } else if (i == 40061) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // Resume (40061), pause video (40062), pause and resume download (40063, 40064) and
            // negative feedback (40065) do nothing once adData is null.
            if (adData != null)
                adData.resume();
        } else if (i == 40062) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null)
                adData.pauseVideo();
        } else if (i == 40011) {
            // Marks the bridge destroyed before releasing the ad and dropping the reference, so
            // 40012 reports true even if adData was already null.
            CommonUtils.logInfo(StringDecoder.decode(""));
            destroyed = true;
            if (adData != null) {
                adData.destroy();
                adData = null;
            }
        } else if (i == 40012) {
            // A boxed copy of the volatile flag, returned as the result.
            Boolean destroyedTemp = this.destroyed;
            MessageBuilder.logValue("", new StringBuilder(), destroyedTemp);
            return (T) destroyedTemp;
        } else if (i == 40063) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.pauseAppDownload();
            }
        } else if (i == 40064) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.resumeAppDownload();
            }
        } else if (i == 40013) {
            int ecpmFromBridge = 0;
            // Reads the price from the value set under key 40013, the same number as the code, and
            // forwards it as the win notification.
            ecpmFromBridge = valueSet.intValue(40013);

            CommonUtils.logInfo(StringDecoder.decode("") + ecpmFromBridge);
            if (adData != null) {
                adData.sendWinNotification(ecpmFromBridge);
            }
        } else if (i == 40014) {
            Map<String, Object> map = null;
            // A loss notification is sent only when the map holds a BiddingLossReason under the
            // looked-up key. A null map, a missing ad or a value of any other type sends nothing.
            map = valueSet.objectValue(50010,
                    Map.class);

            MessageBuilder.logValue("", new StringBuilder(), map);
            if (map != null && adData != null) {
                Object oObj = map
                        .get(StringDecoder.decode(""));
                if (oObj instanceof MediationConstant.BiddingLossReason) {
                    MediationConstant.BiddingLossReason reason =
                            (MediationConstant.BiddingLossReason) oObj;
                    // AppUtils converts the mediation reason to the int reason for
                    // sendLossNotification; 0 and null are passed as the other two arguments.
                    int biddingLossReason =
                            AppUtils.mapBiddingLossReason(reason);
                    adData.sendLossNotification(0, biddingLossReason, null);
                }

            }
        } else if (i == 40060) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // Registers a new NativeAdEventListener constructed with this bridge.
            adData.setNativeAdEventListener(new NativeAdEventListener(this));
        } else if (i == 40009) {
            // Stores the bridge found under key 50009 as caller; from then on, mediaListener
            // forwards video events to it.
            this.caller = valueSet.objectValue(50009, Bridge.class);
        } else if (i == 40056) {
            Context compatibleContext =
                    valueSet.objectValue(10000, Context.class);

            Context context = null;
            if (compatibleContext != null) {
                context = compatibleContext;
            }

            // Reads the container, layout params, click views and creative views under keys 50013,
            // 50017, 50018 and 50019. Any of them may be null.
            ViewGroup viewGroup =
                    valueSet.objectValue(50013,
                            ViewGroup.class);
            FrameLayout.LayoutParams layoutParam =
                    valueSet.objectValue(50017,
                            FrameLayout.LayoutParams.class);
            List<View> clickViews =
                    valueSet.objectValue(50018,
                            List.class);

            List<View> creativeViews =
                    valueSet.objectValue(50019,
                            List.class);

            CommonUtils.logInfo(StringDecoder.decode("")
                    + context + StringDecoder.decode("")
                    + viewGroup + StringDecoder.decode("")
                    + layoutParam + StringDecoder.decode("")
                    + clickViews + StringDecoder.decode("")
                    + creativeViews);

            if (adData != null) {
                // Binds only when the container is a NativeAdContainer, such as one created by
                // 40055. Any other ViewGroup, or none, is ignored without a signal.
                if (viewGroup instanceof NativeAdContainer) {
                    adData.bindAdToView(context,
                            (NativeAdContainer) viewGroup,
                            layoutParam,
                            clickViews,
                            creativeViews);
                }
            }
        } else if (i == 40055) {
            Context compatibleContext =
                    valueSet.objectValue(10000, Context.class);

            Context context = null;
            if (compatibleContext != null) {
                context = compatibleContext;
            }
            CommonUtils.logInfo(StringDecoder.decode("")
                    + context);
            // Returns a new NativeAdContainer for the supplied context. Without a context,
            // execution falls through to return null.
            if (context != null) {
                return (T) new NativeAdContainer(context);
            }
        } else if (i == 40057) {
            Context contextCompatible =
                    valueSet.objectValue(10000, Context.class);

            Context context = null;
            if (contextCompatible != null) {
                context = contextCompatible;
            }
            CommonUtils.logInfo(StringDecoder.decode("")
                    + context);
            // Creates a MediaView, which 40058 requires for binding video. Without a context,
            // execution falls through to return null.
            if (context != null) {
                MediaView mediaView = new MediaView(context);
                return (T) mediaView;
            }

        } else if (i == 40058) {
            ViewGroup viewGroup =
                    valueSet.objectValue(50013,
                            ViewGroup.class);
            Object videoOption = valueSet.objectValue(50020,
                    Object.class);

            CommonUtils.logInfo(StringDecoder.decode("")
                    + viewGroup + StringDecoder.decode("")
                    + videoOption);
            // Starts from a default-built VideoOption and uses the supplied object only if it is a
            // VideoOption, so a missing or foreign value still yields an option.
            VideoOption option = new VideoOption.Builder().build();
            if (videoOption instanceof VideoOption) {
                option = (VideoOption) videoOption;
            }
            // Binds only a MediaView and passes mediaListener, so that video events from this view
            // reach caller.
            if (viewGroup instanceof MediaView) {
                if (adData != null) {
                    adData.bindMediaView((MediaView) viewGroup,
                            option,
                            mediaListener);
                }
            }

        } else if (i == 40059) {
            List<View> viewCTAS = valueSet.objectValue(50021,
                    List.class);

            CommonUtils.logInfo(StringDecoder.decode("")
                    + viewCTAS);
            if (adData != null) {
                // Passes the list found under key 50021 unchanged, even when it is null.
                adData.bindCTAViews(viewCTAS);
            }

        } else if (i == 40065) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.negativeFeedback();
            }

        }

        // Action codes, creation codes without a context, and unknown codes all end here with
        // null.
        return null;
    }

    /**
     * Relays video events to caller with no value set: start as 60018, resume as 60020, pause as
     * 60019, complete as 60005, error as 60010 and click as 60004. Init, loading, ready, loaded
     * and stop do nothing.
     */
    public NativeADMediaListener mediaListener = new NativeADMediaListener() {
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
        public void onVideoLoaded(int videoDuration) {
        }

        @Override
        public void onVideoStart() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (caller != null)
                caller.call(60018, null, Void.class);
        }

        @Override
        public void onVideoResume() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (caller != null)
                caller.call(60020, null, Void.class);
        }

        @Override
        public void onVideoPause() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (caller != null)
                caller.call(60019, null, Void.class);
        }

        @Override
        public void onVideoCompleted() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (caller != null)
                caller.call(60005, null,
                        Void.class);
        }

        @Override
        public void onVideoError(AdError adError) {
            CommonUtils.logInfo(StringDecoder.decode("")
                    + adError);
            if (caller != null) {
                // Packs the AdError into a fresh value set under key 50006 before forwarding it;
                // this is the only event that carries data.
                MediationValueSetBuilder valueSetBuilder = MediationValueSetBuilder.create();
                StringBuilderUtil.putError(adError,
                        valueSetBuilder,
                        50006);
                caller.call(60010,
                        valueSetBuilder.build(), Void.class);
            }
        }

        @Override
        public void onVideoStop() {
        }

        @Override
        public void onVideoClicked() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (caller != null)
                caller.call(60004, null, Void.class);
        }
    };
}
