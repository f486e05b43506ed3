/*
 * Runs an OkHttp request synchronously and turns the response into an HttpResult through the
 * wrapper's converter. execute tags and builds the request, reads an event listener out of the
 * call by reflection to collect timings, and maps IOExceptions to ResourceException or
 * RemoteServiceException. Any response is closed in a finally block. Timings are added into the
 * shared stats object. A matching response header triggers a DNS cache update for the request
 * host, using the addresses the listener recorded.
 */
package app.widget.core;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

import lombok.SneakyThrows;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

//处理网络请求的关键类，负责执行网络请求
public class RequestExecutor {
    /**
     * Found once from the first call's class and reused afterwards, which relies on later calls
     * having that same class.
     */
    public Field callField;
    public OkHttpClient client;
    public Call activeCall;
    /**
     * Progress listener handed to converters that are ProgressBody instances.
     */
    public ResourceMarker listener;
    // 请求耗时统计
    public TimingStats stats;
    /**
     * Tag attached to every request that execute builds.
     */
    public String tag;

    public RequestExecutor(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    // 构建请求结果
    public HttpResult buildResult(RequestWrapper ho, Response response) throws ResourceException, RemoteServiceException {
        HttpResponse finalResponse = new HttpResponse<>(ho, response);
        ResponseConverter converter = ho.converter;
        // Only progress-aware converters get the listener, and they get it before parsing so the
        // parse can report progress.
        if (converter instanceof ProgressBody) {
            ((ProgressBody) converter).setProgressListener(this.listener);
        }
        Object body = converter.parseResponse(finalResponse);
        return new HttpResult<>(finalResponse, body);
    }

    //执行网络请求
    @SneakyThrows
    public HttpResult execute(RequestWrapper ho) {
        Response response = null;
        NoOpEventListener timingStage = null;
        HttpResult buildResult;
        ResourceException fe;
        RemoteServiceException me;
        try {
            // The tag is set on the wrapper's builder on each call, so the built request carries
            // this executor's current tag.
            ho.requestBuilder.tag(this.tag);
            Request build = ho.requestBuilder.build();
            this.activeCall = this.client.newCall(build);
            try {
                if (this.callField == null) {
                    this.callField = this.activeCall.getClass().getDeclaredField(StringPool.get(""));
                    this.callField.setAccessible(true);
                }
                // If the field lookup or read fails, timingStage stays null and the timing and DNS
                // steps below are skipped.
                timingStage = (NoOpEventListener) this.callField.get(this.activeCall);
            } catch (NoSuchFieldException | IllegalAccessException e3) {
                // 反射失败时不做统计
            }
            response = this.activeCall.execute();
            // A null response becomes a RemoteServiceException rather than a null result.
            if (response != null) {
                buildResult = buildResult(ho, response);
                me = null;
            } else {
                me = new RemoteServiceException(StringPool.get(""));
                buildResult = null;
            }
            fe = null;
        } catch (IOException e) {
            // An IOException whose cause is one of the two domain exceptions is unwrapped to that
            // cause; any other becomes a new ResourceException.
            if (e.getCause() instanceof ResourceException) {
                fe = (ResourceException) e.getCause();
                me = null;
            } else if (e.getCause() instanceof RemoteServiceException) {
                me = (RemoteServiceException) e.getCause();
                fe = null;
            } else {
                fe = new ResourceException(e);
                me = null;
            }
            buildResult = null;
        } finally {
            // buildResult has already run inside the try, so the converter saw an open body;
            // closing here frees the response whether parsing succeeded or threw.
            if (response != null) {
                Util.closeQuietly(response);
            }
        }
        // Timings accumulate across calls, so stats must be set whenever reflection succeeds. For
        // example, two calls with 5 ns and 7 ns of DNS time raise transformNanos by 12.
        if (timingStage != null) {
            TimingStats nanoStats = this.stats;
            nanoStats.label = timingStage.host;
            nanoStats.transformNanos += timingStage.dnsDuration;
            nanoStats.encodeNanos += timingStage.connectDuration;
            nanoStats.writeNanos += timingStage.secureDuration;
            nanoStats.networkNanos += timingStage.requestHeadersDuration;
            nanoStats.callbackNanos += timingStage.requestBodyDuration;
            nanoStats.totalNanos += timingStage.responseHeadersDuration;
            nanoStats.idleNanos += timingStage.responseBodyDuration;
        }
        // A ResourceException is thrown in preference to a RemoteServiceException, and the DNS
        // step runs only on success.
        if (fe != null) {
            throw fe;
        } else if (me != null) {
            throw me;
        } else {
            // The header name and expected value both come from StringPool, and the comparison
            // ignores case.
            if (response != null && StringPool.get("").equalsIgnoreCase(response.header(StringPool.get("")))) {
                String host = ho.url.getHost();
                if (timingStage != null) {
                    List<InetAddress> addresses = timingStage.addresses;
                    if (addresses != null) {
                        DnsCache dnsCache = DnsCache.getInstance();
                        // The update runs on the cache's own executor, so execute returns without
                        // waiting for it.
                        dnsCache.executor.execute(new DnsUpdateTask(dnsCache, host, addresses, null));
                    }
                }
            }
            return buildResult;
        }
    }
}
