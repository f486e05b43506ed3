/*
 * Builds OkHttp requests from a RequestParams map: GET puts each entry into the URL after a
 * decoded separator, and POST puts each entry into a form body. MEDIA_TYPE is parsed once, from a
 * decoded string, when the class loads.
 */
package app.widget.core;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpRequestBuilder {

    private static final MediaType MEDIA_TYPE
            = MediaType.parse(StringDecoder.decode(""));




    /**
     * 构建Get请求体
     */
    public static Request buildGetRequest(String url, RequestParams params) {

        // The last character of the built string is removed before logging and before building the
        // URL, and this also happens when params is null.
        StringBuilder purl = new StringBuilder(url);
        purl.append(StringDecoder.decode(""));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                purl.append(entry.getKey()).append(StringDecoder.decode(""));
                StringBuilderUtil.appendValue(purl, entry.getValue(), "");
            }
        }
        // The chunked info log holds the full query, including every parameter value.
        AppLog2.logInfoChunked(StringDecoder.decode("") + purl.substring(0, purl.length() - 1));
        Request request = new Request.Builder()
                .url(purl.substring(0, purl.length() - 1))
                .get()
                .build();
        return request;
    }


    /**
     * 构建Post请求体
     */
    public static Request buildPostRequest(String url, RequestParams params) {

        FormBody.Builder formBuilder = new FormBody.Builder();
        StringBuilder paramsSb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                // Each entry becomes one form field; null params gives an empty form body.
                formBuilder.add(entry.getKey(), entry.getValue());
                paramsSb.append(entry.getKey()).append(StringDecoder.decode(""));
                StringBuilderUtil.appendValue(paramsSb, entry.getValue(), "");

            }
        }
        FormBody body = formBuilder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        return request;
    }


}
