/*
 * Reads a boolean flag from each JS call's JSON payload and reports it to the overridable
 * onFlagParsed hook. Both parsing and the hook run inside the task posted with
 * ThrowableUtils.postOnUiThread. Any exception while parsing reports false rather than skipping
 * the hook.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

import org.json.JSONObject;

public class FlagHandler implements WebViewHandler {


  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void handleJsCall(final String str, @NonNull ResponseCallback responseCallback) {
    ThrowableUtils.postOnUiThread(new Task() {
      @Override
      public final void doTask() {
        // This is the result kept when parsing throws, so a payload that is not JSON still reaches
        // onFlagParsed, with false.
        boolean enabled = false;
        try {
          final FlagPayload flagPayload = new FlagPayload();
          flagPayload.parseJson(new JSONObject(str));
          enabled = flagPayload.enabled;
        } catch (Exception ignored) {
        }
        onFlagParsed(enabled);
      }
    });
  }

  public void onFlagParsed(boolean enabled) {

  }

  @Override
  public final void onDestroy() {

  }

  /**
   * Target of parseJson; its one field holds the flag read from the payload.
   */
  @KsJson
  public static class FlagPayload extends BaseJsonParse {
    public boolean enabled;
  }
}
