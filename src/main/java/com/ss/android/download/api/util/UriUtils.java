/*
 * Builds a URI around a value, tests whether a URI's scheme is in an accepted set, and extracts a
 * parameter from a URI. Each of these choices depends on integer flags read from
 * DownloadContext.getSettings() and on AppDownloadUtils checks.
 */
package com.ss.android.download.api.util;

import app.widget.core.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;

import java.util.List;

public class UriUtils {
    public static Uri buildUri(String value) {
        Uri.Builder builder = new Uri.Builder();
        // When the check is enabled and the setting, defaulting to 1, is 1, value goes in as an
        // encoded query parameter. Otherwise it is appended unencoded to a fixed prefix and parsed
        // as is.
        if (AppDownloadUtils.isCheckEnabled() && DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1) == 1) {
            return builder.scheme(StringDecoder.decode("")).authority(StringDecoder.decode("")).appendQueryParameter(StringDecoder.decode(""), value).build();
        }
        return Uri.parse(StringDecoder.decode("") + value);
    }

    public static boolean isSupportedScheme(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        // A setting of 0 narrows the accepted set to one scheme. The default of 1 accepts any of
        // the constants below.
        if (DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1) == 0) {
            return StringDecoder.decode("").equals(scheme);
        }
        return StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme) || StringDecoder.decode("").equals(scheme);
    }

    public static String resolveUriParam(@NonNull Uri uri) {
        String scheme = uri.getScheme();
        List<String> pathSegments = uri.getPathSegments();
        if (DownloadContext.getSettings().optInt(StringDecoder.decode("")) == 1 && AppDownloadUtils.isAppGranted() && StringDecoder.decode("").equals(scheme) && pathSegments != null && pathSegments.size() == 1) {
            return pathSegments.get(0);
        }
        // Otherwise returns the first non-empty query parameter in the listed order, or "" when
        // none is set.
        return JsonUtils.firstNonEmpty(uri.getQueryParameter(StringDecoder.decode("")), uri.getQueryParameter(StringDecoder.decode("")), uri.getQueryParameter(StringDecoder.decode("")), uri.getQueryParameter(StringDecoder.decode("")), uri.getQueryParameter(StringDecoder.decode("")));
    }
}
