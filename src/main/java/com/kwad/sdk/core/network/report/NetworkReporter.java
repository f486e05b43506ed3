/*
 * Gathers timing and outcome data for one network request into a NetworkPerfInfo and hands it to
 * the ReportService that ServiceProvider supplies. Callers drive it through the ReportBuilder
 * methods, each forwarding to a private recorder that writes a stats field, logs it and returns
 * this for chaining. Times come from SystemClock.elapsedRealtime, and -1 means "not recorded", so
 * a span is computed only when its starting mark exists. That gives a needed order: startTiming
 * before recordWaitDuration and recordResponseSpan, markSendEnd before markReadStart, and
 * markReadStart before markReadEnd. report sends the full record for HTTP 200 and a reduced
 * NetworkReportInfo for any other status.
 */
package com.kwad.sdk.core.network.report;

import app.widget.core.StringDecoder;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.sdk.commercial.model.BaseReportInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkPerfInfo;
import com.kwad.sdk.core.network.NetworkReportInfo;
import com.kwad.sdk.core.network.ReportService;
import com.kwad.sdk.ip.direct.IpSelector;
import com.kwad.sdk.service.ServiceProvider;

import java.util.Random;

public final class NetworkReporter implements ReportBuilder {
    /**
     * Static, so one switch gates logging for every reporter instance.
     */
    public static boolean logEnabled = true;
    public static double randomFactor = 1.0d;
    public static volatile boolean sampled;
    public static String tag = "";
    public NetworkPerfInfo stats;
    /**
     * These three hold absolute elapsedRealtime values, not spans, and stay -1 until their
     * recorder runs.
     */
    public long responseTime = -1;
    public long sendEndTime = -1;
    public long readStartTime = -1;

    public NetworkReporter() {
        this.stats = new NetworkPerfInfo();
        // randomFactor is static, so each new reporter overwrites the value seen by all instances
        // with a fresh number in [0, 1).
        randomFactor = new Random().nextDouble();
    }

    // Read durations below 50 ms are dropped for requests of type 1.
    private void clearInvalidReadDuration() {
        NetworkPerfInfo info = this.stats;
        if (info == null || info.requestType != 1 || isSlowEnough(this.stats.readTime)) {
            return;
        }
        // -1 is the same marker isValidTime treats as unset, so a dropped read reads as never
        // measured.
        this.stats.readTime = -1L;
    }

    private NetworkReporter fillNetworkInfo() {
        // The IpSelector averages are narrowed to int by the cast.
        this.stats.recommendAvgLatency = (int) IpSelector.getRecommendAvgLatency();
        this.stats.backupAvgLatency = (int) IpSelector.getBackUpAvgLatency();
        this.stats.otherAvgLatency = (int) IpSelector.getOtherAvgLatency();
        return this;
    }

    public static boolean isValidTime(long time) {
        return time != -1;
    }

    private NetworkReporter recordReadDuration() {
        if (isValidTime(this.readStartTime)) {
            // The span runs from markReadStart to now, for example a start at 1000 and now 1120
            // gives 120, which is then filtered for type 1 requests.
            this.stats.readTime = SystemClock.elapsedRealtime() - this.readStartTime;
            clearInvalidReadDuration();
            log(StringDecoder.decode("") + this.stats.readTime);
        }
        return this;
    }

    private NetworkReporter recordReadStartTime() {
        if (isValidTime(this.sendEndTime)) {
            // The absolute start is kept for markReadEnd, and waitTime is the gap since send end,
            // for example sendEnd 900 and now 1000 give 100.
            this.readStartTime = SystemClock.elapsedRealtime();
            this.stats.waitTime = this.readStartTime - this.sendEndTime;
            log(StringDecoder.decode("") + this.stats.waitTime);
        }
        return this;
    }

    private NetworkReporter recordResponseDuration() {
        if (isValidTime(this.stats.startTime)) {
            // The absolute response time is kept in a field because recordSendDuration reads it
            // later.
            this.responseTime = SystemClock.elapsedRealtime();
            this.stats.responseTime = this.responseTime - this.stats.startTime;
            if (isValidTime(this.stats.waitResponseTime)) {
                // The net time takes away the wait measured by recordWaitDuration, for example a
                // response span of 400 and a wait of 150 give 250.
                this.stats.netResponseTime = this.stats.responseTime - this.stats.waitResponseTime;
            }
            log(StringDecoder.decode("") + this.stats.responseTime);
            log(StringDecoder.decode("") + this.stats.netResponseTime);
        }
        return this;
    }

