/*
 * Default RequestSecurity. It signs requests through UrlSigner and adds an app-identity header. It
 * encodes request bodies as UTF-8 bytes, then gzip, then cipher with KeyUtils key 0, then Base64,
 * and getResponseData undoes those steps in reverse order. Both transforms return their input
 * unchanged when any step throws.
 */
package com.kwad.sdk.core.security;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.KeyUtils;

import java.util.Base64;
import java.util.Map;

/**
 * 基础实现
 * 1. http 请求需要加签, 需要加签的参数包括 url, 和 post body
 * 2. http 请求返回的数据需要进行 decrypt 解密
 */

public final class DefaultRequestSecurity implements RequestSecurity {

    /**
     * Cached package name plus identity suffix; it is filled on the first call that finds a
     * Context.
     */
    public static String appIdentity;

    public static String getAppIdentity() {
        if (!TextUtils.isEmpty(appIdentity)) {
            return appIdentity;
        }
        final Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            // Returns an empty string without caching, so a later call retries once a Context is
            // available.
            return "";
        }
        appIdentity = context.getPackageName() + AppInfoUtils.getIdentitySuffix(context);
        return appIdentity;
    }


    @Override
    public void report(final String url, final Map<String, String> headers, final String body) {
        // 1. sign url
        UrlSigner.addSignature(url, headers, body);
    }

    @Override
    public String encrypt(final String content) {
        try {
            final String appKey = KeyUtils.getKey(0);
            // 2. post body 加密
            final byte[] plain = content.getBytes();
            // 2.1 gzip
            final byte[] zipped = CryptoUtils.gzipCompressBytes(plain);
            // 2.2 encrypt
            final byte[] encryptedBytes = CryptoUtils.encrypt(appKey.getBytes(StringDecoder.decode("")), zipped);
            // 2.3 base64 encode
            byte[] ret = Base64.getEncoder().encode(encryptedBytes);
            // 3. 返回
            return new String(ret, StringDecoder.decode(""));
        } catch (Exception e) {
            // Any failure in the chain makes the request body go out as the original unencoded
            // content.
            return content;
        }
    }

    @Override
    public void addHeaders(@NonNull final Map<String, String> headers) {
        headers.put(StringDecoder.decode(""),  getAppIdentity());
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return;
    }

    @Override
    public String getResponseData(final String content) {
        try {
            final String appKey = KeyUtils.getKey(0);
            // 1. base64 decode
            byte[] decoded = Base64.getDecoder().decode(content.getBytes());
            // 2. decrypt
            byte[] plain = CryptoUtils.decrypt(appKey, decoded);
            // 3. gzip decompress
            final byte[] gzipped = CryptoUtils.gzipDecompressBytes(plain);
            // 4. 转为字符串
            return new String(gzipped, StringDecoder.decode(""));
        } catch (Exception e) {
            // A bad key makes decrypt return an empty array, and gzipDecompressBytes then throws
            // on that empty input. Invalid Base64 throws IllegalArgumentException. Either way the
            // raw content is returned.
            return content;
        }
    }
}
