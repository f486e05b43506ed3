/*
 * Groups two JSON models for video reporting: the result of loading a video, and the timing and
 * play count of its playback. Both are tied to llsid, creative id and scene id.
 */
package com.kwad.components.core.video.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class VideoReport extends BaseJsonParse {

    public static class VideoLoadResult extends BaseJsonParse {
        public int code;
        public String msg;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long sceneId;
        public String extraData;
    }

    public static class VideoPlayInfo extends BaseJsonParse {
        public long startTime;
        public long endTime;
        public long pauseTime;
        public long videoDuration;
        public int playCount;
        public String videoUrl;
        public long llsid;
        public long creativeId;
        public long sceneId;
        public String extraData;
    }
}
