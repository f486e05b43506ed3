/*
 * Maps a source name to its loader by comparing it with each AdType's mName in a fixed order. The
 * first match wins, and an unmatched name gives null.
 */
package app.widget.core;

import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Makes the loader for one source of a slot's sequence; the source's name is the AdType of the loader.
 */
public final class AdProvider {

    /** The loader for the source's type, or null for a type this app has no loader for. */
    public static FullScreenAdLoader createAd(Context context, AdSlotConfig.AdConfigListener info) {
        // The constant is the receiver of equals, so a source with a null name falls through to
        // null instead of throwing.
        if (AdType.FULL_SCREEN_VIDEO.mName.equals(info.name)) {
            return new FullScreenVideoAdProvider(context, info);
        }
        if (AdType.KUAISHOU_FULL_SCREEN.mName.equals(info.name)) {
            return new KsFullScreenAdLoader(context, info, AdType.KUAISHOU_FULL_SCREEN);
        }
        if (AdType.REWARD_VIDEO.mName.equals(info.name)) {
            return new RewardVideoAdapter(context, info);
        }
        if (AdType.PANGLE.mName.equals(info.name)) {
            return new RewardVideoLoader(context, info, AdType.PANGLE);
        }
        if (AdType.KUAISHOU_REWARD.mName.equals(info.name)) {
            return new KsRewardVideoLoader(context, info, AdType.KUAISHOU_REWARD);
        }
        // Callers must handle null; AdDispatcher.loadSource turns it into an immediate failure.
        return null;
    }

    /** The Kuaishou reward ad of a mediation adapter: asked for readiness, let go when released; works out a value when asked. */
    public abstract static class AdValueSupplier {
        public KsRewardVideoAd rewardAd;

        public abstract Object get();
    }
}
