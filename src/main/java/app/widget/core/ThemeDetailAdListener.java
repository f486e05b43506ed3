/*
 * Shows a loaded feed ad in the theme detail page's ad container, or hides the container on error.
 * A successful load also stores the start value given at construction in
 * ThemeDetailActivity.lastAdShowTime.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.ui.act.ThemeDetailActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 主题详情页信息流广告
 */
public final class ThemeDetailAdListener implements NativeAdListener {

    public final ThemeDetailActivity activity;
    public final long start;

    public ThemeDetailAdListener(ThemeDetailActivity activity, long start) {
        this.activity = activity;
        this.start = start;
    }

    @Override
    public void onAdLoaded(@NotNull LoadedAd adInfo) {
        ViewGroup container = activity.findViewById(R.id.act_icon_detail_ad_container);
        // Without the container, nothing is attached and lastAdShowTime keeps its previous value.
        if (container != null) {
            ThemeDetailActivity.lastAdShowTime = this.start;
            container.setVisibility(View.VISIBLE);
            adInfo.attachTo(container);
        }
    }

    @Override
    public void onError(@NotNull String err) {
        activity.findViewById(R.id.act_icon_detail_ad_container).setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
    }
}
