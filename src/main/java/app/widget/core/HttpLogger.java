/*
 * Writes an OkHttp request to a logger in more or less detail, depending on the
 * HttpLoggingInterceptor level. logRequest always logs a start line with the method, URL and
 * protocol. At HEADERS it also logs the body's content type and length and every header except two
 * names. At BODY it also tries to show the body, copying it into an okio Buffer and printing it as
 * text only if it is at most 2048 bytes, has no excluded content encoding according to isEncoded,
 * and passes the isPrintable check; otherwise only a closing line with the method is logged.
 */
package app.widget.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public class HttpLogger {
    public static final Charset charset = Charset.forName(StringDecoder.decode(""));

    public static void logRequest(Request request, Protocol protocol, HttpLoggingInterceptor.Level level, HttpLoggingInterceptor.Logger logger) throws IOException {
            // BODY implies header logging, so logHeaders is true at BODY or HEADERS; any other
            // level logs only the start line.
            boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
            boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;

            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;

            StringBuilder requestStartBuilder = new StringBuilder();
            requestStartBuilder.append(StringDecoder.decode(""));
            requestStartBuilder.append(request.method());
            requestStartBuilder.append(' ');
            requestStartBuilder.append(request.url());

            requestStartBuilder.append(' ');
            requestStartBuilder.append(protocol);
            String requestStartMessage = requestStartBuilder.toString();
            // Without header logging, the body length is added to the start line instead;
            // contentLength may be -1 when the length is unknown.
            if (!logHeaders && hasRequestBody) {
                StringBuilder summary = MessageBuilder.newBuilder(requestStartMessage).append(StringDecoder.decode(""));
                requestStartMessage = summary.append(requestBody.contentLength()).append(StringDecoder.decode("")).toString();
            }
            logger.log(requestStartMessage);
            if (logHeaders) {
                if (hasRequestBody) {
                    if (requestBody.contentType() != null) {
                        logger.log(StringDecoder.decode("") + requestBody.contentType());
                    }
                    // OkHttp reports an unknown body length as -1, so that case is left out.
                    if (requestBody.contentLength() != -1) {
                        logger.log(StringDecoder.decode("") + requestBody.contentLength());
                    }
                }

                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    if (!StringDecoder.decode("").equalsIgnoreCase(name) && !StringDecoder.decode("").equalsIgnoreCase(name)) {
                        logger.log(MessageBuilder.newBuilder(name).append(StringDecoder.decode("")).append(headers.value(i)).toString());
                    }
                }

                // Each branch ends the section with a line built from the method, so the section
                // is closed even when no body is shown.
                if (!logBody || !hasRequestBody) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(request.method());
                    logger.log(sb.toString());
                } else if (requestBody.contentLength() > 2 * 1024) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(request.method());
                    logger.log(sb.toString());
                } else if (isEncoded(request.headers())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(""));
                    sb.append(request.method());
                    sb.append(StringDecoder.decode(""));
                    logger.log(sb.toString());
                } else {
                    try {
                        Buffer buffer = new Buffer();
                        // The body is serialized into a buffer in memory so its bytes can be
                        // inspected and then read as text.
                        requestBody.writeTo(buffer);

                        Charset charset = HttpLogger.charset;
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // A charset named in the content type takes precedence; otherwise the
                            // class default is used.
                            charset = contentType.charset(HttpLogger.charset);
                        }
                        logger.log("");

                        // readString consumes the buffer, which is not read again afterwards.
                        if (isPrintable(buffer)) {
                            logger.log(buffer.readString(charset));
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append(request.method());
                            sb.append(StringDecoder.decode(""));
                            sb.append(requestBody.contentLength());
                            sb.append(StringDecoder.decode(""));
                            logger.log(sb.toString());
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append(request.method());
                            sb.append(StringDecoder.decode(""));
                            sb.append(requestBody.contentLength());
                            sb.append(StringDecoder.decode(""));
                            logger.log(sb.toString());
                        }
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(request.method());
                        logger.log(sb.toString());
                    }
                }
            }
    }

    public static boolean isEncoded(Headers headers) {
        // True only when the header is present and differs, ignoring case, from one excluded
        // value; a missing header counts as not encoded.
        String contentEncoding = headers.get(StringDecoder.decode(""));
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase(StringDecoder.decode(""));
    }

    public static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are copied, and at most 16 code points of those are
            // checked; a 10-byte body is copied whole and checked until the copy runs out. copyTo
            // leaves the source buffer unchanged.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Whitespace controls such as tab and newline are allowed; any other ISO control
                // character marks the data as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
