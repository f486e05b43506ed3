/*
 * Extends the shared dialog JS handler for the reward page. It stamps a display duration onto
 * click options and, once a dialog action finishes, resets the ad's reward status to STATUS_NONE.
 * The duration comes from the presenter's play module while the weakly held presenter is still
 * reachable, and otherwise from the value given at construction.
 */
package com.kwad.components.ad.reward.jshandler;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.core.convert.helper.DownloadHelper;
import com.kwad.components.core.convert.helper.click.ClickOptions;
import com.kwad.components.core.webview.jshandler.DialogJsHandler;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.handler.listener.DialogActionListener;

import java.lang.ref.WeakReference;

public final class DialogEventHandler extends DialogJsHandler {
  /**
   * Weak, so the handler does not keep the presenter alive; it stays null when no presenter was
   * passed.
   */
  public WeakReference<RewardPresenter> pageRef;
  public long duration = -1L;

  public DialogEventHandler(@NonNull JsBridgeContext callerContext,
                            @Nullable DownloadHelper viewHolder,
                            @Nullable RewardPresenter rewardPresenter,
                            long duration,
                            @Nullable DialogActionListener dialogListener,
                            @Nullable DialogInterface.OnDismissListener onDismissListener) {
    super(callerContext, viewHolder, dialogListener, onDismissListener);
    this.duration = duration;
    if (rewardPresenter != null) {
      this.pageRef = new WeakReference<>(rewardPresenter);
    }
  }

  @Override
  public final ClickOptions buildClickOptions(ClickOptions builder, AdInfoData adInfoData, AdTemplate adTemplate) {
    long pageDisplayDuration;
    if (pageRef != null && pageRef.get() != null) {
      pageDisplayDuration = pageRef.get().playModule.getPlayDuration();
    } else {
      // Fallback when the presenter is absent or collected: a positive duration is kept, for
      // example 3000 stays 3000, while zero or negative values, including the -1 default, become
      // 0.
      pageDisplayDuration = duration > 0 ? duration : 0;
    }
    return super.buildClickOptions(builder, adInfoData, adTemplate).setDuration(pageDisplayDuration);
  }

  @Override
  public final void onActionDone() {
    super.onActionDone();
    if (downloadHelper != null) {
      // This runs only when a download helper was supplied, because its template tells which ad's
      // status to reset.
      RewardStatusManager.getInstance().updateStatus(downloadHelper.getAdTemplate(), RewardStatus.STATUS_NONE);
    }
  }
}
