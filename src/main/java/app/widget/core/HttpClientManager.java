/*
 * Builds and caches an OkHttp client from a Config, and hands out request tasks bound to that
 * client. The constructor keys a static cache by the hash of the client type's class name. The
 * client is built only the first time a type is seen; later managers reuse it and ignore their own
 * builder and timeouts. Hostname checks and DNS lookups go through this instance's verifier and
 * resolver, which consult trustedHosts, resolvedHosts and the shared DnsCache.
 */
package app.widget.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Static and shared by every manager. Keys are hashCodes of client type class names, and
     * values are the client types whose client field holds the built client.
     */
    public static Map<Integer, AbstractBase> clientCache;
    /**
     * Replaced in the constructor with the real client type's class name. newRequest hashes it to
     * find the cached client.
     */
    public String clientKey = HttpClientConfig.class.getName();
    /**
     * When false, a failed system lookup is rethrown without consulting the DnsCache.
     */
    public boolean fallbackEnabled = true;
    // Accepts the session when it is valid for any of the trusted hosts.
    public HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String str, SSLSession sSLSession) {
            if (HttpClientManager.this.trustedHosts.size() > 0) {
                for (String host : HttpClientManager.this.trustedHosts) {
                    if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sSLSession)) {
                        return true;
                    }
                }
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
        }
    };
    // Falls back to the DNS cache when the system lookup fails.
    public Dns dns = new Dns() {
        @Override
        public List<InetAddress> lookup(String str) throws UnknownHostException {
            if (HttpClientManager.this.resolvedHosts.containsKey(str)) {
                return HttpClientManager.this.resolvedHosts.get(str);
            }
            try {
                return Dns.SYSTEM.lookup(str);
            } catch (UnknownHostException e) {
                LogManager.log(5, StringDecoder.decode(""), null, StringDecoder.decode(""), new Object[0]);
                HttpClientManager manager = HttpClientManager.this;
                if (!manager.fallbackEnabled) {
                    throw new UnknownHostException(StringBuilderUtil.appendAndToString(new StringBuilder(), str, ""));
                }
                DnsCache cache = manager.dnsCache;
                if (!cache.hostCache.containsKey(str)) {
                    throw new UnknownHostException(str);
                }
                return cache.hostCache.get(str);
            }
        }
    };
    public final Set<String> trustedHosts = new HashSet<>(5);
    /**
     * Host-to-address overrides checked before any system lookup. The map stays empty unless
     * callers add entries.
     */
    public final Map<String, List<InetAddress>> resolvedHosts = new HashMap<>(3);
    public final DnsCache dnsCache;
    public final LogSwitch logState;

    static {
        StringDecoder.decode("");
        clientCache = new HashMap<>(2);
    }

    public static final class Config {
        public RetryPolicy commonParams;
        public RetryPolicy retryPolicy;
        public OkHttpClient.Builder builder;
        public AbstractBase clientType;
        /**
         * Values are in milliseconds, and readTimeout also serves as the write timeout.
         */
        public int connectTimeout = 15000;
        public int readTimeout = 30000;
        public boolean flag = false;
        public List<String> hosts = new LinkedList<>();
    }

    private HttpClientManager(Config config) {
        SessionRegistry.getInstance();
        this.dnsCache = DnsCache.getInstance();
        this.logState = new LogSwitch(false);
        // Must run after logState is created, because it writes that object's enabled flag.
        updateLogState(false);
        AbstractBase clientType = config.clientType;
        if (clientType == null) {
            // Without an explicit type, a default HttpClientConfig is used. The cast below
            // requires any supplied type to be an HttpClientConfig as well.
            clientType = new HttpClientConfig();
        }
        int hashCode = (this.clientKey = clientType.getClass().getName()).hashCode();
        // Only the first manager for a given type builds the client, and in that case
        // config.builder must be non-null.
        if (!clientCache.containsKey(hashCode)) {
            HostnameVerifier verifier = this.hostnameVerifier;
            Dns hostDns = this.dns;
            HttpClientConfig clientConfig = (HttpClientConfig) clientType;
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(this.logState);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Interceptors run in the order added: body-level logging, then retry with
            // commonParams, then rate limiting.
            clientConfig.client = config.builder.followRedirects(true).followSslRedirects(true).hostnameVerifier(verifier).dns(hostDns)
                    .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS).readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.readTimeout, TimeUnit.MILLISECONDS).eventListenerFactory(clientConfig.eventListenerFactory)
                    .addInterceptor(loggingInterceptor).addInterceptor(new RetryInterceptor(config.commonParams))
                    .addInterceptor(new RateLimitInterceptor()).build();
            clientCache.put(hashCode, clientType);
        }
        DnsCache cache = this.dnsCache;
        List<String> hosts = config.hosts;
        // The configured hosts are added to the host history on every construction, even when the
        // client was cached. A DiskStateLoader is then queued on the cache's executor.
        cache.resolver.hostHistory.addAll(hosts);
        DnsCache refreshCache = this.dnsCache;
        refreshCache.executor.execute(new DiskStateLoader(refreshCache, null));
    }

    public <T> RequestTask<T> newRequest(RequestWrapper<T> apiRequest, CredentialProvider requestListener) {
        // Uses the client built by whichever manager first registered this type.
        return new RequestTask<>(apiRequest, requestListener, clientCache.get(this.clientKey.hashCode()));
    }

    public void updateLogState(boolean z) {
        // Logging is on when requested, or when the default logger allows level 3 for TAG.
        this.logState.enabled = z || LogManager.defaultLogger.isLoggable(3, TAG);
    }
}
