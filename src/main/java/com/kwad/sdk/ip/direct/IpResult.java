/*
 * Records the outcome of probing one IP address: the number of probes to send, the averaged
 * latency and whether every probe succeeded. compareTo orders results by latency, so sorting a
 * collection puts the lowest latency first. toString builds a one-line summary with
 * StringBuilderUtil and decoded text.
 */
package com.kwad.sdk.ip.direct;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

public final class IpResult implements Comparable {
    public int pingCount;
    /**
     * -1 marks a result whose latency has not been measured.
     */
    public float latency = -1.0f;
    public String ip;
    public StringBuffer log;
    public int maxSamples;
    public boolean success;
    public int weight;

    public IpResult(String ip) {
        this.ip = ip;
        this.maxSamples = 20;
        // measureLatency sends this many probes and divides their summed latency by the same
        // count.
        this.pingCount = 3;
        this.log = new StringBuffer();
    }

    /**
     * The float difference is cut down to an int, so results less than 1 ms apart compare equal.
     * For example, 12.7 against 3.2 gives 9, and 5.4 against 5.0 gives 0. An unmeasured -1 sorts
     * before any measured value.
     */
    private int compareLatency(IpResult ipResult) {
        return (int) (this.latency - ipResult.latency);
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getPingCount() {
        return this.pingCount;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareLatency((IpResult) obj);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        StringBuilderUtil.appendField(builder, this.ip, '\'', "");
        StringBuilderUtil.appendInt(builder, this.pingCount, "");
        StringBuilderUtil.appendInt(builder, this.maxSamples, "");
        builder.append(this.latency);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(this.success);
        builder.append('}');
        return builder.toString();
    }
}
