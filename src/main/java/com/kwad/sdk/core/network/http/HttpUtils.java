/*
 * Thin HttpURLConnection helpers for sending bodies with request, simple reads with fetch and
 * streamed downloads with downloadUrlToStream. Each call opens its own connection, passes it
 * through HttpWrapper and ConnectionHelper, applies caller headers and disconnects in a finally
 * block. request and fetch never throw: handleError folds any exception into the returned
 * HttpResponse. downloadUrlToStream lets IOException reach its caller.
 */
package com.kwad.sdk.core.network.http;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.config.AdSdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.HttpWrapper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpUtils {
	public static HttpResponse doGet(String url, Map<String, String> headers) {
		return fetch(url, headers, true);
	}

	public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
		String body = null;
		// Each value is URL-encoded and written after its key with the decoded separators, then
		// the last character of the built string is dropped. Null or empty params send no body.
		if (params != null && !params.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				String value = encode(e.getValue());
				sb.append(e.getKey()).append(StringDecoder.decode("")).append(value).append(StringDecoder.decode(""));
			}
			body = sb.substring(0, sb.length() - 1);
		}
		return request(url, headers, body, false);
	}

	public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject json) {
		return request(url, headers, json != null ? json.toString() : null, true);
	}

	public static HttpResponse request(String url, Map<String, String> headers, String body, boolean jsonType) {
		HttpResponse resp = new HttpResponse();
		HttpURLConnection conn = null;
		OutputStream os = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			HttpWrapper.wrapHttpURLConnection(conn);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod(StringDecoder.decode(""));
			conn.setRequestProperty(
					jsonType ? StringDecoder.decode("") : StringDecoder.decode(""),
					jsonType ? StringDecoder.decode("") : StringDecoder.decode("")
			);
			ConnectionHelper.configure(conn);
			// Caller headers are applied after the content-type property, so a caller header with
			// the same name replaces it.
			applyHeaders(conn, headers);
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setUseCaches(false);
			conn.connect();
			// The body is written only after connect. A null or empty body skips the output stream
			// entirely.
			if (!TextUtils.isEmpty(body)) {
				os = conn.getOutputStream();
				os.write(body.getBytes());
				os.flush();
			}
			resp.httpCode = resp.code = conn.getResponseCode();
			// Only a 200 response gets a body. Any other status returns with body null and code
			// set to that status.
			if (resp.code == HttpURLConnection.HTTP_OK) {
				resp.body = readStream(conn.getInputStream());
			}
		} catch (Exception e) {
			handleError(resp, e);
		} finally {
			IoUtils.disconnectQuietly(conn);
			IoUtils.closeQuietly(os);
		}
		return resp;
	}

	public static HttpResponse fetch(String url, Map<String, String> headers, boolean loadBody) {
		HttpResponse resp = new HttpResponse();
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			HttpWrapper.wrapHttpURLConnection(conn);
			// Caller headers are applied before the fixed request property, so that property wins
			// over a caller header of the same name.
			applyHeaders(conn, headers);
			conn.setRequestMethod(StringDecoder.decode(""));
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			ConnectionHelper.configure(conn);
			resp.httpCode = resp.code = conn.getResponseCode();
			StringBuilder sb = new StringBuilder();
			// With loadBody false, the body ends up as an empty string, not null.
			if (loadBody) {
				is = conn.getInputStream();
				byte[] buf = new byte[1024];
				int len;
				while ((len = is.read(buf)) != -1) {
					sb.append(new String(buf, 0, len));
				}
			}
			resp.body = sb.toString();
		} catch (Exception e) {
			handleError(resp, e);
		} finally {
			IoUtils.disconnectQuietly(conn);
			IoUtils.closeQuietly(is);
		}
		return resp;
	}

	/**
	 * Returns null when reading fails, and closes the stream in every case.
	 */
	public static String readStream(InputStream stream) {
		try {
			return StreamUtils.readFully(stream);
		} catch (IOException e) {
			Logger2.printStackTraceOnly(e);
			return null;
		} finally {
			IoUtils.closeQuietly(stream);
		}
	}

	public static void handleError(@NonNull HttpResponse resp, Exception e) {
		// httpCode keeps a status that was already received, otherwise -1. code always becomes one
		// of the two ErrorCode values and body holds the message, so callers must check code
		// before treating body as data.
		resp.httpCode = resp.code == 0 ? -1 : resp.code;
		resp.exception = e;
		String message;
		if (e instanceof SocketTimeoutException) {
			resp.code = ErrorCode.TIMEOUT.errorCode;
			message = ErrorCode.TIMEOUT.msg;
		} else {
			resp.code = ErrorCode.NETWORK_ERROR.errorCode;
			message = ErrorCode.NETWORK_ERROR.msg + StringDecoder.decode("") + ThrowableUtils.getStackTraceString(e);
		}
		resp.body = message;
		if (AdSdkConfig.isDebug) {
			Logger2.printStackTraceOnly(e);
		}
	}

	public static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
		if (headers != null && conn != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				conn.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Header names are compared lower-cased, so matching ignores case. Null keys are skipped, the
	 * first value that parses as a long wins, and -1 means there is no usable length.
	 */
	public static long getTotalLength(HttpURLConnection conn) {
		String headerName = StringDecoder.decode("");
		for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
			String key = entry.getKey();
			if (key != null && headerName.equals(key.toLowerCase())) {
				try {
					return Long.parseLong(entry.getValue().get(0));
				} catch (Throwable ignored) {
				}
			}
		}
		return -1L;
	}

	public static String encode(String value) {
		// Null or empty input yields an empty string instead of an encoded one.
		if (TextUtils.isEmpty(value)) return "";
		try {
			return URLEncoder.encode(value, StringDecoder.decode(""));
		} catch (UnsupportedEncodingException e) {
			Logger2.printStackTrace(e);
			return "";
		}
	}

	/**
	 * limit selects the mode. A positive limit reads and discards data until more than limit bytes
	 * have arrived. A negative limit copies the whole body to output. Zero opens the stream but
	 * reads nothing. Returns true whenever no exception escapes.
	 */
	public static boolean downloadUrlToStream(String url, OutputStream output, long limit, AdHttpResponseListener listener) throws IOException {
		HttpURLConnection conn = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			HttpWrapper.wrapHttpURLConnection(conn);
			AdHttpResponseHelper.notifyResponseStart(listener);
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(120000);
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			ConnectionHelper.configure(conn);
			long totalLength = getTotalLength(conn);
			bis = new BufferedInputStream(conn.getInputStream());
			byte[] buf = new byte[1024];
			long processed = 0L;
			int len;
			if (limit > 0L) {
				// Read without writing until the limit is passed
				while ((len = bis.read(buf)) != -1) {
					processed += len;
					AdHttpResponseHelper.notifyResponseProgress(listener, processed, totalLength);
					// With limit 3000 and full 1024-byte reads, the loop stops after 3072 bytes.
					if (processed > limit) break;
				}
			} else if (limit < 0L) {
				if (output != null) {
					bos = new BufferedOutputStream(output);
				}
				while ((len = bis.read(buf)) != -1) {
					if (bos != null) {
						bos.write(buf, 0, len);
					}
					processed += len;
					// A true return from the progress callback stops the copy early, and the call
					// still counts as a success.
					if (AdHttpResponseHelper.notifyResponseProgress(listener, processed, totalLength)) {
						break;
					}
				}
				if (bos != null) {
					bos.flush();
				}
			}
			AdHttpResponseHelper.notifyResponseEnd(listener);
			return true;
		} finally {
			// Closing the buffered wrapper also closes the caller's output stream, so output
			// cannot be reused after a negative-limit call.
			IoUtils.closeQuietly(bos);
			IoUtils.closeQuietly(bis);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
