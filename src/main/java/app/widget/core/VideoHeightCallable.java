/*
 * Callable that reads the VideoSource's native ad when called and returns its video height, or 0
 * when the source holds no ad.
 */
package app.widget.core;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public class VideoHeightCallable implements Callable {
    public final VideoSource holder;

    public VideoHeightCallable(VideoSource h) {
        holder = h;
    }

    @Override
    public Object call() {
        KsNativeAd ad = holder.nativeAd;
        return ad != null ? ad.getVideoHeight() : 0;
    }
}
