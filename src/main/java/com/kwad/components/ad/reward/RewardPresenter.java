/*
 * Shared state and relay of a reward page: its parts read the public fields and go through these
 * methods to reach one another. Click handling goes to adClickHandler, and other carried ads'
 * shows and clicks go to innerAdDispatcher. The end of play fans out to every PlayStateListener.
 * Each relay quietly does nothing while its target is null. Both listener lists are copy-on-write,
 * so a listener may add or remove listeners while being notified without breaking the loop. The
 * add methods ignore null and duplicates.
 */
package com.kwad.components.ad.reward;

import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.listener.PlayStateListener;
import com.kwad.components.ad.reward.playback.RewardPlayerController;
import com.kwad.components.core.adlist.AdListLoader;
import com.kwad.components.core.download.ApkDownloadHelper;
import com.kwad.components.core.innerad.AdInteractionDispatcher;
import com.kwad.components.core.innerad.AdItemWrapper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.adlog.c.AdClickExtraParam;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The reward page's shared state its parts read: the ad shown, its playable part (when it has one),
// its player, and the parts told when its play state changes.
public class RewardPresenter {
    public Context mContext;
    public AdTemplate mAdTemplate;
    // Whether the live end page counts down to the time the page may be closed.
    public boolean showCloseCountdown;
    public PlayableController playableController;
    public RewardPlayerController playModule;
    /**
     * Copy-on-write: each add or remove copies the array, which stays cheap for the few listeners
     * a page has. Each loop sees the list as it was when the loop began.
     */
    public final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    // The page's root, the orientation it is shown in, and what its cards are given.
    public FrameLayout mRootContainer;
    public int mScreenOrientation;
    public JSONObject mReportExtData;
    public ApkDownloadHelper mApkDownloadHelper;
    // Handles a click on the page's own ad.
    public ClickHandler clickHandler;
    // Tells the host app of the shows and clicks of the other ads the page carries.
    public AdInteractionDispatcher innerAdDispatcher;
    public MiddleEndWebCard middleEndCard;
    public boolean middleEndCardReady;
    public final List<AdListLoader.Listener> dataListeners = new CopyOnWriteArrayList<>();

    public interface ClickHandler {
        void handleClick();
    }

    // Handles a click on one of the page's own views that show its ad: the kind of click, the view's item
    // code and area, and (long form) a play time, a flag and extra log values. What is done then no line shows.
    public AdClickHandler adClickHandler;

    public interface AdClickHandler {
        void onAdClick(int type, Context context, int itemClickType, int area, long duration, boolean flag,
                       AdClickExtraParam extraParam);
    }

    public void handleAdClick(int type, Context context, int itemClickType, int area) {
        // Short form: play time 0, flag false and no extra params.
        handleAdClick(type, context, itemClickType, area, 0L, false, null);
    }

    public void handleAdClick(int type, Context context, int itemClickType, int area, long duration, boolean flag,
                              AdClickExtraParam extraParam) {
        // With no handler set, the click is dropped silently.
        if (adClickHandler != null) {
            adClickHandler.onAdClick(type, context, itemClickType, area, duration, flag, extraParam);
        }
    }

    public void addPlayStateListener(PlayStateListener listener) {
        // contains compares by equals, so a listener already present is not added twice and is
        // told only once per event.
        if (listener != null && !playStateListeners.contains(listener)) {
            playStateListeners.add(listener);
        }
    }

    public void removePlayStateListener(PlayStateListener listener) {
        playStateListeners.remove(listener);
    }

    // The page's media has played to its end: its parts are told.
    public void notifyPlayEnded() {
        // The loop runs over a snapshot, so a listener may remove itself inside
        // onPlayStateChanged.
        for (PlayStateListener listener : playStateListeners) {
            listener.onPlayStateChanged();
        }
    }

    public void addDataListener(AdListLoader.Listener listener) {
        // Same rule as for play-state listeners: null and duplicates are ignored.
        if (listener != null && !dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    public void removeDataListener(AdListLoader.Listener listener) {
        dataListeners.remove(listener);
    }

    // Another ad the page carries was clicked.
    public void openAdItem(AdItemWrapper item) {
        // With no dispatcher set, the click is not passed on.
        if (innerAdDispatcher != null) {
            innerAdDispatcher.notifyAdClicked(item);
        }
    }

    // Another ad the page carries was shown.
    public void notifyAdItem(AdItemWrapper item) {
        if (innerAdDispatcher != null) {
            innerAdDispatcher.notifyAdShow(item);
        }
    }

    // A playable session's action the page took over (a playable error handed over after a delay). What the
    // page then does is shown by no line: nothing more is done here.
    public void handleDelayedAction(String sessionId) {
    }

    // The item whose ad has the given creative; null when none has.
    public static AdItemWrapper findByCreativeId(List<AdItemWrapper> items, long creativeId) {
        // A linear scan that returns the first match, so with duplicate creatives the earliest
        // item wins. Items without ad info are skipped, and a null list gives null. Searching 42
        // among creatives 7, 42, 42 returns the second item.
        if (items == null) {
            return null;
        }
        for (AdItemWrapper item : items) {
            AdInfo adInfo = AdInfoHelper.getAdInfo(item.getAdTemplate());
            if (adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.creativeId == creativeId) {
                return item;
            }
        }
        return null;
    }
}
