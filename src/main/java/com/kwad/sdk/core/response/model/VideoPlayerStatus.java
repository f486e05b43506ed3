/*
 * Two public ints, both 0 until set, with no logic.
 */
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends BaseJsonParse {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
