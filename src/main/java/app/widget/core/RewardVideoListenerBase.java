/*
 * Adapter for KsLoadManager.RewardVideoAdListener that implements onRewardVideoResult as a no-op
 * and leaves the other callbacks to subclasses.
 */
package app.widget.core;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class RewardVideoListenerBase implements KsLoadManager.RewardVideoAdListener {
    // 默认空实现
    @Override
    public void onRewardVideoResult(@Nullable List<? extends KsRewardVideoAd> list) {
    }
}
