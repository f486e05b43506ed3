/*
 * Extracts the result field from a JSON string for the base result handler, returning null
 * whenever the string cannot be parsed or parsing throws.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseResultHandler;
import com.kwad.sdk.core.response.model.BaseJsonParse;

import org.json.JSONObject;

public final class TextResultHandler extends BaseResultHandler {
	@Override
	public final String parseResult(String str) {
		// Catching Throwable means a null or non-JSON input yields null instead of an exception.
		try {
			RequestParams requestParams = new RequestParams();
			requestParams.parseJson(new JSONObject(str));
			return requestParams.result;
		} catch (Throwable unused) {
			return null;
		}
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode("");
	}

	@KsJson
	public static class RequestParams extends BaseJsonParse {
		public String result;
	}
}
