/*
 * Writes data sent from a web page to a local file off the main thread and reports the outcome on
 * the UI thread. handleJsCall parses the JSON argument into WriteParams, which splits its payload
 * into a file-type header and an encoded body. It then builds a name from a fixed prefix plus the
 * current time, formatted by the shared date format, and passes all three to LocalFileWriter. The
 * write result maps to success or to error code -1, -2 or -3, each sent through reportSuccess or
 * reportFailure.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.codec.StringCodec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.utils.ThrowableUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LocalWriteHandler implements WebViewHandler {
	/**
	 * One formatter instance is shared by every handler and is read through getDateFormat.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			StringDecoder.decode(""));
	public final WeakReference<Context> contextRef;

	@KsJson
	public static class WriteParams extends BaseJsonParse {
		public String payload;
		public byte[] decodedData;
		public String fileType;

		@Override
		public void afterParseJson(@Nullable JSONObject jSONObject) {
			super.afterParseJson(jSONObject);
			// The payload is cut at a separator and only the first two segments are used: the
			// first gives the file type and the second the encoded bytes. With fewer than two
			// segments both fields stay null and are passed unchanged to the writer. A null
			// payload throws here.
			String[] split = this.payload.split(StringDecoder.decode(""));
			if (split.length >= 2) {
				String str = split[0];
				if (str.startsWith(StringDecoder.decode(""))) {
					// Drops the first five characters of the header and keeps the rest as the file
					// type; if the header lacks the expected prefix, fileType stays null while the
					// bytes are still decoded.
					this.fileType = str.substring(5);
				}
				this.decodedData = StringCodec.getDecoder().decode(split[1]);
			}
		}

		public final byte[] getDecodedData() {
			return this.decodedData;
		}

		public final String getFileType() {
			return this.fileType;
		}
	}

	public LocalWriteHandler(Context context) {
		this.contextRef = new WeakReference<>(context);
	}

	public static void notifySuccess(LocalWriteHandler localWriteHandler, ResponseCallback responseCallback) {
		localWriteHandler.reportSuccess(responseCallback);
	}

	private void reportSuccess(final ResponseCallback responseCallback) {
		Logger2.d(StringDecoder.decode(""),
				StringDecoder.decode("") + responseCallback);
		// The callback is posted to the UI thread because this method is reached from the
		// background task started in handleJsCall.
		ThrowableUtils.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (responseCallback != null) {
					responseCallback.onSuccess(null);
				}
			}
		});
	}

	public static void notifyFailure(LocalWriteHandler localWriteHandler, ResponseCallback responseCallback, String str, int i) {
		localWriteHandler.reportFailure(responseCallback, str, i);
	}

	private void reportFailure(final ResponseCallback responseCallback, final String str, final int i) {
		Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + str);
		ThrowableUtils.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (responseCallback != null) {
					responseCallback.onError(i, str);
				}
			}
		});
	}

	@Override
	public final void handleJsCall(String str, @NonNull final ResponseCallback responseCallback) {
		// If the weakly held context is already gone, the call is dropped and the callback is
		// never answered.
		final Context context = (Context) this.contextRef.get();
		if (context != null) {
			TaskExecutor.execute(new Runnable() {
				@Override
				public final void run() {
					try {
						WriteParams writeParams = new WriteParams();
						writeParams.parseJson(new JSONObject(str));
						Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + writeParams.getFileType());
						String format = LocalWriteHandler.getDateFormat().format(new Date());
						StringBuilder sb = new StringBuilder();
						sb.append(StringDecoder.decode(""));
						sb.append(format);
						LocalWriteResult result = LocalFileWriter.write(context, writeParams.getFileType(), writeParams.getDecodedData(),
								sb.toString());
						// SUCCESS reports success, FAIL reports code -1, and any other result
						// reports -2.
						if (LocalWriteResult.SUCCESS.equals(result)) {
							LocalWriteHandler.notifySuccess(LocalWriteHandler.this, responseCallback);
						} else if (LocalWriteResult.FAIL.equals(result)) {
							LocalWriteHandler.notifyFailure(LocalWriteHandler.this, responseCallback,
									StringDecoder.decode(""), -1);
						} else {
							LocalWriteHandler.notifyFailure(LocalWriteHandler.this, responseCallback,
									StringDecoder.decode(""), -2);
						}
					} catch (Throwable th) {
						// Any throwable, including a malformed JSON argument or a null payload,
						// reports code -3 with the throwable's message appended to a fixed text.
						LocalWriteHandler localWriteHandler = LocalWriteHandler.this;
						StringBuilder sb2 = new StringBuilder();
						sb2.append(StringDecoder.decode(""));
						sb2.append(th.getMessage());
						LocalWriteHandler.notifyFailure(localWriteHandler, responseCallback, sb2.toString(), -3);
					}
				}
			});
		}
	}

	public static SimpleDateFormat getDateFormat() {
		return dateFormat;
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
