/*
 * Adapts the shared action JS handler to playable ads on the reward page. Conversion reports go to
 * RewardConvertReporter without the extra data. Ad logs are stamped with the presenter's play
 * duration or, failing that, the start time given at construction. One kind of action is handed to
 * the presenter after a delay instead of getting the default processing.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.statusbar.RewardConvertReporter;
import com.kwad.components.core.webview.jshandler.ActionJsHandler;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder2;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayableEventHandler extends ActionJsHandler {
  /**
   * Weakly held; while it is null or collected, the handler uses its fallbacks.
   */
  public WeakReference<RewardPresenter> pageRef;
  public String sessionId;
  public long startTime = -1L;

  public PlayableEventHandler(RewardPresenter rewardPresenter, String sessionId,
                              long startTime, JsBridgeContext callerContext) {
    super(callerContext);
    this.sessionId = sessionId;
    this.startTime = startTime;
    if (rewardPresenter != null) {
      this.pageRef = new WeakReference<>(rewardPresenter);
    }
  }

  @Override
  public final void reportConvert(boolean success,
                                  AdTemplate adTemplate,
                                  @Nullable JSONObject extraData,
                                  @Nullable AdLogBuilder2 adLogBuilder2) {
    // extraData is not passed on; null goes in its place.
    RewardConvertReporter.report(success, adTemplate, null, adLogBuilder2);
  }

  @Override
  public final void onBuildAdLog(AdLogBuilder2 adLogBuilder2) {
    super.onBuildAdLog(adLogBuilder2);
    // A live presenter takes precedence and returns early, so startTime is used only when the
    // presenter is gone. A startTime that is not positive, such as the -1 default, leaves the
    // timestamp untouched.
    if (pageRef != null && pageRef.get() != null) {
      long playDuration = pageRef.get().playModule.getPlayDuration();
      adLogBuilder2.setTimestamp(playDuration);
      return;
    }
    if (startTime > 0) {
      adLogBuilder2.setTimestamp(startTime);
    }
  }

  @Override
  public final void processAction(@NonNull ActionData actionData) {
    // The default handling runs only for actions that handleAction did not take.
    if (!handleAction(actionData)) {
      super.processAction(actionData);
    }
  }

  // Hands matching actions over to the reward page after a short delay instead of the default handling.
  private boolean handleAction(@NonNull ActionData actionData) {
    // All of these must hold: action type 140, the delayed-action switch enabled in SdkConfig, an
    // extra payload that isPlayableError accepts, and a presenter that is still reachable. The
    // presenter is captured now, so the delayed task does not read the weak reference again.
    if (actionData.getActionType() == 140
        && SdkConfig.isDelayedActionEnabled() && isPlayableError(actionData.getExtraJson())
        && pageRef != null && pageRef.get() != null) {

      final RewardPresenter presenter = pageRef.get();
      ThrowableUtils.runOnUiThreadDelay(new Task() {
        @Override
        public void doTask() {
          presenter.handleDelayedAction(sessionId);
        }
      }, 1500);
      return true;
    }
    return false;
  }

  /**
   * Any exception while parsing, such as from text that is not JSON, returns false. Otherwise the
   * result is true only when the decoded field equals 18; a missing field reads as 0, which gives
   * false.
   */
  public static boolean isPlayableError(@Nullable String error) {
    try {
      JSONObject jsonObject = new JSONObject(error);
      int errType = jsonObject.optInt(StringDecoder.decode(""));
      return errType == 18;
    } catch (Exception e) {
      return false;
    }
  }


}
