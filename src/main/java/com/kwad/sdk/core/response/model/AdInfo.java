/*
 * Models one ad as a tree of nested BaseJsonParse classes: the top level holds references to
 * per-topic parts (base, advertiser, conversion, material, tracking, splash, reward, style and
 * more) plus a few status and byte-count fields. Nested classes are reached only through a field
 * of the class above, for example adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake, and every
 * object or list field starts null, so a reader must null-check each hop, as LocalAdRecorder does
 * for adBaseInfo. AdStyleInfo, AdProductInfo and AdMatrixInfo are package-level types, not nested
 * here.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdInfo extends BaseJsonParse {
    /**
     * The nested AdBaseInfo shadows the package's top-level AdBaseInfo inside this class; only the
     * nested one has creativeId.
     */
    public AdInfo.AdBaseInfo adBaseInfo;
    public AdInfo.AdvertiserInfo advertiserInfo;
    public AdInfo.AdConversionInfo adConversionInfo;
    public AdInfo.AdMaterialInfo adMaterialInfo;
    /**
     * A list of AdTrackInfo, each pairing an int type with a url list; the list and each element's
     * urls start null.
     */
    public List<AdInfo.AdTrackInfo> adTrackInfoList;
    public AdInfo.DownloadSafeInfo downloadSafeInfo;
    public AdInfo.UnDownloadConf unDownloadConf;
    /**
     * status and progress are ints, while soFarBytes and totalBytes are longs, so sizes over 2 GiB
     * fit; no code here derives progress from the byte counts.
     */
    public int status;
    public int progress;
    public long soFarBytes;
    public long totalBytes;
    public String downloadFilePath;
    public String downloadId;
    public long mStartDownloadTime;
    public AdInfo.AdPreloadInfo adPreloadInfo;
    public AdInfo.AdSplashInfo adSplashInfo;
    /**
     * Two fields of the same AdStyleInfo type, holding independent references.
     */
    public AdStyleInfo adStyleInfo;
    public AdStyleInfo adStyleInfo2;
    public AdInfo.AdAggregateInfo adAggregateInfo;
    public AdInfo.AdRewardInfo adRewardInfo;
    /**
     * serverExt is kept as a plain string; nothing here parses it.
     */
    public String serverExt;
    public AdInfo.AdStyleConfInfo adStyleConfInfo;
    public AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public AdInfo.AdFeedInfo adFeedInfo;
    public AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public AdProductInfo adProductInfo;
    public int ocpcActionType;
    public AdMatrixInfo adMatrixInfo;
    public String trace;

    public static class AdAggregateInfo extends BaseJsonParse {
        public int aggregateAdType;
        public String upperTab;
        public String hotTagUrl;
    }

    /**
     * Reached as AdInfo.adBaseInfo; its creativeId is what LocalAdRecorder.recordShown stores,
     * boxed into its list.
     */
    public static class AdBaseInfo extends BaseJsonParse {
        public long creativeId;
        public int adSourceType;
        public String liveStreamId;
        public int roiType;
        public long liveDisplayWatchingCount;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData;
        public String adDescription;
        public String installAppLabel;
        public String openAppLabel;
        public String adMarkIcon;
        public String adGrayMarkIcon;
        public String adSourceDescription;
        public int adOperationType;
        public String adActionDescription;
        public String adActionBarColor;
        public int adShowDuration;
        public String appName;
        public String realAppName;
        public String appIconUrl;
        public String appPackageName;
        public int appScore;
        public String appDownloadCountDesc;
        public String appCategory;
        public String appVersion;
        public String corporationName;
        public long packageSize;
        /**
         * The image urls share a single appImageSize rather than one size per url.
         */
        public List<String> appImageUrl;
        public AdInfo.MaterialSize appImageSize;
        public String appDescription;
        public int enableSkipAd;
        public int adCacheSwitch;
        /**
         * adCacheSecond is a long, while adCacheSwitch, adCacheStrategy and adCacheSize are ints.
         */
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int adRolloutSize;
        /**
         * skipSecond here is separate from AdSplashInfo.skipSecond; each class holds its own
         * value.
         */
        public int skipSecond;
        public int ecpm;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
        public String productName;
        /**
         * Holds the package-level ABParams class; the m prefix is part of the field name.
         */
        public ABParams mABParams;
        public String showUrl;
        public String clickUrl;
        public String convUrl;
        public int adAttributeType;
        /**
         * apiExpParam holds an AdInfo.H5Config; it is the only field in this class that reaches
         * H5Config.
         */
        public AdInfo.H5Config apiExpParam;
        public int taskType;
        public int campaignType;
        public int itemType;
        public int industryFirstLevelId;
        /**
         * These two flags are booleans defaulting to false, unlike enableSkipAd and adCacheSwitch,
         * which are ints.
         */
        public boolean extraClickReward;
        public boolean enableClientProofreadTime;
    }

    /**
     * Besides url strings, holds deeplinkConf, playableStyleInfo and smallAppJumpInfo, each null
     * until set.
     */
    public static class AdConversionInfo extends BaseJsonParse {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        /**
         * deeplinkConf is a list of DeeplinkItemInfo beside the single deeplinkUrl string; nothing
         * here chooses between them.
         */
        public List<AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public String deeplinkExtra;
        public boolean appSecondConfirmationSwitch;
        public boolean h5SecondConfirmationSwitch;
        public String appDownloadUrl;
        public String marketUrl;
        public int supportThirdDownload;
        public int retryH5TimeStep;
        public String playableUrl;
        public AdInfo.PlayableStyleInfo playableStyleInfo;
        public String liveServiceToken;
        /**
         * liveVisitorId and keepPlayingBackOffTime are the only longs in this class.
         */
        public long liveVisitorId;
        public AdInfo.SmallAppJumpInfo smallAppJumpInfo;
        public int webUriSourceType;
        public String callbackUrl;
        public String callbackUrlInfo;
        public boolean blockCallbackIfSpam;
        public boolean needDeeplinkReplaceAdapta;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public int h5DeeplinkLimitedTimeMs;
        public int playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;

        public static class DeeplinkItemInfo extends BaseJsonParse {
            /**
             * sceneConf and areaConf hold boxed Integers; unboxing a null element to int throws
             * NullPointerException.
             */
            public List<Integer> sceneConf;
            public List<Integer> areaConf;
            public String url;
        }
    }

    public static class AdFeedInfo extends BaseJsonParse {
        public int videoSoundType;
        public int videoAutoPlayType;
    }

    /**
     * All fields are ints except retainWindowText, a string, and cycleAggregateSwitch, the only
     * boolean.
     */
    public static class AdInsertScreenInfo extends BaseJsonParse {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateStyle;
        public int cycleAggregateInterval;
        public int autoCloseTime;
        public int retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
    }

    public static class AdMaterialInfo extends BaseJsonParse {
        /**
         * materialType here is separate from the top-level AdBaseInfo.materialType.
         */
        public int materialType;
        public boolean videoVoice;
        /**
         * materialFeatureList may be null; each MaterialFeature carries its own urls, size and
         * counts.
         */
        public List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;
        public int derivativeMaterialType;

        public static class MaterialFeature extends BaseJsonParse {
            public int featureType;
            public String materialUrl;
            public long photoId;
            public String coverUrl;
            /**
             * videoDuration, videoWidth and videoHeight are ints, while photoId, likeCount and
             * commentCount are longs.
             */
            public int videoDuration;
            public String firstFrame;
            public String blurBackgroundUrl;
            public String webpCoverUrl;
            public int videoWidth;
            public int videoHeight;
            public long likeCount;
            public long commentCount;
            public int source;
            public String ruleId;
        }
    }

    public static class AdPreloadInfo extends BaseJsonParse {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    /**
     * callBackStrategyInfo is the only path to CallBackStrategyInfo within this class.
     */
    public static class AdRewardInfo extends BaseJsonParse {
        public int skipShowTime;
        public int rewardTime;
        public int showLandingPage;
        public boolean rewardVideoEndCardSwitch;
        public boolean recommendAggregateSwitch;
        public AdInfo.CallBackStrategyInfo callBackStrategyInfo;
    }

    /**
     * Reached through AdStyleConfInfo.adShowVideoH5Info; its three AtH5 switches are booleans
     * beside showPageType, an int.
     */
    public static class AdShowVideoH5Info extends BaseJsonParse {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoMutedAtH5;
        public boolean videoClickAtH5;
    }

    /**
     * skipSecond here is separate from AdInfo.AdBaseInfo.skipSecond.
     */
    public static class AdSplashInfo extends BaseJsonParse {
        public int logoPosition;
        public int mute;
        public int skipType;
        public String skipTips;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int imageDisplaySecond;
        public int videoDisplaySecond;
        public int countdownShow;
        public int fullScreenClickSwitch;
        public int skipButtonPosition;
        public int splashShowClickButtonSwitch;
        public int skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        /**
         * impressionLimitSize is the only double field in AdInfo and its nested classes.
         */
        public double impressionLimitSize;
        /**
         * cutRuleInfo holds three int sizes and stays null unless set.
         */
        public AdInfo.CutRuleInfo cutRuleInfo;
    }

    /**
     * closeDelaySeconds and playableCloseSeconds are the only longs in this class.
     */
    public static class AdStyleConfInfo extends BaseJsonParse {
        public int fullScreenSkipShowTime;
        public int rewardSkipConfirmSwitch;
        public long closeDelaySeconds;
        public long playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public boolean adPushSwitch;
        public int adPushShowAfterTime;
        public int adPushIntervalTime;
        /**
         * Two hops to the shake flags, nativeAdInfo then shakeInfo, and both may be null.
         */
        public AdInfo.NativeAdInfo nativeAdInfo;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
        /**
         * actionBarType also appears in ComplianceInfo and UnDownloadRegionConf; each class keeps
         * its own value.
         */
        public int actionBarType;
        public int endCardType;
        public int confirmCardType;
        public int innerAdType;
    }

    public static class AdTrackInfo extends BaseJsonParse {
        public int type;
        /**
         * urls may be null or empty; type is an int defaulting to 0.
         */
        public List<String> urls;
    }

    /**
     * userId is a long and fansCount an int; followed defaults to false.
     */
    public static class AdvertiserInfo extends BaseJsonParse {
        public long userId;
        public String userName;
        public String rawUserName;
        public String userGender;
        public String portraitUrl;
        public String adAuthorText;
        public String authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    /**
     * Two ints and two booleans, 0 and false until set.
     */
    public static class CallBackStrategyInfo extends BaseJsonParse {
        public int impressionCheckMs;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
        public boolean rewardAdvanceSwitch;
    }

    /**
     * Reached through DownloadSafeInfo.complianceInfo; it shares three field names with
     * UnDownloadRegionConf but is a separate class.
     */
    public static class ComplianceInfo extends BaseJsonParse {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
        public int titleBarTextSwitch;
    }

    public static class CutRuleInfo extends BaseJsonParse {
        public int picHeight;
        public int viewTopMargin;
        public int safeAreaHeight;
    }

    /**
     * appName, corporationName, packageSize and appVersion repeat names in AdInfo.AdBaseInfo; the
     * two copies are independent and nothing here keeps them equal.
     */
    public static class DownloadSafeInfo extends BaseJsonParse {
        public String permissionInfo;
        public String appName;
        public String corporationName;
        public long packageSize;
        public String appVersion;
        public String appPrivacyUrl;
        public String appPermissionInfoUrl;
        public String introductionInfo;
        public String introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        public String autoDownloadUrl;
        public AdInfo.ComplianceInfo complianceInfo;
        public String recordNumber;
    }

    public static class FullScreenVideoInfo extends BaseJsonParse {
        public boolean fullScreenEndCardSwitch;
    }

    public static class H5Config extends BaseJsonParse {
        public int apiMisTouch;
        public int apiAdTag;
        public int apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
    }

    /**
     * width and height are ints; in this class only AdBaseInfo.appImageSize holds a MaterialSize.
     */
    public static class MaterialSize extends BaseJsonParse {
        public int width;
        public int height;
    }

    public static class NativeAdInfo extends BaseJsonParse {
        public AdInfo.NativeAdShakeInfo shakeInfo;
    }

    /**
     * acceleration is an int and enableShake a boolean, 0 and false by default.
     */
    public static class NativeAdShakeInfo extends BaseJsonParse {
        public int acceleration;
        public boolean enableShake;
    }

    public static class PlayableStyleInfo extends BaseJsonParse {
        public int playableOrientation;
    }

    public static class SmallAppJumpInfo extends BaseJsonParse {
        public String smallAppJumpUrl;
        public String originId;
        public String mediaSmallAppId;
    }

    /**
     * unDownloadConf wraps a single UnDownloadRegionConf, so reading its fields takes two null
     * checks.
     */
    public static class UnDownloadConf extends BaseJsonParse {
        public AdInfo.UnDownloadRegionConf unDownloadRegionConf;
    }

    /**
     * Same three int names as ComplianceInfo's first three fields, in a separate class.
     */
    public static class UnDownloadRegionConf extends BaseJsonParse {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
    }
}
