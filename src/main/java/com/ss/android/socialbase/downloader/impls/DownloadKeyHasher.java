/*
 * Derives an int key from a url and path: both are formatted into one string and MD5-hashed, and
 * the hashCode of the digest string is returned; an empty url, path or digest gives 0.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.KeyHasher;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

public class DownloadKeyHasher implements KeyHasher {
    @Override
    public int hash(final String url, final String path) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            String input = String.format(StringDecoder.decode(""), url, path);
            String digest = DownloadUtils.computeMd5(input);
            return TextUtils.isEmpty(digest) ? 0 : digest.hashCode();
        }
        return 0;
    }
}
