/*
 * Holds a tree of plain public-field models that BaseJsonParse fills from a JSON object and writes
 * back out. The root keeps template downloads in styles, per-placement settings in adDataV2 and a
 * tag list. Every nested class is its own JsonModel, so BaseJsonParse looks up a converter for
 * each class separately. A nested class with no converter of its own is handled by the converter
 * of its nearest ancestor that has one. No class here has logic, and every field stays at Java's
 * default (null, 0 or false) until a converter sets it.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

/**
 * Root of the tree; none of its three fields has an initializer, so callers must expect null for
 * any of them.
 */
public class AdMatrixInfo extends BaseJsonParse {
    public AdMatrixInfo.Styles styles;
    public AdMatrixInfo.AdDataV2 adDataV2;
    /**
     * Each MatrixTag carries its own isHide, so a listed tag is not necessarily shown.
     */
    public List<AdMatrixInfo.MatrixTag> tag;

    public static class ActionBarInfoNew extends BaseJsonParse {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends BaseJsonParse {
        public boolean showHeaderBar;
    }

    /**
     * Hub with one settings object per display slot. Fields typed BaseMatrixTemplate carry only
     * templateId and renderType, while the others add settings of their own. Several fields share
     * a type: FeedInfo serves feedInfo and both adUnionFeedLive fields, and BaseMatrixTemplate
     * serves many.
     */
    public static class AdDataV2 extends BaseJsonParse {
        public List<AdMatrixInfo.TemplateData> templateDataList;
        public AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public AdMatrixInfo.EndCardInfo endCardInfo;
        public AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public AdMatrixInfo.FeedInfo feedInfo;
        /**
         * FeedTKInfo adds no fields to BaseMatrixTemplate, so this holds the same two values as
         * halfCardInfo. Because it is a distinct class, the registry can still give it a converter
         * of its own.
         */
        public AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public AdMatrixInfo.SplashInfo splashInfo;
        public AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        /**
         * The reward-video entries carry their own templateId fields instead of extending
         * BaseMatrixTemplate, so they have no renderType.
         */
        public AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public AdMatrixInfo.PushTKInfo pushTKInfo;
        public AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
    }

    /**
     * One object holds settings for every interaction kind (shake, rotate, slide, action bar)
     * beside the style ints. Nothing here ties a style value to one sub-object, so any of the four
     * may be null.
     */
    public static class AdInteractionInfo extends BaseJsonParse {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long tkDefaultTimeout;
    }

    /**
     * changeTime and maxTimesPerDay are ints while intervalTime is a long, so they may be read
     * with different widths.
     */
    public static class AggregationCardInfo extends BaseJsonParse {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    /**
     * Gives its two fields to InterstitialCardInfo, FeedTKInfo, TopFloorTKInfo and PushTKInfo, and
     * is also the declared type of many AdDataV2 fields. A converter found for a subclass is the
     * one that has to fill these inherited fields.
     */
    public static class BaseMatrixTemplate extends BaseJsonParse {
        public String templateId;
        public int renderType;
    }

    public static class BottomBannerInfo extends BaseJsonParse {
        public int bannerSizeType;
        public int bannerAdType;
    }

    public static class CycleAggregateInfo extends BaseJsonParse {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    public static class DownloadTexts extends BaseJsonParse {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class EndCardInfo extends BaseJsonParse {
        public int cardShowPlayCount;
        public int cardType;
    }

    /**
     * Only a wrapper around AdInteractionInfo. FullScreenInfo, NeoVideoInfo and SplashInfo have
     * the same shape but stay separate classes, so each one is looked up in the registry on its
     * own.
     */
    public static class FeedInfo extends BaseJsonParse {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class FullScreenInfo extends BaseJsonParse {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo extends BaseJsonParse {
        public boolean cardSwitch;
        public long showTime;
    }

    /**
     * Unlike the other holders of AdInteractionInfo, this one extends BaseMatrixTemplate, so it
     * also carries templateId and renderType.
     */
    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public boolean closeAfterClick;
    }

    public static class MatrixTag extends BaseJsonParse {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    /**
     * One entry of Styles.templateList. The version is kept both as text and as the numeric
     * templateVersionCode, and the two are stored independently with nothing here keeping them in
     * step.
     */
    public static class MatrixTemplate extends BaseJsonParse {
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class MerchantLiveReservationInfo extends BaseJsonParse {
        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        /**
         * Holds a list of strings rather than nested models, so it needs no converter lookup of
         * its own.
         */
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        /**
         * Reached only through MerchantLiveReservationInfo.playEndCard; as its own class, it gets
         * a converter lookup of its own.
         */
        public static class LiveReservationPlayEndInfo extends BaseJsonParse {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NeoVideoInfo extends BaseJsonParse {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends BaseJsonParse {
        public int preLandingPageShowType;
    }

    /**
     * Most counts and times here are plain ints. successfulMsg and errorMsg are stored as text
     * alongside them.
     */
    public static class RewardVideoInteractInfo extends BaseJsonParse {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public AdMatrixInfo.StyleInfo styleInfo;
    }

    public static class RewardVideoTaskInfo extends BaseJsonParse {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends BaseJsonParse {
        public String templateId;
        public int webConfirmCardType;
    }

    /**
     * RotateInfo uses one of these per axis, so its x, y and z fields can each be null
     * independently.
     */
    public static class RotateDegreeInfo extends BaseJsonParse {
        public int rotateDegree;
        public int direction;
    }

    public static class RotateInfo extends BaseJsonParse {
        public String title;
        public String subTitle;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
    }

    public static class ShakeInfo extends BaseJsonParse {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
    }

    public static class SplashActionBarInfo extends BaseJsonParse {
        public String title;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class SplashEndCardTKInfo extends BaseJsonParse {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends BaseJsonParse {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo extends BaseJsonParse {
        public int tkTimeout;
    }

    /**
     * Shares title and downloadTexts with SplashActionBarInfo but is not related to it by
     * inheritance, so the two are parsed by separate converters.
     */
    public static class SplashSlideInfo extends BaseJsonParse {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class StyleInfo extends BaseJsonParse {
        public String title;
    }

    /**
     * Holds only the list of MatrixTemplate entries that AdMatrixInfo.styles points to.
     */
    public static class Styles extends BaseJsonParse {
        public List<AdMatrixInfo.MatrixTemplate> templateList;
    }

    /**
     * data is kept as a raw String, so any structure inside it is left for the reader to parse.
     */
    public static class TemplateData extends BaseJsonParse {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class FeedTKInfo extends BaseMatrixTemplate {
    }

    /**
     * Adds nothing to BaseMatrixTemplate; like FeedTKInfo and PushTKInfo, it exists so this slot
     * is a separate class for converter lookup.
     */
    public static class TopFloorTKInfo extends BaseMatrixTemplate {
    }

    public static class PushTKInfo extends BaseMatrixTemplate {
    }
}
