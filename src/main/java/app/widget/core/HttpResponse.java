/*
 * Wraps an OkHttp Response together with the RequestWrapper it belongs to, exposing the status,
 * the headers and the body as a stream, bytes or a string. Each body reader returns null when the
 * response has no body. An OkHttp body can be consumed only once, so a caller should use just one
 * of getStream, getBytes and getBodyString per response.
 */
package app.widget.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Response;

/**
 * 返回请求结果实体
 *
 */
public final class HttpResponse<T> {
    public final Response response;
    public final RequestWrapper<T> parser;

    public HttpResponse(RequestWrapper<T> parser, Response response) {
        this.parser = parser;
        this.response = response;
    }

    public final InputStream getStream() {
        return response.body() == null ? null : response.body().byteStream();
    }

    public String getHeader(String key) {
        return response.header(key);
    }

    public final byte[] getBytes() throws IOException{
        return response.body() == null ? null : response.body().bytes();
    }

    public int getCode() {
        return response.code();
    }

    public String getMessage() {
        return response.message();
    }

    public final String getBodyString() throws IOException {
        return response.body() == null ? null : response.body().string();
    }

    /**
     * Throws RemoteServiceException for a null wrapper, and for a response whose code is outside
     * 200–299 it carries the message and status code: a 404 ends with statusCode 404. sneakyThrow
     * lets the exception escape without a throws clause.
     */
    public static void checkResponse(HttpResponse response) {
        try {
            if (response == null) {
                throw new RemoteServiceException(StringDecoder.decode(""));
            }
            if (response.response == null || !response.response.isSuccessful()) {
                RemoteServiceException exception = new RemoteServiceException(response.getMessage());
                exception.statusCode =response.getCode();
                throw exception;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        // Formats the code, message and header multimap with the English locale, so numbers print
        // the same on every device.
        return String.format(
                Locale.ENGLISH,
                StringDecoder.decode(""),
                getCode(), getMessage(), response.headers().toMultimap());
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
