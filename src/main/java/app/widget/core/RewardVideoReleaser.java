/*
 * Runnable that detaches the video play listener from the wrapper's native ad and drops the
 * reference; it does nothing if the reference is already null.
 */
package app.widget.core;

public class RewardVideoReleaser implements Runnable {
    public final AdLoadHelper.NativeAdWrapper owner;

    @Override
    public void run() {
        if (this.owner.ksNativeAd != null) {
            this.owner.ksNativeAd.setVideoPlayListener(null);
            this.owner.ksNativeAd = null;
        }
    }

    public RewardVideoReleaser(AdLoadHelper.NativeAdWrapper owner) {
        this.owner = owner;
    }
}
