/*
 * Signs a request by building a payload from the URL path, its sorted query string and the body.
 * The payload is passed to KWEGIDDFP.doSign with the app Context, and the result is stored in a
 * header. Sorting the query makes the signature independent of parameter order.
 */
package com.kwad.sdk.core.security;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class UrlSigner {

    public static void addSignature(final String url, final Map<String, String> headers, final String body) {
        String str = buildSignPayload(url, body);
        str = signPayload(str);
        headers.put(StringDecoder.decode(""), str);
    }

    public static String buildSignPayload(String url, String bodyContent) {
        Uri uri = Uri.parse(url);
        String queryStr = sortQueryParams(uri.getQuery());

        // A null path or body is appended by string concatenation as the text "null".
        return uri.getPath() +
                StringDecoder.decode("") +
                queryStr +
                StringDecoder.decode("")+
                bodyContent;
    }

    /**
     * Returns an empty string when there is no Context, the payload is empty, doSign throws, or
     * doSign returns null; in each case the header is still set, to an empty value.
     */
    public static String signPayload(String str) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null || TextUtils.isEmpty(str)) {
            return "";
        }
        String signature = "";
        try {
            signature = KWEGIDDFP.doSign(context, str);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return signature == null ? "" : signature;
    }

    /**
     * Sorts whole key=value pieces in String natural order. For example, "b=2" and "a=1" are
     * joined back as "a=1" then "b=2", so either order gives the same payload. Null or empty input
     * gives an empty string.
     */
    public static String sortQueryParams(String str) {
        if (TextUtils.isEmpty(str)) {
            return emptyIfNull(str);
        }
        String[] params = str.split(StringDecoder.decode(""));
        Arrays.sort(params);

        return TextUtils.join(StringDecoder.decode(""), params);
    }

    public static String emptyIfNull(final String str) {
        return str == null ? "" : str;
    }
}