    private NetworkReporter recordSendDuration() {
        // Needs both recordResponseSpan and markSendEnd to have run first; otherwise sendTime is
        // left as it was.
        if (isValidTime(this.responseTime) && isValidTime(this.sendEndTime)) {
            this.stats.sendTime = this.sendEndTime - this.responseTime;
            log(StringDecoder.decode("") + this.stats.sendTime);
        }
        return this;
    }

    private NetworkReporter recordSendEndTime() {
        this.sendEndTime = SystemClock.elapsedRealtime();
        log(StringDecoder.decode("") + this.sendEndTime);
        return this;
    }

    private NetworkReporter recordStartTime() {
        this.stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private NetworkReporter setConnectTime(long time) {
        this.stats.connectTime = time;
        log(StringDecoder.decode("") + time);
        return this;
    }

    private NetworkReporter setDnsTime(long time) {
        this.stats.dnsTime = time;
        log(StringDecoder.decode("") + time);
        return this;
    }

    private NetworkReporter setErrorMessage(String str) {
        ((BaseReportInfo) this.stats).errorMsg = str;
        log(str);
        return this;
    }

    private NetworkReporter setHost(String str) {
        try {
            // Any exception while parsing is logged, and the host is left unchanged.
            Uri parse = Uri.parse(str);
            this.stats.host = parse.getHost();
            log(StringDecoder.decode("") + this.stats.host);
        } catch (Exception e) {
            Logger2.e(StringDecoder.decode(""), Log.getStackTraceString(e));
        }
        return this;
    }

    private NetworkReporter setHttpCode(int code) {
        this.stats.httpCode = code;
        log(StringDecoder.decode("") + code);
        return this;
    }

    private NetworkReporter setLocalIp(String str) {
        this.stats.localIp = str;
        return this;
    }

    private NetworkReporter setResultCode(int code) {
        this.stats.result = code;
        log(StringDecoder.decode("") + code);
        return this;
    }

    private NetworkReporter setServerAddress(String str) {
        this.stats.serverAddress = str;
        log(StringDecoder.decode("") + str);
        // The local IP and the IpSelector latency averages are captured at the moment the server
        // address is set.
        setLocalIp(IpSelector.getCurrentIp());
        fillNetworkInfo();
        return this;
    }

    private NetworkReporter setTraceTag(String str) {
        this.stats.traceTag = str;
        log(StringDecoder.decode("") + str);
        return this;
    }

    private NetworkReporter setType(int type) {
        this.stats.requestType = type;
        log(StringDecoder.decode("") + type);
        return this;
    }

    private NetworkReporter setUrl(String str) {
        // An empty URL leaves stats.url untouched.
        if (TextUtils.isEmpty(str)) {
            return this;
        }
        this.stats.url = str;
        // The full URL is stored; only the logged copy is cut to the text before the first
        // separator match.
        if (str.contains(StringDecoder.decode(""))) {
            String[] split = str.split(StringDecoder.decode(""));
            if (split.length > 0) {
                str = split[0];
            }
        }
        // If the URL begins with the separator, split[0] is empty and nothing is logged.
        if (!TextUtils.isEmpty(str)) {
            log(StringDecoder.decode("") + str);
        }
        return this;
    }

    @Override
    public final ReportBuilder recordWaitDuration() {
        if (isValidTime(this.stats.startTime)) {
            // The wait is measured from startTiming and is later subtracted by
            // recordResponseDuration to get the net response time.
            this.stats.waitResponseTime = SystemClock.elapsedRealtime() - this.stats.startTime;
            log(StringDecoder.decode("") + this.stats.waitResponseTime);
        }
        return this;
    }

    @Override
    public final ReportBuilder setPayloadSize(long value) {
        return setDnsTime(value);
    }

    /**
     * Only these six descriptive fields are copied; none of the timings reach the reduced record
     * used for failures.
     */
    public static NetworkReportInfo toReportInfo(NetworkPerfInfo perfInfo) {
        NetworkReportInfo reportInfo = new NetworkReportInfo();
        reportInfo.errorMsg = perfInfo.errorMsg;
        reportInfo.host = perfInfo.host;
        reportInfo.httpCode = perfInfo.httpCode;
        reportInfo.serverAddress = perfInfo.serverAddress;
        reportInfo.url = perfInfo.url;
        reportInfo.errorFlag = perfInfo.errorFlag;
        return reportInfo;
    }

    @Override
    public final ReportBuilder startTiming() {
        return recordStartTime();
    }

    @Override
    public final ReportBuilder markSendEnd() {
        return recordSendEndTime();
    }

    @Override
    public final ReportBuilder recordSendSpan() {
        return recordSendDuration();
    }

    @Override
    public final ReportBuilder recordResponseSpan() {
        return recordResponseDuration();
    }

    @Override
    public final ReportBuilder markReadStart() {
        return recordReadStartTime();
    }

    @Override
    public final ReportBuilder markReadEnd() {
        return recordReadDuration();
    }

    @Override
    public final ReportBuilder setHttpStatus(int code) {
        return setHttpCode(code);
    }

    @Override
    public final ReportBuilder setSpecialType(int type) {
        return setType(1);
    }

    @Override
    public final ReportBuilder setResult(int code) {
        return setResultCode(code);
    }

    @Override
    public final ReportBuilder setErrorCode(int code) {
        this.stats.errorCode = code;
        // Any non-zero code sets errorFlag to 1, and a later zero code does not clear it.
        if (code != 0) {
            this.stats.errorFlag = 1;
        }
        return this;
    }

    @Override
    public final ReportBuilder setRequestUrl(String str) {
        return setUrl(str);
    }

    @Override
    public final ReportBuilder setRequestHost(String str) {
        return setHost(str);
    }

    @Override
    public final ReportBuilder setRequestError(String str) {
        return setErrorMessage(str);
    }

    @Override
    public final ReportBuilder setRequestIp(String str) {
        return setServerAddress(str);
    }

    @Override
    public final ReportBuilder setRequestTag(String str) {
        return setTraceTag(str);
    }

    public static void log(String str) {
        if (logEnabled) {
            Logger2.d(StringDecoder.decode(""), str);
        }
    }

    /**
     * The bound is inclusive: exactly 50 ms counts as slow enough and is kept.
     */
    public static boolean isSlowEnough(long time) {
        return time >= 50;
    }

    public static boolean shouldSkipReport(@NonNull NetworkReportInfo reportInfo) {
        // A request with no URL is never reported; otherwise a URL that contains any of three
        // fixed substrings, ignoring case, is skipped.
        if (TextUtils.isEmpty(reportInfo.url)) {
            return true;
        }
        String lowerCase = reportInfo.url.toLowerCase();
        return lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode(""));
    }

    @Override
    public final void report() {
        if (shouldSkipReport(this.stats)) {
            return;
        }
        if (this.stats.httpCode != 200) {
            // Failures skip the duration limit below and are always passed on as the reduced
            // record when a service exists.
            reportFailure();
            return;
        }
        long duration = -1;
        if (isValidTime(this.stats.startTime)) {
            duration = SystemClock.elapsedRealtime() - this.stats.startTime;
        }
        // The total from startTiming to now is stored in connectTime even when it is then
        // rejected, for example 45000 ms, or -1 when timing never started.
        setConnectTime(duration);
        // Only durations up to 30 seconds are reported.
        if (duration > 30000 || duration <= -1) {
            return;
        }
        // Without a registered service nothing is sent, but the stats are still logged.
        ReportService service = ServiceProvider.get(ReportService.class);
        if (service != null) {
            service.report(this.stats);
        }
        log(StringDecoder.decode("") + this.stats.toString());
    }

    private void reportFailure() {
        NetworkReportInfo reportInfo = toReportInfo(this.stats);
        ReportService service = ServiceProvider.get(ReportService.class);
        if (service != null) {
            service.report(reportInfo);
        }
        Logger2.d(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(reportInfo.toJson().toString()).toString());
    }
}
