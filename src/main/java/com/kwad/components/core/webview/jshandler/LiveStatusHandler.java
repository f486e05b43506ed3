/*
 * Holds a JSON model of a live stream's state: status, watching duration, viewer and like counts,
 * each count also as display text, and the live duration.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class LiveStatusHandler extends BaseJsonParse {

    public static class LiveWatchStatusInfo extends BaseJsonParse {
        public int status;
        public long totalWatchingDuration;
        public int watchingUserCount;
        public String displayWatchingUserCount;
        public long liveDuration;
        public int likeUserCount;
        public String displayLikeUserCount;
    }
}
