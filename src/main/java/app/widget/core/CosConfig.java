/*
 * Holds network request settings copied from a mutable Builder, plus helpers that build a URL from
 * a template, a fallback name and a suffix. The Builder supplies defaults: an empty header map and
 * query list, host set to DEFAULT_AGENT, RetryPolicy.DEFAULT, flags -1, timeouts of 15000 and
 * 30000 ms, and debug on. The config keeps the Builder's header map and query list as the same
 * objects, so later edits to them through the Builder show up here. As a Parcelable it writes
 * three values and reads them back, in the same order, into a fresh Builder.
 */
package app.widget.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 网络请求配置信息
 *
 */
public class CosConfig implements Parcelable {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String PLACEHOLDER = StringDecoder.decode("");
    public static final String PREFIX = StringDecoder.decode("");
    public static final String SCHEME = StringDecoder.decode("");
    public static final String SEPARATOR = StringDecoder.decode("");
    // 当前请求的URL
    public String url;
    // 指定请求的主机名
    public String host;
    // 在请求间是否保持连接
    public boolean keepAlive;
    // 完整的URL中的缀
    public String suffix;
    // URL不可用时使用的路由
    public String fallbackName;
    public String tag;
    // URL模板
    public String template;
    //是否安全访问
    public boolean secure;
    //包含自己路径前缀的基本URL
    public String baseUrl;
    // 当前app的旗标
    public int flags;
    // 解析域名构建请求的自定义header
    public Map<String, List<String>> headers;
    // 解析域名构建url的自定义query
    public List<String> queries;
    // 默认的agent
    public static final String DEFAULT_AGENT = Constants.DEFAULT_KEY;
    public RetryPolicy policy;
    public RequestInterceptor interceptor;
    public int readTimeout;
    // 建立请求时的超时时间
    public int connectTimeout;
    //执行http请求
    public Executor executor;
    //是否自动重定位到支持重定向的地址
    public boolean followRedirects;
    // 是否打印详细log
    public boolean verbose;
    // 是否是调试模式
    public boolean debug;
    // 存储桶所在地域
    public String region;
    // 访问协议
    public String protocol;

    /**
     * Reads the parcel into a new Builder, so the Builder defaults and the public constructor's
     * checks both apply to an unparceled config.
     */
    private CosConfig(Parcel in) {
        this(fromParcel(in));
    }

    /**
     * The constructor throws IllegalArgumentException when baseUrl, fallbackName and tag are all
     * empty; the remaining fields are copied only when that check passes.
     */
    public CosConfig(Builder builder) {
        baseUrl = StringDecoder.decode("");
        url = builder.url;
        host = builder.host;
        keepAlive = builder.keepAlive;
        suffix = builder.suffix;
        fallbackName = builder.fallbackName;
        tag = builder.tag;
        flags = builder.flags;
        template = builder.template;
        secure = builder.secure;
        headers = builder.headers;
        queries = builder.queries;
        // 检查baseUrl、fallbackName、tag三个参数
        if (TextUtils.isEmpty(baseUrl)
                && TextUtils.isEmpty(fallbackName)
                && TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            policy = builder.policy;
            interceptor = builder.interceptor;
            connectTimeout = builder.readTimeout;
            readTimeout = builder.connectTimeout;
            baseUrl = builder.baseUrl;
            executor = builder.executor;
            followRedirects = builder.followRedirects;
            verbose = builder.verbose;
            debug = builder.debug;
            region = builder.region;
            protocol = builder.protocol;
        }
    }

    /**
     * Reads in the order writeToParcel writes: a string, a string, then an int where 1 means
     * keepAlive. Every field not read here keeps its Builder default.
     */
    private static Builder fromParcel(Parcel in) {
        Builder builder = new Builder();
        builder.url = StringDecoder.decode(!StringDecoder.decode("").equals(in.readString()) ? "" : "");
        builder.fallbackName = in.readString();
        builder.keepAlive = in.readInt() == 1;
        return builder;
    }

