/*
 * Creates the video player that playback uses, choosing between a soft and a hard implementation
 * from static flags and caller arguments. If creating the hard player throws, it falls back to a
 * soft one. After each creation it combines the inputs and the result into one state value, logs
 * it, and reports it only when it differs from the last reported value. All state is held in
 * static fields shared by every caller.
 */
package com.kwad.sdk.core.video.player;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.AdSdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.provider.ConfigProvider;
import com.kwad.sdk.utils.SplashCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerFactory {
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static final AtomicBoolean softDecodeForced = new AtomicBoolean(false);
    /**
     * Set by each createPlayer call: 1 when a soft player was returned, 2 for a hard one.
     */
    public static int playerType;
    public static AtomicBoolean initialized;
    public static boolean exceptionReported;
    /**
     * Starts at -1, so the first createPlayer call always reports its state.
     */
    public static int lastReportedState = -1;

    public static boolean isSoftDecodeForced() {
        // True when either the runtime flag or the SDK config flag is set.
        return softDecodeForced.get() || AdSdkConfig.softDecodeForced;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isInitialized() {
        // A null field reads as initialized: it is replaced with a flag that holds true.
        if (initialized != null) {
            return initialized.get();
        } else {
            initialized = new AtomicBoolean(true);
            return initialized.get();
        }
    }

    public static VideoPlayer createPlayer(@NonNull Context context, boolean playerOption,
                                           boolean allowHardPlayer, boolean extraFlag,
                                           int i) {
        VideoPlayerBase videoPlayerBase;
        boolean fallbackUsed;
        try {
            // A hard player is built only when all three checks pass: forced flag set,
            // allowHardPlayer true, initialized true; any false check gives a soft player.
            if (!isSoftDecodeForced() || !allowHardPlayer || !isInitialized()) {
                Logger2.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                videoPlayerBase = new SoftVideoPlayer();
                playerType = 1;
            } else {
                Logger2.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                HardVideoPlayer kwaiVideoPlayer = new HardVideoPlayer(i);
                videoPlayerBase = kwaiVideoPlayer;
                playerType = 2;
                kwaiVideoPlayer.setPlayerOption(playerOption);
            }
            fallbackUsed = false;
        } catch (Throwable th) {
            VideoPlayerBase videoPlayerBase2;
            Logger2.e(StringDecoder.decode(""),
                    StringDecoder.decode(""), th);
            // Only the first creation failure is reported
            if (!exceptionReported) {
                exceptionReported = true;
                com.kwad.sdk.service.ExceptionCollector.gatherException(th);
            }
            videoPlayerBase2 = new SoftVideoPlayer();
            playerType = 1;
            fallbackUsed = true;
            videoPlayerBase = videoPlayerBase2;
        }
        // A missing ConfigProvider counts as the switch being disabled.
        int playerState = SplashCallback.buildPlayerState(isSoftDecodeForced(), ServiceProvider.get(ConfigProvider.class) != null && ServiceProvider.get(ConfigProvider.class).isPlayerSwitchEnabled(), allowHardPlayer, isInitialized(), fallbackUsed, extraFlag, videoPlayerBase.getMediaPlayerType());
        Logger2.trace(StringDecoder.decode(""), StringDecoder.decode("") + Integer.toBinaryString(playerState));
        // Repeated calls with the same combined state report once; for example, states 5, 5, 6
        // send two reports.
        if (lastReportedState != playerState) {
            lastReportedState = playerState;
            reportPlayerType(playerState);
        }
        return videoPlayerBase;
    }

    public static void reportPlayerType(int state) {
        ReportData reportData = new ReportData(10212L);
        reportData.playerState = state;
        ReportManager.report(reportData);
    }
}
