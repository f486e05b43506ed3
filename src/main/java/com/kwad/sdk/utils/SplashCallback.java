/*
 * Encodes six player-selection conditions and a player type into one int.
 */
package com.kwad.sdk.utils;

// Packs how a video player was chosen into one int for its report: one bit per condition, in the
// order given (bit 0 first), then the player's type above them.
public final class SplashCallback {

    public static int buildPlayerState(boolean softDecodeForced, boolean playerSwitchEnabled, boolean allowHardPlayer,
                                       boolean initialized, boolean fallbackUsed, boolean extraFlag, int mediaPlayerType) {
        int state = 0;
        boolean[] flags = {softDecodeForced, playerSwitchEnabled, allowHardPlayer, initialized, fallbackUsed, extraFlag};
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                state |= 1 << i;
            }
        }
        // The type starts at bit 6. For example, softDecodeForced and initialized set with type 2
        // gives 1 + 8 + (2 << 6) = 137.
        return state | (mediaPlayerType << flags.length);
    }
}
