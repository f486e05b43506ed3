/*
 * Groups per-ad display settings into nested models that BaseJsonParse fills through converters
 * found by class. PlayDetailInfo covers the detail page and its sub-parts, and PlayEndInfo covers
 * the end card. Most values are plain ints, longs and strings with no checks, so a value missing
 * from the JSON stays at its Java default unless the converter sets one.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdStyleInfo extends BaseJsonParse {
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    /**
     * Kept as a raw string rather than a model, so nothing here parses its content.
     */
    public String playableExtraData;
    public boolean slideClick;

    public static class AdBrowseInfo extends BaseJsonParse {
        /**
         * enableAdBrowse is an int rather than a boolean, so callers compare it as a number.
         */
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }

    public static class ExposeTagInfo extends BaseJsonParse {
        public String text;
    }

    public static class ExtraDisplayInfo extends BaseJsonParse {
        /**
         * Each entry holds only its text, so an empty list and a null list both mean no tags to
         * show.
         */
        public List<AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    public static class FeedAdInfo extends BaseJsonParse {
        public String templateConfig;
        /**
         * heightRatio is a double, the only floating-point field in this file; it defaults to 0.0
         * when no converter sets it.
         */
        public double heightRatio;
    }

    /**
     * type selects among the settings below in code outside this file; any of the six sub-objects
     * may be null.
     */
    public static class PlayDetailInfo extends BaseJsonParse {
        public int type;
        public AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        /**
         * All three show times are longs in the same unit, whatever that unit is, so they can be
         * compared directly.
         */
        public static class ActionBarInfo extends BaseJsonParse {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        public static class DetailCommonInfo extends BaseJsonParse {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        public static class DetailTopToolBarInfo extends BaseJsonParse {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        /**
         * typeLandscape and typePortrait are longs here but ints in PatchAdInfo, so the same name
         * can carry a different width across classes.
         */
        public static class DetailWebCardInfo extends BaseJsonParse {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            /**
             * Card content comes as a URL plus a raw data string; nothing here checks that either
             * one is present.
             */
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }

        public static class DrawAdInfo extends BaseJsonParse {
            public boolean forcedWatch;
        }

        /**
         * Parallel weak-style and strong-style settings, each with its own title, ad mark,
         * enable-close flag, appear time and show time.
         */
        public static class PatchAdInfo extends BaseJsonParse {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        /**
         * Holds item, price and commission values all as strings, beside one int platformTypeCode.
         */
        public static class PatchEcInfo extends BaseJsonParse {
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
            public int platformTypeCode;
        }

        /**
         * Holds an icon and one label per download state: start, ongoing, resume, install and
         * open.
         */
        public static class WidgetAdInfo extends BaseJsonParse {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }
    }

    /**
     * showLandingPage3 is an int, not a flag, so values other than 0 and 1 pass through unchanged.
     */
    public static class PlayEndInfo extends BaseJsonParse {
        public int type;
        public int showLandingPage3;
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        /**
         * Includes cardShowPlayCount beside separate show and delay times, all stored without
         * checks.
         */
        public static class AdWebCardInfo extends BaseJsonParse {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static class EndTopToolBarInfo extends BaseJsonParse {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }
}
