/*
 * Defers binding a native ad's video to its MediaView until a layout pass finds the view visible,
 * then unregisters itself so the binding happens once. Video options come from the shared
 * AdHolder, with a default VideoOption when none is set.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;

public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdHolder holder;
    public final MediaView mediaView;

    @Override
    public void onGlobalLayout() {
        // Layout passes while the view is hidden do nothing and leave the listener registered for
        // a later pass.
        if (this.mediaView.getVisibility() == View.VISIBLE) {
            if (this.holder.nativeAd != null) {
                this.holder.nativeAd.bindMediaView(
                        this.mediaView,
                        this.holder.videoOption == null ? new VideoOption.Builder().build() : this.holder.videoOption,
                        this.holder.autoPlay);
            }
            if (this.mediaView.getViewTreeObserver() != null) {
                this.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    public AdLayoutListener(AdHolder holder, MediaView mediaView) {
        this.holder = holder;
        this.mediaView = mediaView;
    }
}
