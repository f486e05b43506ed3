/*
 * Holds the ended-stream figures in a nested plain holder; LiveEndPage.a reads all three fields to
 * fill its texts.
 */
package com.kwad.components.ad.reward.model;

// What the server tells of a live stream that has ended.
public class AdLiveEndResultData {

    // The ended stream's figures as shown: likes and watchers (display text) and how long it ran (ms).
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public String mDisplayWatchingUserCount;
        public long mLiveDuration;
    }
}
