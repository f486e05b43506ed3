/*
 * Groups a raw string with two nested holders: BaseInfo, of counts, times and text, and VideoInfo,
 * a media description with pixel sizes and four double ratios. Both nested references start null,
 * so callers must check them before reading fields. Primitives start at 0, 0.0 or false.
 */
package com.kwad.sdk.core.response.model;

public class PhotoInfo extends BaseJsonParse {
    public String mOriginJString;
    public PhotoInfo.BaseInfo baseInfo;
    public PhotoInfo.VideoInfo videoInfo;

    public static class BaseInfo extends BaseJsonParse {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public int photoDescribeSize;
        public int photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    public static class VideoInfo extends BaseJsonParse {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        /**
         * The four ratios are doubles, and nothing here limits them to any range.
         */
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}
