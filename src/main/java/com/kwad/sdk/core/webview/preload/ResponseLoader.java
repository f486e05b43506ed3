/*
 * Every failure returns null and writes its reason into the stats item, which is the only way the
 * caller learns why; a success leaves the message untouched. quiet silences only the
 * not-in-package case, so a missing package file, a URL without a path or a read error is always
 * recorded.
 */
package com.kwad.sdk.core.webview.preload;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.core.webview.whitelist.WebCacheStats.WebCacheStatsItem;
import com.kwad.sdk.core.webview.whitelist.WebCacheUtils;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// Answers a web view's request from a preloaded package (a zip): the entry whose path ends the
// request's path, read whole, with the MIME type its extension gives.
final class ResponseLoader {

    // quiet: the request named no scene and is tried against every loaded package, so a package
    // without the resource is no failure to note.
    static WebResourceResponse load(Context context, String url, ApkDownloadInfo pkg, WebCacheStatsItem item, boolean quiet) {
        // The package file is found by the package's name; if nothing is there, the lookup stops
        // before it looks at the URL.
        File file = new File(WebCacheUtils.getInstalledPath(context, pkg.appName));
        if (!file.isFile()) {
            item.msg = "package not installed";
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            item.msg = "no path";
            return null;
        }
        ZipFile zip = null;
        InputStream in = null;
        try {
            zip = new ZipFile(file);
            ZipEntry entry = null;
            String name = path;
            // Each pass drops one leading segment until an entry matches. Example: the path
            // /a/b/c.js tries a/b/c.js, then b/c.js, then c.js, and ends with no match once no
            // slash is left.
            while (entry == null && !name.isEmpty()) {
                name = name.startsWith("/") ? name.substring(1) : name;
                entry = zip.getEntry(name);
                int slash = name.indexOf('/');
                if (entry == null) {
                    // The substring keeps its slash, which the next pass strips.
                    name = slash < 0 ? "" : name.substring(slash);
                }
            }
            // A directory entry is treated as a miss, since it has no content to serve.
            if (entry == null || entry.isDirectory()) {
                if (!quiet) {
                    item.msg = "not in package";
                }
                return null;
            }
            in = zip.getInputStream(entry);
            // The whole entry is copied into memory so the response owns its stream. The zip can
            // then be closed in the finally block without cutting the page's read short.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // MimeTypeMap returns null for an extension it doesn't know, so the response may carry
            // no MIME type; the encoding is always given as UTF-8.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            return new WebResourceResponse(mimeType, "UTF-8", new ByteArrayInputStream(out.toByteArray()));
        } catch (Exception e) {
            item.msg = e.toString();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(zip);
        }
    }
}
