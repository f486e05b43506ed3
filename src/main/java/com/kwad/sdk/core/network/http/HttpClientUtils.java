/*
 * Runs blocking OkHttp calls and packs each outcome into an HttpResponse instead of throwing,
 * except downloadUrlToStream, which lets IOException escape. The GET, form POST and JSON POST
 * helpers follow the same steps: build a request, add the common SDK headers, then the caller's
 * headers, attach a body, execute on getClient(), copy the status into both code and httpCode, and
 * read the body as text. Any exception in that sequence goes to applyError, which rewrites code
 * and body from ErrorCode. When a status was already received, httpCode keeps it.
 */
package com.kwad.sdk.core.network.http;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.AdSdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpClientUtils {
    /**
     * applyError reads capture group 1 of this case-insensitive pattern as an integer status taken
     * from an IOException message.
     */
    public static final Pattern errorCodePattern = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);

    /**
     * Charset that readBody uses to decode response bytes. Because the field is public and
     * mutable, changing it affects every later text read.
     */
    public static String charset = StringDecoder.decode("");
    /**
     * Built lazily by getClient in debug mode and reused afterwards. newBuilder copies the default
     * client's settings and shares its connection pool and dispatcher.
     */
    public static OkHttpClient customClient = null;
    /**
     * Runs during class initialisation, while defaultClient is still null, so createClient builds
     * the client exactly once here.
     */
    public static OkHttpClient defaultClient = createClient();

    /**
     * In debug mode, returns the lazily derived copy of defaultClient. Otherwise returns
     * defaultClient directly.
     */
    public static OkHttpClient getClient() {
        if (AdSdkConfig.isDebug) {
            if (customClient == null) {
                customClient = defaultClient.newBuilder().build();
            }
            return customClient;
        }
        return defaultClient;
    }

    /**
     * Sets a 3 s connect timeout and a 6 s read timeout, and accepts modern TLS, compatible TLS
     * and cleartext HTTP.
     */
    public static OkHttpClient createClient() {
        if (defaultClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .readTimeout(6000, TimeUnit.MILLISECONDS)
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                            ConnectionSpec.COMPATIBLE_TLS,
                            ConnectionSpec.CLEARTEXT));
            // If constructing or installing DirectIpDns throws, the error is logged and the client
            // is still built with OkHttp's default resolver.
            try {
                builder.dns(new DirectIpDns());
            } catch (Throwable th) {
                Logger2.printStackTrace(th);
            }
            defaultClient = builder.build();
        }
        return defaultClient;
    }

    /**
     * A plain GET that always reads the body.
     */
    public static HttpResponse doGet(String urlStr, @Nullable Map<String, String> headers) {
        return fetch(urlStr, headers, true);
    }

    /**
     * When needBody is false, only the status is kept and body is set to the empty string.
     */
    public static HttpResponse fetch(String urlStr, @Nullable Map<String, String> headers, boolean needBody) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(urlStr);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            Request build = builder.build();
            Response execute = getClient().newCall(build).execute();
            httpResponse.code = execute.code();
            // If readBody then throws, for example after a 200, applyError changes code to an
            // ErrorCode value, but httpCode still holds 200.
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = needBody ? readBody(execute) : "";
        } catch (Exception e) {
            applyError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Multipart POST. Unlike the other request helpers it does not add the common headers.
     * OkHttp's MultipartBody.Builder refuses to build with no parts, so a null body builder or one
     * that adds nothing ends in applyError.
     */
    public static HttpResponse doPost(String urlStr, Map<String, String> headers, AdHttpBodyBuilder body) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (body != null) {
                // Adapts each part the caller supplies onto the OkHttp multipart builder, either
                // as a text field or as a file part with a content type.
                body.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String name, String value) {
                        builder.addFormDataPart(name, value);
                    }

                    @Override
                    public final void addFormDataPart(String name, String fileName, String contentType, byte[] data) {
                        builder.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse(contentType), data));
                    }
                });
            }
            MultipartBody build = builder.build();
            Request.Builder requestBuilder = new Request.Builder().url(urlStr).post(build);
            addHeaders(requestBuilder, headers);
            Request build2 = requestBuilder.build();
            Response execute = getClient().newCall(build2).execute();
            httpResponse.code = execute.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Form POST. If params is null or empty, setFormBody attaches no body, so the request goes out
     * as a GET.
     */
    public static HttpResponse doPost(String urlStr, Map<String, String> headers, Map<String, String> params) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(urlStr);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setFormBody(builder, params);
            Request build = builder.build();
            Response execute = getClient().newCall(build).execute();
            httpResponse.code = execute.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * JSON POST. A null json throws inside setJsonBody, and that exception is reported through
     * applyError.
     */
    public static HttpResponse doPost(final String urlStr, final Map<String, String> headers, final JSONObject json) {
        HttpResponse httpResponse = new HttpResponse();
        try {
            Request.Builder builder = new Request.Builder().url(urlStr);
            addCommonHeaders(builder);
            addHeaders(builder, headers);
            setJsonBody(builder, json);
            Request build = builder.build();
            Response execute = getClient().newCall(build).execute();
            httpResponse.code = execute.code();
            httpResponse.httpCode = httpResponse.code;
            httpResponse.body = readBody(execute);
        } catch (Exception e) {
            applyError(httpResponse, e);
        }
        return httpResponse;
    }

    /**
     * Unlike the other helpers, this method catches nothing: IOException from the call or from
     * writeBody reaches the caller. Only status 200 counts as success, so even 206 throws
     * FileNotFoundException. The header map built here is applied after the common headers, so its
     * entries replace same-named common headers.
     */
    public static boolean downloadUrlToStream(String urlStr, OutputStream outputStream,
                                              long downLoadSize, @Nullable AdHttpResponseListener listener)
            throws IOException {
        HttpResponse httpResponse = new HttpResponse();
        Request.Builder builder = new Request.Builder().url(urlStr);
        HashMap<String, String> map = new HashMap<>();
        map.put(StringBuilderUtil.putAndGetKey("", map,
                StringBuilderUtil.putAndGetKey("", map, StringDecoder.decode(""), ""), ""),
                StringDecoder.decode(""));
        addCommonHeaders(builder);
        addHeaders(builder, map);
        Request build = builder.build();
        Response execute = getClient().newCall(build).execute();
        httpResponse.code = execute.code();
        httpResponse.httpCode = httpResponse.code;
        if (execute.code() == 200) {
            // The return value of writeBody is ignored, and the result is always true once
            // writeBody returns.
            writeBody(execute, outputStream, downLoadSize, listener);
            return true;
        }
        throw new FileNotFoundException(urlStr);
    }

    /**
     * Uses addHeader, so these values can be overridden only by addHeaders, which removes a name
     * before adding it again.
     */
    public static void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(StringDecoder.decode(""), ConnectionHelper.getDefaultUserAgent());
        builder.addHeader(StringDecoder.decode(""), ConnectionHelper.getSdkInfoHeader());
        builder.addHeader(StringDecoder.decode(""), ConnectionHelper.getAppInfoHeader());
    }

    /**
     * Removing each name before adding it makes a caller's value replace any earlier header with
     * that name, including a common one. OkHttp throws on a null or invalid name or value; that
     * exception is swallowed, so only that entry is skipped.
     */
    public static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
        if (!(builder == null || headers == null || headers.isEmpty())) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        builder.removeHeader(entry.getKey());
                        builder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * If any value of the checked response header matches the marker, the stream is gzip-decoded
     * before it is decoded as text. Lines are joined without separators, so a body "a\nb" becomes
     * "ab". All streams are closed in finally, the outermost reader first.
     */
    public static String readBody(Response response) throws IOException {
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        InputStream inputStream2 = null;
        try {
            inputStream = response.body().byteStream();
            List<String> headers = response.headers(StringDecoder.decode(""));
            boolean gzip = false;
            if (headers != null) {
                for (String str : headers) {
                    if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                        gzip = true;
                    }
                }
            }
            InputStream source = inputStream;
            if (gzip) {
                inputStream2 = new GZIPInputStream(inputStream);
                source = inputStream2;
            }
            inputStreamReader = new InputStreamReader(source, charset);
            bufferedReader = new BufferedReader(inputStreamReader, 8);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(inputStream2);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Calls notifyResponseStart before reading. parseContentLength supplies the total for progress
     * callbacks and gives -1 when the length is unknown. A totalBytes of 0 reads nothing and
     * returns true. The same gzip detection as readBody applies.
     */
    public static boolean writeBody(Response response, OutputStream outputStream, long totalBytes,
                                    AdHttpResponseListener listener) throws IOException {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream outputStream2 = null;
        InputStream inputStream2 = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(listener);
            inputStream = response.body().byteStream();
            List<String> headers = response.headers(StringDecoder.decode(""));
            long parseContentLength = parseContentLength(response);
            boolean gzip = false;
            if (headers != null) {
                for (String str : headers) {
                    if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                        gzip = true;
                    }
                }
            }
            InputStream source = inputStream;
            if (gzip) {
                inputStream2 = new GZIPInputStream(inputStream);
                source = inputStream2;
            }
            bufferedInputStream = new BufferedInputStream(source);
            byte[] buffer = new byte[1024];
            long readBytes = 0;
            int read;
            // A positive size only reads and reports up to that many bytes; a negative size copies
            // the whole body to the output stream until the listener asks to stop.
            if (totalBytes > 0) {
                // Bytes are counted but never written, and the progress result is ignored. The
                // check runs after each 1024-byte chunk. Example: with totalBytes 1500, the first
                // read brings the count to 1024 and reading continues; a second full read brings
                // it to 2048 and reading stops. Up to one extra buffer beyond totalBytes can be
                // consumed.
                do {
                    read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    readBytes += (long) read;
                    AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, parseContentLength);
                } while (readBytes <= totalBytes);
            } else if (totalBytes < 0) {
                if (outputStream != null) {
                    // With a null outputStream, the body is still read to the end and progress is
                    // still reported, but nothing is written.
                    outputStream2 = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    read = bufferedInputStream.read(buffer);
                    if (read != -1) {
                        if (outputStream2 != null) {
                            outputStream2.write(buffer, 0, read);
                        }
                        readBytes += (long) read;
                        if (!AdHttpResponseHelper.notifyResponseProgress(listener, readBytes, parseContentLength)) {
                            continue;
                        }
                    }
                    // Runs at end of stream or when the listener returns true, so buffered bytes
                    // reach the caller's stream before it is closed.
                    if (outputStream2 != null) {
                        outputStream2.flush();
                    }
                    break;
                }
            }
            return true;
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            // Closing the BufferedOutputStream also closes the caller's outputStream, so that
            // stream cannot be used after this method returns.
            IoUtils.closeQuietly(outputStream2);
            IoUtils.closeQuietly(inputStream2);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * A missing header makes parseLong(null) throw, as does a non-numeric value; both cases return
     * -1.
     */
    public static long parseContentLength(Response response) {
        String str = response.header(StringDecoder.decode(""));
        try {
            return Long.parseLong(str);
        } catch (Throwable e) {
            return -1;
        }
    }

    public static void applyError(@NonNull HttpResponse httpResponse, Exception exception) {
        httpResponse.exception = exception;
        // The status is recovered from the message only when no status was recorded and the
        // exception is an IOException. If the captured text does not parse as an integer, httpCode
        // stays -1.
        if (httpResponse.httpCode == -1 && (exception instanceof IOException)) {
            String message = exception.getMessage();
            if (message != null) {
                Matcher matcher = errorCodePattern.matcher(message);
                if (matcher.find()) {
                    try {
                        httpResponse.httpCode = Integer.parseInt(matcher.group(1));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Timeouts get the TIMEOUT code and message. Any other exception gets NETWORK_ERROR, with
        // its message, a separator and the exception's display string.
        if (exception instanceof SocketTimeoutException) {
            httpResponse.code = ErrorCode.TIMEOUT.errorCode;
            httpResponse.body = ErrorCode.TIMEOUT.msg;
        } else {
            httpResponse.code = ErrorCode.NETWORK_ERROR.errorCode;
            httpResponse.body = ErrorCode.NETWORK_ERROR.msg + StringDecoder.decode("") + ThrowableUtils.toDisplayString(exception);
        }
        if (AdSdkConfig.isDebug) {
            Logger2.printStackTraceOnly(exception);
        }
    }

    /**
     * Values are URL-encoded by encode and passed to addEncoded, so keys are sent exactly as
     * given. Null or empty values become empty strings. If every entry fails, an empty form is
     * still posted, because body is built whenever formData is non-empty.
     */
    public static void setFormBody(Request.Builder builder, Map<String, String> formData) {
        FormBody body = null;
        if (formData != null && !formData.isEmpty()) {
            FormBody.Builder build = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formData.entrySet()) {
                if (entry != null) {
                    try {
                        build.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception ignored) {
                    }
                }
            }
            body = build.build();
        }
        if (!(builder == null || body == null)) {
            builder.post(body);
        }
    }

    public static void setJsonBody(Request.Builder builder, JSONObject json) {
        // Sends json.toString() with the media type parsed from the decoded string.
        builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode("")), json.toString()));
    }

    /**
     * Null or empty input gives "". An unsupported charset name is logged and also gives "", so
     * that field is sent empty rather than failing the request.
     */
    public static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException th) {
            Logger2.printStackTrace(th);
            return "";
        }
    }
}
