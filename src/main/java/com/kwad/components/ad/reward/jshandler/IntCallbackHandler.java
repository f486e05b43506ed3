/*
 * Reads one integer field from each JS call's JSON payload and passes it to the callback given at
 * construction. No reply goes through the ResponseCallback, and onDestroy clears the callback.
 */
package com.kwad.components.ad.reward.jshandler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCallbackHandler implements WebViewHandler {

  public Callback2 callback;

  public IntCallbackHandler(Callback2 callback2) {
    this.callback = callback2;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
    if (callback != null) {
      // Stays 0 when the payload is not valid JSON. optInt also returns 0 when the field is
      // missing or not numeric, so onValue still runs for bad input, with 0.
      int value = 0;
      try {
        JSONObject jsonObject = new JSONObject(str);
        value = jsonObject.optInt(StringDecoder.decode(""));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      callback.onValue(value);
    }
  }

  @Override
  public final void onDestroy() {
    this.callback = null;
  }

  public interface Callback2 {

    void onValue(int value);
  }
}
