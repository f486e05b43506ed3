/*
 * Holds one request's phase timings as start-and-cost pairs (DNS, connect, TLS, request, response)
 * plus sizes, retry count and outcome; nothing here derives one value from another.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class NetworkStatInfo extends BaseJsonParse {
    public long startTime;
    public long dnsStartTime;
    public long dnsCostTime;
    public int retryCount;
    public long connectStartTime;
    public long connectCostTime;
    public long tlsStartTime;
    public long tlsCostTime;
    public long requestStartTime;
    public long requestCostTime;
    public long waitingResponseCostTime;
    public long responseStartTime;
    public long responseCostTime;
    public long requestSize;
    public long responseSize;
    public long totalCostTime;
    public long parseCostTime;
    /**
     * connectionReused and cacheHit are ints rather than booleans, both 0 until set.
     */
    public int connectionReused;
    public String remoteIp;
    public int statusCode;
    public int result;
    public long endTime;
    public String errorMessage;
    public int networkType;
    public int protocolVersion;
    public int sampleRate;
    public int cacheHit;
}
