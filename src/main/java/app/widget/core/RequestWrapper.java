/*
 * Holds one HTTP request as an OkHttp Request.Builder plus a parallel header map, both filled from
 * a Builder whose fields callers set directly. The constructor copies the builder's fields,
 * resolves the URL and body, and calls method on the request builder. After that, addHeader and
 * removeHeader change the OkHttp builder and the map together, keeping the two in step.
 */
package app.widget.core;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * HTTP请求封装类
 * 封装了HTTP请求的各个组成部分，包括URL、请求头、请求体等
 * 提供统一的方式创建和管理HTTP请求
 */
public class RequestWrapper<T> {
    public final ResponseConverter<T> converter;
    public final Request.Builder requestBuilder;
    public final Map<String, List<String>> headers;
    public final Set<String> headerNames;
    public final URL url;
    public final String relativeUrl;
    public final boolean cacheable;
    public final Object tag;
    public final RequestBody body;

    /**
     * 使用构造器模式初始化请求
     * @param builder 请求构造器对象
     */
    public RequestWrapper(RequestWrapper.Builder<T> builder) {
        // The builder's header map, header set and Request.Builder are taken by reference, so
        // later changes made through either object are visible to both.
        this.requestBuilder = builder.requestBuilder;
        this.converter = builder.converter;
        this.headers = builder.headers;
        this.headerNames = builder.headerNames;
        this.relativeUrl = builder.relativePath;
        this.cacheable = builder.cacheable;
        // Without a tag, the wrapper's own toString is used, so every wrapper ends up with a tag.
        this.tag = builder.tag != null ? builder.tag : this.toString();
        // urlBuilder must have at least a scheme and a host set, or HttpUrl.Builder.build throws.
        this.url = builder.urlBuilder.build().url();
        RequestPayload requestBody = builder.requestBody;
        // A non-null payload must be a RequestPayload.BodyHolder; a null payload gives a request
        // without a body.
        this.body = requestBody != null ? ((RequestPayload.BodyHolder) requestBody).body : null;
        this.requestBuilder.method(builder.relativePath, this.body);
    }

    /**
     * 将HTTP头添加到列表中
     * 如果头名称已存在则添加新值，否则创建新列表
     * 
     * @param headers 存储HTTP头的映射
     * @param name 头名称
     * @param value 头值
     */
    public static void addHeaderValue(Map<String, List<String>> headers, String name, String value) {
        // Keeps every value for a name in insertion order, trimmed; for example, adding " gzip "
        // and then "br" under one name gives [gzip, br].
        List<String> list = headers.get(name);
        if (list == null) {
            list = new ArrayList<>(2);
            headers.put(name, list);
        }
        list.add(value.trim());
    }

    /**
     * 创建HTTP调用
     * 具体实现由子类完成
     * @return HTTP调用对象
     */
    public HttpCall createCall() {
        throw null;
    }

    /**
     * 获取指定名称的HTTP头值
     * @param name 头名称
     * @return 头值，如果不存在则返回null
     */
    public String getHeader(String name) {
        // Only the first value is returned, even when a name has several.
        List<String> values = this.headers.get(name);
        return values != null ? values.get(0) : null;
    }

    /**
     * 添加HTTP头
     * 如果同名头已存在，则不会添加新值
     * 
     * @param name 头名称
     * @param value 头值
     */
    public void addHeader(String name, String value) {
        // A name whose value list exists but is empty also counts as absent, so a value is added
        // for it.
        List<String> values = this.headers.get(name);
        if (values == null || values.size() < 1) {
            this.requestBuilder.addHeader(name, value);
            addHeaderValue(this.headers, name, value);
        }
    }

    /**
     * 移除指定名称的HTTP头
     * @param name 要移除的头名称
     */
    public void removeHeader(String name) {
        // Removes every value of the name from both the OkHttp builder and the map.
        this.requestBuilder.removeHeader(name);
        this.headers.remove(name);
    }

    /**
     * 请求构造器类
     * 用于构建RequestWrapper实例
     */
    public static class Builder<T> {
        public Object tag;
        public String relativePath;
        public boolean cacheable;
        public ResponseConverter<T> converter;
        public HttpUrl.Builder urlBuilder;
        public Map<String, List<String>> headers = new HashMap<>(10);
        public Set<String> headerNames = new HashSet<>();
        public Request.Builder requestBuilder;
        public RequestPayload requestBody;
        public boolean enabled = true;

        /**
         * 构造器初始化
         */
        public Builder() {
            // Each Builder starts with new URL and request builders; headers and headerNames start
            // empty, and enabled starts true.
            this.urlBuilder = new HttpUrl.Builder();
            this.requestBuilder = new Request.Builder();
        }
    }
}
