/*
 * Passes a JavaScript close call from a web page to a native CloseListener, whose onClose runs on
 * the UI thread; onDestroy drops the listener so later calls do nothing.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.ThrowableUtils;

public final class CloseHandler implements WebViewHandler {
	public CloseListener listener;

	public CloseHandler(CloseListener closeListener) {
		this.listener = closeListener;
	}

	public static CloseListener getListener(CloseHandler closeHandler) {
		return closeHandler.listener;
	}

	@Override
	public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
		ThrowableUtils.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				// The listener is checked when the runnable runs, not when it is posted, so a call
				// that arrives just before onDestroy ends as a no-op; the response callback is
				// never answered.
				if (CloseHandler.getListener(CloseHandler.this) != null) {
					CloseHandler.getListener(CloseHandler.this).onClose();
				}
			}
		});
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("");
	}

	@Override
	public final void onDestroy() {
		this.listener = null;
	}
}
