/*
 * Opens a landing page when JS asks for one. Each call's JSON payload is parsed into
 * OpenPageParams, and its usePresenter flag chooses between opening inside the reward page through
 * RewardPageHelper and launching the web-view activity for the ad template. The context, presenter
 * and template are captured at construction and all cleared on onDestroy.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPageHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import org.json.JSONObject;

public final class OpenPageHandler implements WebViewHandler {

  public RewardPresenter rewardPresenter;
  public Context mContext;
  public AdTemplate mAdTemplate;

  public OpenPageHandler(Context context, RewardPresenter rewardPresenter) {
    this.mContext = context;
    // rewardPresenter must not be null, because its template is read right away.
    this.mAdTemplate = rewardPresenter.mAdTemplate;
    this.rewardPresenter = rewardPresenter;
  }

  @Override
  public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
    // Any exception, whether from bad JSON or from opening the page, is caught and only logged;
    // nothing is reported back to the caller.
    try {
      final JSONObject jsonObject = new JSONObject(str);
      final OpenPageParams openPageParams = new OpenPageParams();
      openPageParams.parseJson(jsonObject);
      openPage(openPageParams);
    } catch (Exception e) {
      Logger2.printStackTraceOnly(e);
    }
  }

  private void openPage(OpenPageParams openPageParams) {
    // The field starts out false, so the activity route is taken unless parsing sets it to true.
    if (openPageParams.usePresenter) {
      RewardPageHelper.openInRewardPage(rewardPresenter);
    } else {
      AdWebViewActivityProxy.launch(mContext, mAdTemplate);
    }
  }


  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    this.rewardPresenter = null;
    this.mContext = null;
    this.mAdTemplate = null;
  }

  @KsJson
  public static class OpenPageParams extends BaseJsonParse {

    public boolean usePresenter;
  }
}
