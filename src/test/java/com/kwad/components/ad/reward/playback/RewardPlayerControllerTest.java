package com.kwad.components.ad.reward.playback;

import static org.junit.Assert.assertEquals;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayStateListener;
import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.CallbackHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Checks three things about RewardPlayerController. Listeners added before any player exists wait
 * in pendingListeners and move onto the player when setPlayer is called. The play duration reads 0
 * until a player is set. onPlayEnded reaches first the player and then the presenter's play state
 * listeners. Runs as plain JUnit; a fake player records added listeners and the end call.
 */
public class RewardPlayerControllerTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * The fake keeps added listeners in a list and records onPlayEnded. It returns a fixed 1200
     * from getPlayDuration so a pass-through from the controller can be seen; every other method
     * does nothing.
     */
    private final class FakeVideoPlayer implements VideoRewardPlayer {
        final List<VideoPlayListener> listeners = new ArrayList<>();

        @Override public boolean isPlaceholder() { return false; }
        @Override public void addPlayListener(@Nullable VideoPlayListener listener) { listeners.add(listener); }
        @Override public void removePlayListener(@Nullable VideoPlayListener listener) { listeners.remove(listener); }
        @Override public void setAudioEnabled(boolean enabled, boolean reportError) { }
        @Override public void resume() { }
        @Override public void pause() { }
        @Override public void release() { }
        @Override public void skipToEnd() { }
        @Override public long getPlayDuration() { return 1200; }
        @Override public void addCallback(CallbackHelper.Callback callback) { }
        @Override public void removeCallback(CallbackHelper.Callback callback) { }
        @Override public void onPlayResumed() { }
        @Override public void onPlayEnded() { heard.add("video ended"); }
    }

    @Test
    public void listenersWaitForTheRealPlayerAndTheEndReachesThePagesParts() {
        RewardPresenter presenter = new RewardPresenter();
        presenter.mAdTemplate = new AdTemplate();
        RewardPlayerController controller = new RewardPlayerController(presenter);
        VideoPlayListener progress = new VideoPlayListener() {
            @Override
            public void onMediaPlayProgress(long totalDuration, long playedDuration) {
            }
        };
        // The page's state listener records "page told"; with a single listener, the priority and
        // compareTo values of 0 play no part.
        presenter.addPlayStateListener(new PlayStateListener() {
            @Override public int getPriority() { return 0; }
            @Override public void onPlayStateChanged() { heard.add("page told"); }
            @Override public int compareTo(Object o) { return 0; }
        });

        controller.addPlayerListener(progress);
        // No player is set yet, so the duration must be 0, not the fake's 1200.
        assertEquals(0, controller.getPlayDuration());
        FakeVideoPlayer player = new FakeVideoPlayer();
        // Setting the player must hand the pending listener over exactly once and empty the
        // pending list, as the checks below expect.
        controller.setPlayer(1, player);
        controller.onPlayEnded();

        assertEquals(1, player.listeners.size());
        assertEquals(progress, player.listeners.get(0));
        assertEquals(0, controller.pendingListeners.size());
        assertEquals(1200, controller.getPlayDuration());
        // The order in heard shows the player hears of the end before the page's state listener.
        assertEquals("video ended", heard.get(0));
        assertEquals("page told", heard.get(1));
    }
}
