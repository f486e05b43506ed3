/*
 * Holds a loaded Pangle full-screen video ad; load fetches nothing and shows the ad at once on the
 * activity that AppContextHolder2 reports as resumed.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.jetbrains.annotations.NotNull;

/**
 * A loaded Pangle full-screen video; load() shows it on the resumed activity.
 */
public final class FullScreenVideoShow extends AdLoaderBase {
    public final TTFullScreenVideoAd ad;

    public FullScreenVideoShow(@NotNull TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void load() {
        this.ad.showFullScreenVideoAd(AppContextHolder2.getResumedActivity());
    }
}
