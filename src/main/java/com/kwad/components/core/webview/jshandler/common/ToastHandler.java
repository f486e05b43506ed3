/*
 * Shows a toast with the text field from the JavaScript argument, using the weakly held context.
 * It answers the callback with success, or with error code -1 when ToastUtils reports that the
 * toast was not shown.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ToastHandler implements WebViewHandler {
	public final WeakReference<Context> contextRef;

	@KsJson
	public static class ToastParams extends BaseJsonParse {
		public String text;
	}

	public ToastHandler(Context context) {
		this.contextRef = new WeakReference<>(context);
	}

	@Override
	public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
		// Every throwable, such as one from an unparsable argument, is swallowed; like a collected
		// context, this leaves the callback unanswered.
		try {
			Context context = (Context) this.contextRef.get();
			if (context != null) {
				ToastParams toastParams = new ToastParams();
				toastParams.parseJson(new JSONObject(str));
				if (ToastUtils.showText(context, StringDecoder.decode(""), toastParams.text)) {
					responseCallback.onSuccess(null);
				} else {
					responseCallback.onError(-1, StringDecoder.decode(""));
				}
			}
		} catch (Throwable unused) {
		}
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("");
	}

	@Override
	public final void onDestroy() {
	}
}
