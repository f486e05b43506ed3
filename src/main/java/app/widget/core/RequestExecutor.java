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
    public Field callField;
    public OkHttpClient client;
    public Call activeCall;
    public ResourceMarker listener;
    // 请求耗时统计
    public TimingStats2 stats;
    public String tag;

    public RequestExecutor(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    // 构建请求结果
    public HttpResult buildResult(RequestContext ho, Response response) {
        Request2 finalResponse = new Request2<>(ho, response);
        ResponseConverter converter = ho.converter;
        if (converter instanceof ProgressListener2) {
            ((ProgressListener2) converter).onProgress(this.listener);
        }
        Object body = converter.convert(finalResponse);
        return new HttpResult<>(finalResponse, body);
    }

    //执行网络请求
    @SneakyThrows
    public HttpResult execute(RequestContext ho) {
        Response response = null;
        CallTimings timingStage = null;
        HttpResult buildResult;
        RequestException fe;
        ResponseException me;
        try {
            ho.requestBuilder.tag(this.tag);
            Request build = ho.requestBuilder.build();
            this.activeCall = this.client.newCall(build);
            if (this.callField == null) {
                try {
                    this.callField = this.activeCall.getClass().getDeclaredField(StringPool.get(""));
                    this.callField.setAccessible(true);
                    timingStage = (CallTimings) this.callField.get(this.activeCall);
                } catch (NoSuchFieldException | IllegalAccessException e3) {
                    // 反射失败时不做统计
                }
            }
            response = this.activeCall.execute();
            if (response != null) {
                buildResult = buildResult(ho, response);
                me = null;
            } else {
                me = new ResponseException(StringPool.get(""));
                buildResult = null;
            }
            fe = null;
        } catch (IOException e) {
            if (e.getCause() instanceof RequestException) {
                fe = (RequestException) e.getCause();
                me = null;
            } else if (e.getCause() instanceof ResponseException) {
                me = (ResponseException) e.getCause();
                fe = null;
            } else {
                fe = new RequestException(e);
                me = null;
            }
            buildResult = null;
        } finally {
            if (response != null) {
                Util.closeQuietly(response);
            }
        }
        if (timingStage != null) {
            TimingStats2 nanoStats = this.stats;
            nanoStats.label = timingStage.label;
            nanoStats.transformNanos += timingStage.transformNanos;
            nanoStats.encodeNanos += timingStage.encodeNanos;
            nanoStats.writeNanos += timingStage.writeNanos;
            nanoStats.networkNanos += timingStage.networkNanos;
            nanoStats.callbackNanos += timingStage.callbackNanos;
            nanoStats.totalNanos += timingStage.totalNanos;
            nanoStats.idleNanos += timingStage.idleNanos;
        }
        if (fe != null) {
            throw fe;
        } else if (me != null) {
            throw me;
        } else {
            if (response != null && StringPool.get("").equalsIgnoreCase(response.header(StringPool.get("")))) {
                String host = ho.url.getHost();
                if (timingStage != null) {
                    List<InetAddress> addresses = timingStage.addresses;
                    if (addresses != null) {
                        DnsCache dnsCache = DnsCache.getInstance();
                        dnsCache.executor.execute(new DnsUpdateTask(dnsCache, host, addresses, null));
                    }
                }
            }
            return buildResult;
        }
    }
}
