/*
 * Abstract base holding two KsNativeAd fields and the custom-video flag; subclasses define
 * prepare, whose result is typed only as Object.
 */
package app.widget.core;

import com.kwad.sdk.api.KsNativeAd;

/**
 * A Kuaishou native video ad of the mediation adapters: the ad whose plays are reported and, when the app plays the
 * video itself, whose video address and size are handed out; it prepares its video when asked (SourceCallable).
 */
public abstract class VideoSource {
    public KsNativeAd nativeAd;
    public KsNativeAd ksNativeAd;
    public boolean useCustomVideo;

    public abstract Object prepare();

    public boolean isUseCustomVideo() {
        return useCustomVideo;
    }
}
