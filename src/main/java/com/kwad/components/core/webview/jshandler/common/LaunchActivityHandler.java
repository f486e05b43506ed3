/*
 * Handles a JavaScript call by starting a fixed activity component with a boolean extra set to
 * true, then answers the callback with success or with error code -1. The context is held weakly,
 * so once it has been collected calls are ignored and no response is sent.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.widget.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import java.lang.ref.WeakReference;

public final class LaunchActivityHandler implements WebViewHandler {
	public final WeakReference<Context> contextRef;

	public LaunchActivityHandler(Context context) {
		this.contextRef = new WeakReference<>(context);
	}

	@SuppressLint({"WrongConstant"})
	public static boolean launchActivity(Context context) {
		// Any exception thrown while building or starting the intent, such as there being no
		// matching activity, is swallowed and turned into false.
		try {
			Intent intent = new Intent();
			intent.setComponent(
					new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
			intent.putExtra(StringDecoder.decode(""), true);
			// FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
			intent.setFlags(335544320);
			intent.setAction(StringDecoder.decode(""));
			context.startActivity(intent);
			return true;
		} catch (Exception unused) {
			return false;
		}
	}

	@Override
	public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
		if (contextRef.get() != null) {
			boolean launchActivity = launchActivity((Context) this.contextRef.get());
			// The callback is null-checked here even though the parameter is annotated non-null.
			if (responseCallback != null) {
				if (launchActivity) {
					responseCallback.onSuccess(null);
				} else {
					responseCallback.onError(-1, StringDecoder.decode(""));
				}
			}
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
