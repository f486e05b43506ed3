/*
 * Every path hangs off one folder under the app's files directory, created on each call, so
 * callers never need to create it first. A package's download path and installed path are the same
 * .zip file.
 */
package com.kwad.sdk.core.webview.whitelist;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

// Where the preloaded H5 packages and their list are kept, and what a URL names: the package a
// package URL gives, the scene a page request asks for.
public final class WebCacheUtils {
    private static final String ROOT_DIR = "h5_preload";
    private static final String CACHE_FILE = "packages.json";
    private static final String PACKAGE_SUFFIX = ".zip";

    public static File getRootDir(Context context) {
        File dir = new File(context.getFilesDir(), ROOT_DIR);
        // The result of mkdirs is not checked; when the folder already exists it returns false and
        // nothing changes.
        dir.mkdirs();
        return dir;
    }

    // The JSON list of the packages downloaded and validated.
    public static File getCacheFile(Context context) {
        return new File(getRootDir(context), CACHE_FILE);
    }

    // Where a package's download is kept.
    public static String getPackageFile(Context context, String appName) {
        return new File(getRootDir(context), appName + PACKAGE_SUFFIX).getAbsolutePath();
    }

    // A validated package is served from the file it was downloaded to.
    public static String getInstalledPath(Context context, String appName) {
        return getPackageFile(context, appName);
    }

    // The package's name: the URL's last path segment without its extension.
    public static String parseAppName(String packageUrl) {
        String segment = Uri.parse(packageUrl).getLastPathSegment();
        if (TextUtils.isEmpty(segment)) {
            // A URL with no path segments gives null, not an empty name.
            return null;
        }
        int dot = segment.lastIndexOf('.');
        // Example: a last segment of foo.v2.zip gives foo.v2. A name whose only dot is its first
        // character, such as .zip, is kept whole because dot must be above 0.
        return dot > 0 ? segment.substring(0, dot) : segment;
    }

    // The scene a request names in its query; the parameter's name is one of the SDK's hidden values.
    public static String extractSceneId(String url) {
        try {
            return Uri.parse(url).getQueryParameter(StringDecoder.decode(""));
        } catch (Exception e) {
            return null;
        }
    }
}
