/*
 * addHeaders returns nothing, so it can only affect a request through the non-null map it is
 * handed. encrypt and getResponseData each map one string to another.
 */
package com.kwad.sdk.core.security;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * http 请求的加签、加密与返回数据解密
 */
public interface RequestSecurity {
    void report(String url, Map<String, String> headers, String body);

    String encrypt(String content);

    void addHeaders(@NonNull Map<String, String> headers);

    String getResponseData(String content);
}