    /**
     * @param url 请求的url
     * @param plus 是否将url片段替换为占位符
     */
    @Deprecated
    public String resolveUrl(String url, boolean plus) {
        // An empty url falls back to fallbackName; with no template, a template is built from the
        // url itself.
        if (TextUtils.isEmpty(url)) {
            url = fallbackName;
        }
        String templateUrl = template;
        if (templateUrl == null && url != null) {
            templateUrl = "" + url + "";
        }
        // A decoded marker inside the template is replaced by the url; this is skipped when the
        // template is empty or url is null.
        if (!TextUtils.isEmpty(templateUrl) && url != null) {
            templateUrl = templateUrl.replace(StringDecoder.decode(""), url);
        }
        // 将url片段替换为占位符
        if (templateUrl != null && plus) {
            // opt is the url in string form, so with plus set every occurrence of the url in the
            // result becomes PLACEHOLDER; a null url gives opt the text null.
            String opt = "" + url;
            templateUrl = templateUrl.replace(opt, PLACEHOLDER);
        }
        return templateUrl;
    }

    public String withSuffix(String url) {
        return appendIfMissing(url, suffix);
    }

    /**
     * Returns url unchanged when it is null, when suffix is empty, or when url already ends with
     * the decoded prefix plus suffix; otherwise suffix is appended.
     */
    public String appendIfMissing(String url, String suffix) {
        return url != null && !url.endsWith(StringDecoder.decode("") + suffix) && !TextUtils.isEmpty(suffix) ? url + "" + suffix : url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only url, fallbackName and keepAlive as 1 or 0; fromParcel depends on this exact
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fallbackName);
        dest.writeInt(keepAlive ? 1 : 0);
    }

    /**
     * Android looks up this static CREATOR field to rebuild configs and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<CosConfig> CREATOR = new Creator<CosConfig>() {
        @Override
        public CosConfig createFromParcel(Parcel source) {
            return new CosConfig(source);
        }

        @Override
        public CosConfig[] newArray(int size) {
            return new CosConfig[size];
        }
    };

    /**
     * Callers set the public fields and then pass the builder to the CosConfig constructor, which
     * copies them.
     */
    public static final class Builder {
        // 当前请求的url
        public String url;
        // 指定请求的主机名
        public String host;
        // 在请求间是否保持连接
        public boolean keepAlive;
        // 完整的URL中的缀
        public String suffix;
        // URL不可用时使用的路由
        public String fallbackName;
        public String tag;
        // 旗标，默认-1
        public int flags = -1;
        // 解析域名构建url的自定义query
        public List<String> queries;
        // URL模板
        public String template;
        // 重试策略
        public RetryPolicy policy;
        //拦截器
        public RequestInterceptor interceptor;
        //建立请求时的超时时间(默认超时时间15s)
        public int readTimeout = 15 * 1000;
        //读取整个HTTP请求和响应的超时时间,默认超时时间为30s
        public int connectTimeout = 30 * 1000;
        //是否自动重定位到支持重定向的地址
        public boolean followRedirects = false;
        //执行http请求
        public Executor executor;
        //包含自己URL前缀的基本URL地址
        public String baseUrl;
        //解析域名构建请求的自定义header
        public Map<String, List<String>> headers;
        //是否安全访问
        public boolean secure;
        // 是否打印详细log
        public boolean verbose;
        // 是否是调试模式
        public boolean debug = true;
        // 存储桶所在地域
        public String region;
        // 访问协议
        public String protocol;

        /**
         * Headers and queries start as empty collections, so callers can add to them without null
         * checks.
         */
        public Builder() {
            headers = new HashMap<>();
            queries = new LinkedList<>();
            url = StringDecoder.decode("");
            host = DEFAULT_AGENT;
            keepAlive = false;
            policy = RetryPolicy.DEFAULT;
            secure = false;
        }
    }
}
