/*
 * Sends a batch of ActionRecords as one blocking POST and reports success only when the server
 * answers HTTP 200 with a JSON result field equal to 1. report adds the batch and the device time
 * to the sampling manager's custom params. buildRequestBody then either sends that JSON unchanged
 * in debug mode or wraps it in an envelope with the SDK version, app id and an encrypted copy. The
 * static failCount grows by one on each failed attempt, and a success resets it to zero.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.kwad.sdk.core.security.RequestSecurityHolder;

public class HttpReporter {

	public static int failCount;


	@WorkerThread
	public static void report(final List<ActionRecord> actionList, SuccessCallback successCallback) {
		// After 11 failed attempts in a row, report returns without sending and without calling
		// the callback, so the cached records stay queued.
		if (failCount > 10) {
			ReportUtils.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}
		RequestParams p = SampleManager.getInstance().getParams();
		Map<String, String> header = p.getRequestHeader();
		JSONObject postParam = p.getCustomParams();
		JsonHelper.putValue(postParam, StringDecoder.decode(""), actionList);
		/*
		 * 本机时间戳
		 */
		JsonHelper.putValue(postParam, StringDecoder.decode(""), System.currentTimeMillis());
		post(p.getLocation(), header, buildRequestBody(header, postParam), successCallback);

	}

	public static String buildRequestBody(Map<String ,String> header,JSONObject postParam){
		String requestBody = "";
		// Debug mode posts the plain JSON; otherwise only the envelope is posted.
		if (SampleManager.getInstance().getParams().isDebug()){
			requestBody = postParam.toString();
		}else{
			requestBody = buildEnvelope(header,postParam.toString());
		}
		return requestBody;
	}

	public static String buildEnvelope(Map<String, String> reportHeader, String json) {
		JSONObject rootJson = new JSONObject();
		RequestParams config = SampleManager.getInstance().getParams();
		JsonHelper.putValue(rootJson, StringDecoder.decode(""), config.getSdkVersion());
		JsonHelper.putValue(rootJson, StringDecoder.decode(""), config.getAppId());
		// The events travel only inside the encrypted field, while the version and app id stay
		// readable.
		JsonHelper.putValue(rootJson, StringDecoder.decode(""), RequestSecurityHolder.encrypt(json));

		// The finished envelope, the location and the headers are also passed to
		// RequestSecurityHolder.report before the envelope is returned.
		RequestSecurityHolder.report(config.getLocation(), reportHeader, rootJson.toString());
		return rootJson.toString();
	}

	public static void setHeaders(HttpURLConnection connection, Map<String, String> header) {
		// A null header map or connection leaves the request unchanged.
		if (header == null || connection == null) {
			return;
		}

		for (Map.Entry<String, String> entry : header.entrySet()) {
			// setRequestProperty replaces any earlier value for the same key, so caller headers
			// override the fixed one set in post.
			connection.setRequestProperty(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 必须子线程中调用
	 */
	public static void post(String url, Map<String, String> reportHeader, String paramStr, SuccessCallback successCallback) {
		// The callback runs on this same thread and only on the result-equals-1 path; every other
		// outcome adds one to failCount.
		OutputStream os = null;
		HttpURLConnection httpURLConnection = null;
		try {
			httpURLConnection = (HttpURLConnection)(new URL(url)).openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestMethod(StringDecoder.decode(""));
			httpURLConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
			// The connection may block for up to 10 s while connecting and 30 s on each read
			// before it throws.
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(30 * 1000);
			httpURLConnection.setUseCaches(false);
			setHeaders(httpURLConnection, reportHeader);
			httpURLConnection.connect();

			// An empty body is never written, so the request goes out with no payload. getBytes
			// uses the platform default charset.
			if (!TextUtils.isEmpty(paramStr)) {
				os = httpURLConnection.getOutputStream();
				os.write(paramStr.getBytes());
				os.flush();
			}

			int statusCode = httpURLConnection.getResponseCode();
			// Only status 200 counts, so any other code, even 204, is a failure.
			if (statusCode == HttpURLConnection.HTTP_OK) {
				String responseStr = readStream(httpURLConnection.getInputStream());
				new StringBuilder(StringDecoder.decode("")).append(responseStr);
				ReportUtils.onComplete();
				if (!TextUtils.isEmpty(responseStr)) {
					// A body that is not valid JSON throws JSONException, which the catch below
					// counts as a failure.
					JSONObject respObject = new JSONObject(responseStr);
					// optInt returns 0 when the field is missing or not numeric, and that counts
					// as a failure.
					int result = respObject.optInt(StringDecoder.decode(""));
					if (result == 1) {
						failCount = 0;
						// If the callback throws, the catch below still adds one to failCount
						// after the reset.
						successCallback.onSuccess();
						return;
					} else {
						failCount++;
						new StringBuilder(StringDecoder.decode("")).append(result);
					}
				} else {
					failCount++;
				}
			} else {
				failCount++;
				new StringBuilder(StringDecoder.decode("")).append(statusCode);
			}
			ReportUtils.onComplete();
		} catch (Exception e) {
			// Any exception here counts as one failure, including a bad URL, a timeout, an I/O
			// error or bad JSON.
			failCount++;
			ReportUtils.onFailure();
		}finally {
			// Both helpers swallow errors and accept null, which covers a connection that was
			// never opened and a body that was never written.
			ReportUtils.disconnectQuietly(httpURLConnection);
			ReportUtils.closeQuietly(os);
		}
	}


	/**
	 * On IOException this returns null, which post treats like an empty body, so it counts as a
	 * failure.
	 */
	public static String readStream(InputStream in) {
		try {
			return readString(in);
		} catch (IOException e) {
			ReportUtils.onFailure();
		} finally {
			ReportUtils.closeQuietly(in);
		}
		return null;
	}

	public static String readString(InputStream in) throws IOException {
		BufferedReader rd = null;
		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(in);
			// Decodes with the platform default charset.
			rd = new BufferedReader(reader, BUFFER);
			return readAll(rd);
		} finally {
			// Each layer closes what it opened, so the same stream may be closed more than once;
			// errors from that are swallowed.
			ReportUtils.closeQuietly(rd);
			ReportUtils.closeQuietly(reader);
		}
	}

	public static String readAll(Reader rd) throws IOException {
		StringWriter sw = new StringWriter();
		try {
			char[] charBuffer = new char[BUFFER];
			int bytes;
			// Reads up to 1024 chars at a time until read returns -1, appending only the count
			// actually read.
			while ((bytes = rd.read(charBuffer)) != -1) {
				sw.write(charBuffer, 0, bytes);
			}
			return sw.toString();
		} finally {
			ReportUtils.closeQuietly(rd);
			ReportUtils.closeQuietly(sw);
		}
	}

	private static final int BUFFER = 1024;

	public interface SuccessCallback {
		void onSuccess();
	}
}
