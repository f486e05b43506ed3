/*
 * Callable that returns the video URL of a VideoSource's KsNativeAd when the source uses custom
 * video and has that ad attached, and otherwise returns an empty string.
 */
package app.widget.core;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public class VideoUrlCallable implements Callable {
    public final VideoSource source;

    @Override
    public Object call() {
        VideoSource source = this.source;
        if (source.isUseCustomVideo()) {
            KsNativeAd ksNativeAd = source.ksNativeAd;
            if (ksNativeAd != null) {
                return ksNativeAd.getVideoUrl();
            }
        }
        // Empty-string fallback when custom video is off or no ad is attached.
        return "";
    }

    public VideoUrlCallable(VideoSource source) {
        this.source = source;
    }
}
