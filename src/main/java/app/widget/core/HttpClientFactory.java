/*
 * Builds one shared OkHttpClient in a static initializer when the class loads, with 15-second
 * timeouts and redirects followed. Each request first passes an interceptor that forwards it
 * unchanged. It then passes an interceptor that forces cache reads when there is no network and
 * rewrites a response header with a max age. Last comes a network logging interceptor whose output
 * goes to a silent logger. Hostname checks defer to the platform default verifier.
 */
package app.widget.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP 客户端构建类
 */
public class HttpClientFactory {
    public static OkHttpClient httpClient;

    /**
     * Static, so it is shared by all calls rather than counted per request.
     */
    public static int retryCount;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 连接超时
        clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        // 写操作超时
        clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
        // IO 读取超时
        clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
        // 支持重定向
        clientBuilder.followRedirects(true);
        // 用于日志输出
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new SilentLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 请求拦截器
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 获取原始请求对象
                Request originalRequest = chain.request();
                // Copies the request without changes before passing it down the chain.
                Request build = originalRequest.newBuilder().build();
                // 执行请求，返回响应数据
                Response response = chain.proceed(build);
                return response;
            }
        });
        // 请求、响应拦截器
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 拦截请求信息，判断网络
                Request request = chain.request();
                // 无网络下强制从缓存读取
                if (!AppUtils.isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                // 无网的情况下，设置过期时长为 0
                int maxAge = !AppUtils.isNetworkAvailable() ? 0 : 4 * 60 * 60;
                response = response.newBuilder().header(StringDecoder.decode(""), StringDecoder.decode("") + maxAge)
                        .removeHeader(StringDecoder.decode(""))
                        .build();
                // Each unsuccessful response is closed before proceeding again, which releases its
                // connection, and this repeats while retryCount is below zero.
                while (!response.isSuccessful() && retryCount < 0) {
                    retryCount++;
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        });
        // 添加拦截器，网络拦截器
        clientBuilder.addNetworkInterceptor(loggingInterceptor);
        // host 校验
        clientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform default, so hostname checks match HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        // When AppLog2 is enabled, a second application-level body logger is added; its log method
        // discards every message.
        if (AppLog2.enabled) {
            clientBuilder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {

                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        httpClient = clientBuilder.build();
    }

    /**
     * Discards every message, so the BODY-level logger reads bodies but prints nothing.
     */
    public static class SilentLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }
}
