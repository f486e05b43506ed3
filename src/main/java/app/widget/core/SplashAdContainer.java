/*
 * Shows a splash ad inside a given container and counts each display. It clears the container,
 * then attaches the ad's view unless that view already has a parent. After attaching, it records a
 * hit with AdErrorThrottle and increments a stored counter keyed by a prefix, the placement id and
 * the slot index.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashAdContainer extends BaseSplashAd {
    public final CSJSplashAd splashAd;
    public final String placementId;
    public final int slotIndex;

    public SplashAdContainer(@Nullable CSJSplashAd splashAd, @NotNull String placementId, int slotIndex) {
        super();
        Preconditions.requireArgument(placementId, ConfigDecoder.decode(StringDecoder.decode("")));
        this.splashAd = splashAd;
        this.placementId = placementId;
        this.slotIndex = slotIndex;
    }

    @Override
    public void showSplash(@Nullable ViewGroup container) {
        // Nothing happens without both an ad and a container, and in that case no hit is counted.
        if (this.splashAd != null && container != null) {
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
            container.removeAllViews();
            View splashView = this.splashAd.getSplashView();
            Preconditions.requireState(splashView, ConfigDecoder.decode(StringDecoder.decode("")));
            // A view that already has a parent is not re-added, and then neither the throttle hit
            // nor the counter is updated. The container has already been cleared by this point.
            if (splashView.getParent() != null) {
                return;
            }
            container.addView(splashView);
            AdErrorThrottle.recordHit(this.placementId, this.slotIndex);
            StringBuilder sb = new StringBuilder();
            StringBuilderUtil.append(sb, AdErrorThrottle.dailyCountKeyPrefix, "");
            StringBuilderUtil.append(sb, this.placementId, "");
            sb.append(this.slotIndex);
            String hitCountKey = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            StringBuilderUtil.append(sb2, AdErrorThrottle.dailyCountKeyPrefix, "");
            StringBuilderUtil.append(sb2, this.placementId, "");
            sb2.append(this.slotIndex);
            // The current count for the key is read with a default of 0, and the count plus one is
            // written back. For example, a stored 2 becomes 3.
            AdPrefs.putInt2(hitCountKey, AdPrefs.getInt2(sb2.toString(), 0) + 1);
        }
    }
}
