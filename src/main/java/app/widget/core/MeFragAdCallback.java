/*
 * Native ad listener for the me fragment's ad slot. On load it shows the ad container and its
 * divider line, attaches the ad and records the caller's start value in MeFragNew.lastRetryTime.
 * On error it hides both views. Clicks need no handling.
 */
package app.widget.core;

import android.view.View;
import android.widget.RelativeLayout;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.setting.ui.MeFragNew;

import org.jetbrains.annotations.NotNull;

public final class MeFragAdCallback implements NativeAdListener {

    public final MeFragNew me;
    /**
     * Caller-supplied value, copied into MeFragNew.lastRetryTime only when an ad actually loads
     * into the container.
     */
    public final long start;

    public MeFragAdCallback(MeFragNew me, long start) {
        this.me = me;
        this.start = start;
    }

    @Override
    public void onAdLoaded(@NotNull LoadedAd adInfo) {
        View view = this.me.findCachedViewById(R.id.me_frag_ad_container);
        RelativeLayout relativeLayout;
        // If the container is not found, nothing is shown or attached and lastRetryTime keeps its
        // previous value.
        if ((relativeLayout = ((RelativeLayout) view)) != null) {

            MeFragNew.lastRetryTime = this.start;

            relativeLayout.setVisibility(View.VISIBLE);
            View lineViewBottom = this.me.findCachedViewById(R.id.me_frag_ad_container_line);
            lineViewBottom.setVisibility(View.VISIBLE);

            // Attached after the container and line are made visible, so the ad appears in an
            // already visible slot.
            adInfo.attachTo(relativeLayout);
        }
    }

    @Override
    public void onError(@NotNull String err) {
        View view = this.me.findCachedViewById(R.id.me_frag_ad_container);
        ((RelativeLayout) view).setVisibility(View.GONE);

        View lineViewBottom = this.me.findCachedViewById(R.id.me_frag_ad_container_line);
        lineViewBottom.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
    }

}
