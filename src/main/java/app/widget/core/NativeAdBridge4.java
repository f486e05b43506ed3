/*
 * Adapts one wrapped native ad object to the mediation Bridge protocol. Callers pass an integer
 * method code to call(), and a long if/else chain does one of three things: reads a field of the
 * wrapped ad, creates or binds views, or forwards lifecycle and bidding actions to the ad. Events
 * travel the other way through the bridge field. Code 40009 must set that field before any video
 * callback from videoListener is passed on. Code 40011 destroys the ad and clears adData, after
 * which reads fall back to their defaults.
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

public class NativeAdBridge4 implements Bridge {

    /**
     * Set only by code 40011 and read by code 40012. Being volatile, a destroy on one thread is
     * seen by a status query on another.
     */
    public volatile boolean          destroyed;
    /**
     * Outgoing callback target, set by code 40009 and replaced by any later 40009. It stays null
     * until then, and every listener callback skips forwarding while it is null.
     */
    public Bridge                    bridge;
    /**
     * The ad being adapted. It is nulled on destroy, so every branch that checks it then returns
     * its default value or does nothing.
     */
    public NativeUnifiedADData       adData;
    /**
     * Passed to bindMediaView in code 40058. It forwards start, pause, resume, completion, error
     * and click to the bridge as 60018, 60019, 60020, 60005, 60010 and 60004. Init, loading,
     * ready, loaded and stop are ignored.
     */
    public NativeADMediaListener     videoListener = new NativeADMediaListener() {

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
            if (bridge != null) {
                bridge.call(60018, null, Void.class);
            }
        }

        @Override
        public void onVideoPause() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (bridge != null) {
                bridge.call(60019, null, Void.class);
            }
        }

        @Override
        public void onVideoResume() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (bridge != null) {
                bridge.call(60020, null, Void.class);
            }
        }

        @Override
        public void onVideoCompleted() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (bridge != null) {
                bridge.call(60005, null, Void.class);
            }

        }

        @Override
        public void onVideoStop() {

        }

        @Override
        public void onVideoError(AdError error) {
            // The error is appended to the log line. If no bridge is registered, the error is only
            // logged.
            CommonUtils.logInfo(StringDecoder.decode("") + error);
            if (bridge != null) {
                // Passes the error, a fresh builder and key 50006 to StringBuilderUtil.putError,
                // then sends the built set along with code 60010.
                MediationValueSetBuilder valueSet = MediationValueSetBuilder.create();
                StringBuilderUtil.putError(error, valueSet, 50006);
                bridge.call(60010, valueSet.build(), Void.class);
            }
        }

        @Override
        public void onVideoClicked() {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (bridge != null) {
                bridge.call(60004, null, Void.class);
            }
        }
    };

    public NativeAdBridge4(NativeUnifiedADData adData) {
        this.adData = adData;
    }

    /**
     * Dispatches on method alone; cls is never consulted. Each result is an unchecked cast to T,
     * so the caller must ask for the type the branch really returns, for example Long for 40040
     * and Boolean for 40052, or a ClassCastException surfaces at the caller. Codes whose branch
     * does not return, and unknown codes, reach the final return null.
     */
    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        // Codes 40038 to 40044 each read the ad's app info afresh. They return "" (or 0 for
        // package size) when the ad is gone or has no app info.
        if (method == 40038) {
            String appName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    appName = appMiitInfo.getAppName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + appName);
            return (T) appName;
        } else if (method == 40039) {
            String authorName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    authorName = appMiitInfo.getAuthorName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + authorName);
            return (T) authorName;
        } else if (method == 40040) {
            long appPackageSize = 0;
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    appPackageSize = appMiitInfo.getPackageSizeBytes();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + appPackageSize);
            // The primitive long is boxed to Long first, because a primitive cannot be cast to the
            // type parameter T.
            return (T) (Long) appPackageSize;
        } else if (method == 40041) {
            String permissionUrl = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    permissionUrl = appMiitInfo.getPermissionsUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + permissionUrl);
            return (T) permissionUrl;
        } else if (method == 40042) {
            String privacyUrl = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    privacyUrl = appMiitInfo.getPrivacyAgreement();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + privacyUrl);
            return (T) privacyUrl;
        } else if (method == 40044) {
            String descriptionUrl = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    descriptionUrl = appMiitInfo.getDescriptionUrl();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + descriptionUrl);
            return (T) descriptionUrl;
        } else if (method == 40043) {
            String versionName = "";
            if (adData != null) {
                NativeUnifiedADAppMiitInfo appMiitInfo = adData.getAppMiitInfo();
                if (appMiitInfo != null) {
                    versionName = appMiitInfo.getVersionName();
                }
            }
            CommonUtils.logInfo(StringDecoder.decode("") + versionName);
            return (T) versionName;
        } else if (method == 40032) {
            // Codes 40032 to 40047 return the ad's text or URL fields directly, with "" once the
            // ad is destroyed.
            String title = "";
            if (adData != null) {
                title = adData.getTitle();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + title);
            return (T) title;
        } else if (method == 40033) {
            String description = "";
            if (adData != null) {
                description = adData.getDesc();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + description);
            return (T) description;
        } else if (method == 40045) {
            String buttonText = "";
            if (adData != null) {
                buttonText = adData.getCTAText();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + buttonText);
            return (T) buttonText;
        } else if (method == 40046) {
            String iconUrl = "";
            if (adData != null) {
                iconUrl = adData.getIconUrl();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + iconUrl);
            return (T) iconUrl;
        } else if (method == 40047) {
            String imageUrl = "";
            if (adData != null) {
                imageUrl = adData.getImgUrl();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + imageUrl);
            return (T) imageUrl;
        } else if (method == 40048) {
            // Width and height default to 0 when there is no ad.
            int imageWidth = 0;
            if (adData != null) {
                imageWidth = adData.getPictureWidth();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), imageWidth, imageWidth);
        } else if (method == 40049) {
            int imageHeight = 0;
            if (adData != null) {
                imageHeight = adData.getPictureHeight();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), imageHeight, imageHeight);
        } else if (method == 40050) {
            // Defaults to an empty list, but getImgList may still hand back null. For that reason
            // the log line guards the size call and prints 0 instead.
            List<String> imageList = new ArrayList<>(0);
            if (adData != null) {
                imageList = adData.getImgList();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(imageList);
            sb.append(StringDecoder.decode(""));
            sb.append(imageList != null ? imageList.size() : 0);
            CommonUtils.logInfo(sb.toString());
            return (T) imageList;
        } else if (method == 40051) {
            int score = 0;
            if (adData != null) {
                score = adData.getAppScore();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), score, score);
        } else if (method == 40052) {
            boolean isAppAd = false;
            if (adData != null) {
                isAppAd = adData.isAppAd();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + isAppAd);
            return (T) (Boolean) isAppAd;
        } else if (method == 40003) {
            // Unlike the other integer reads, eCPM defaults to -1 rather than 0 when there is no
            // ad.
            int ecpm = -1;
            if (adData != null) {
                ecpm = adData.getECPM();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), ecpm, ecpm);
        } else if (method == 40004) {
            String ecpmLevel = "";
            if (adData != null) {
                ecpmLevel = adData.getECPMLevel();
            }
            CommonUtils.logInfo(StringDecoder.decode("") + ecpmLevel);
            return (T) ecpmLevel;
        } else if (method == 40053) {
            // App status defaults to 1 when there is no ad.
            int appStatus = 1;
            if (adData != null) {
                appStatus = adData.getAppStatus();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), appStatus, appStatus);
        } else if (method == 40010) {
            boolean isValid = false;
            if (adData != null) {
                isValid = adData.isValid();
            }
            MessageBuilder.logValue("", new StringBuilder(), isValid);
            return (T) (Boolean) isValid;
        } else if (method == 40054) {
            // Reports whether the view stored under 50013 is a NativeAdContainer. This branch and
            // every later branch that reads valueSet dereference it without a check, so a null
            // valueSet throws here.
            View sourceView = valueSet.objectValue(50013, View.class);
            boolean isNativeAdContainer = sourceView instanceof NativeAdContainer;
            MessageBuilder.logValue("", new StringBuilder(), isNativeAdContainer);
            return (T) (Boolean) isNativeAdContainer;
        } else if (method == 40055) {
            // Builds a container from the Context under key 10000. A null context logs and falls
            // through to return null.
            Context context = valueSet.objectValue(10000, Context.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context);
            if (context != null) {
                return (T) new NativeAdContainer(context);
            }
        } else if (method == 40056) {
            Context context = valueSet.objectValue(10000, Context.class);
            ViewGroup sourceView = valueSet.objectValue(50013, ViewGroup.class);
            FrameLayout.LayoutParams params = valueSet.objectValue(50017, FrameLayout.LayoutParams.class);
            List clickableList = valueSet.objectValue(50018, List.class);
            List creativeList = valueSet.objectValue(50019, List.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context + StringDecoder.decode("") + sourceView + StringDecoder.decode("") + params + StringDecoder.decode("") + clickableList + StringDecoder.decode("") + creativeList);
            // Binding happens only when the source view is a NativeAdContainer, such as one built
            // by code 40055. Any other view, or a destroyed ad, is skipped silently and null is
            // returned.
            if (adData != null) {
                if (sourceView instanceof NativeAdContainer) {
                    adData.bindAdToView(context, (NativeAdContainer) sourceView, params, clickableList, creativeList);
                }
            }
        } else if (method == 40057) {
            Context context = valueSet.objectValue(10000, Context.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context);
            if (context != null) {
                return (T) new MediaView(context);
            }
        } else if (method == 40058) {
            // The view is requested as a ViewGroup but is used only if it is a MediaView, such as
            // one built by code 40057.
            Object sourceViewObj = valueSet.objectValue(50013, ViewGroup.class);
            Object videoOptObj = valueSet.objectValue(50020, Object.class);
            CommonUtils.logInfo(StringDecoder.decode("") + sourceViewObj + StringDecoder.decode("") + videoOptObj);
            // Falls back to a default VideoOption unless key 50020 holds a VideoOption. Any other
            // object there is ignored.
            VideoOption videoOption = new VideoOption.Builder().build();
            if (videoOptObj instanceof VideoOption) {
                videoOption = (VideoOption) videoOptObj;
            }
            if (sourceViewObj instanceof MediaView) {
                if (adData != null) {
                    // Attaching videoListener here is what routes playback events to the bridge
                    // registered through code 40009.
                    adData.bindMediaView(((MediaView) sourceViewObj), videoOption, videoListener);
                }
            }
        } else if (method == 40059) {
            List ctaViewList = valueSet.objectValue(50021, List.class);
            CommonUtils.logInfo(StringDecoder.decode("") + ctaViewList);
            if (adData != null) {
                adData.bindCTAViews(ctaViewList);
            }
        } else if (method == 40060) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // Installs a GdtNativeEventForwarder built around this object as the ad's event
            // listener.
            adData.setNativeAdEventListener(new GdtNativeEventForwarder(this));
        } else if (method == 40009) {
            // Registers the bridge that receives forwarded events.
            bridge = valueSet.objectValue(50009, Bridge.class);
        } else if (method == 40021) {
            int adPatternType = 0;
            if (adData != null) {
                adPatternType = adData.getAdPatternType();
            }
            return (T) MessageBuilder.logInt("", new StringBuilder(), adPatternType, adPatternType);
        } else if (method == 40015) {
            Map extraInfo = null;
            if (adData != null) {
                extraInfo = adData.getExtraInfo();
            }
            MessageBuilder.logValue("", new StringBuilder(), extraInfo);
            return (T) extraInfo;
        } else if (method == 40061) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.resume();
            }
        } else if (method == 40062) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.pauseVideo();
            }
        } else if (method == 40011) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            // The flag is set before the ad is touched, so code 40012 reports true even when
            // adData was already null.
            destroyed = true;
            if (adData != null) {
                adData.destroy();
                // Dropping the reference turns most later actions into no-ops and makes every read
                // return its default.
                adData = null;
            }
        } else if (method == 40012) {
            Boolean isDestroyed = destroyed;
            MessageBuilder.logValue("", new StringBuilder(), isDestroyed);
            return (T) isDestroyed;
        } else if (method == 40063) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.pauseAppDownload();
            }
        } else if (method == 40064) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.resumeAppDownload();
            }
        } else if (method == 40013) {
            // The price is read under the same key as the method code, 40013, and forwarded as the
            // win notification.
            int secPrice = valueSet.intValue(40013);
            CommonUtils.logInfo(StringDecoder.decode("") + secPrice);
            if (adData != null) {
                adData.sendWinNotification(secPrice);
            }
        } else if (method == 40014) {
            Map<String, Object> lossResult = valueSet.objectValue(50010, Map.class);
            MessageBuilder.logValue("", new StringBuilder(), lossResult);
            // A loss notification is sent only when the map holds a BiddingLossReason under the
            // decoded key. That reason is converted through AppUtils.mapBiddingLossReason and sent
            // with 0 as the first argument and null as the third.
            if (lossResult != null) {
                if (this.adData != null) {
                    Object loss = lossResult.get(StringDecoder.decode(""));
                    if (loss instanceof MediationConstant.BiddingLossReason) {
                        MediationConstant.BiddingLossReason lossReason = (MediationConstant.BiddingLossReason) loss;
                        int ylhLossReason = AppUtils.mapBiddingLossReason(lossReason);
                        this.adData.sendLossNotification(0, ylhLossReason, null);
                    }
                }
            }
        } else if (method == 40065) {
            CommonUtils.logInfo(StringDecoder.decode(""));
            if (adData != null) {
                adData.negativeFeedback();
            }
        }

        // Reached by setter and action codes, by unknown codes, and by the view-creating codes
        // when their context was null.
        return null;
    }

    /**
     * Exposes no value set of its own, so it always returns null.
     */
    @Override
    public ValueSet values() {
        return null;
    }
}
