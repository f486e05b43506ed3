/*
 * Enumerates ad sources and formats. Each constant's mName is its own name(), so it matches the
 * constant's spelling exactly, lower-case detachTime included.
 */
package app.widget.core;

/**
 * The ad sources and kinds a slot's sequence names; mName is the name the ad config and the reports use.
 */
public enum AdType {
    PANGLE,
    detachTime,
    KUAISHOU,
    KUAISHOU_SPLASH,
    INTERSTITIAL,
    TENCENT_INTERSTITIAL,
    FULL_SCREEN_VIDEO,
    KUAISHOU_FULL_SCREEN,
    REWARD_VIDEO,
    KUAISHOU_REWARD,
    NONE,
    FEED,
    BANNER,
    KUAISHOU_FEED,
    TENCENT;

    public final String mName = name();
}
