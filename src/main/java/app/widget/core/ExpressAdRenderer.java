/*
 * Supplies the view for a loaded GDT express feed ad: createView detaches the ad view from any
 * parent it still has, starts its render and returns it for the caller to place.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.ads.nativ.NativeExpressADView;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a loaded GDT express feed ad: hands its view, out of any old parent, to the slot's container and renders it.
 */
public final class ExpressAdRenderer extends AdViewProvider {
    public final Context context;
    public final NativeExpressADView adView;
    public final String slotId;
    public final AdSlotConfig.AdConfigListener config;

    public ExpressAdRenderer(@NotNull Context context, @NotNull NativeExpressADView adView, String slotId, @NotNull AdSlotConfig.AdConfigListener config) {
        this.context = context;
        this.adView = adView;
        this.slotId = slotId;
        this.config = config;
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent, @NotNull AdContext adContext) {
        // A view can have only one parent, so an ad view that was already shown elsewhere would
        // make a later addView throw IllegalStateException without this removal.
        ViewParent oldParent = adView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(adView);
        }
        adView.render();
        return adView;
    }
}
