/*
 * Times each OkHttp call phase despite the name: every start callback stores System.nanoTime() in
 * a public field, and the matching end callback adds the elapsed nanoseconds to that phase's
 * duration. Durations use +=, so repeated phases add up; for example, two connect attempts of
 * 200,000 ns and 300,000 ns leave connectDuration at 500,000. Completing DNS also logs the
 * resolved addresses and keeps the host name and address list. The fields are plain public values
 * with no locking.
 */
package app.widget.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NoOpEventListener extends EventListener {


    public String host;
    public List<InetAddress> addresses;

    /**
     * Start fields hold raw nanoTime readings, meaningful only as the baseline for the next
     * matching end callback.
     */
    public long dnsStart;
    public long dnsDuration;

    public long connectStart;
    public long connectDuration;

    public long secureStart;
    public long secureDuration;

    public long requestHeadersStart;
    public long requestHeadersDuration;

    public long requestBodyStart;
    public long requestBodyDuration;

    public long responseHeadersStart;
    public long responseHeadersDuration;

    public long responseBodyStart;
    public long responseBodyDuration;

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Elapsed time is measured from the latest connectStart stamp, so each attempt's start
        // must come before its end.
        connectDuration += System.nanoTime() - connectStart;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed attempt still counts, and its time joins connectDuration just as a successful
        // attempt's time does.
        connectDuration += System.nanoTime() - connectStart;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStart = System.nanoTime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // Builds the address list with each host address followed by a decoded separator, inside
        // decoded prefix and suffix text; a null list leaves only the wrapper.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        if (inetAddressList != null) {
            for (InetAddress inetAddress : inetAddressList) {
                sb.append(inetAddress.getHostAddress());
                sb.append(StringDecoder.decode(""));
            }
        }
        sb.append(StringDecoder.decode(""));
        LogManager.info(StringDecoder.decode(""), StringDecoder.decode("") + domainName + StringDecoder.decode("") + sb.toString());
        // The clock is read after the log call, so logging time is included in dnsDuration.
        dnsDuration += System.nanoTime() - dnsStart;
        // Only the latest host and list are kept; a later dnsEnd replaces them.
        this.host = domainName;
        this.addresses = inetAddressList;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        dnsStart = System.nanoTime();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        requestBodyDuration += System.nanoTime() - requestBodyStart;
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        requestBodyStart = System.nanoTime();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        requestHeadersDuration += System.nanoTime() - requestHeadersStart;
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        requestHeadersStart = System.nanoTime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // Body time runs from responseBodyStart to this callback; the byte count is not used.
        responseBodyDuration += System.nanoTime() - responseBodyStart;
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        responseBodyStart = System.nanoTime();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        responseHeadersDuration += System.nanoTime() - responseHeadersStart;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersStart = System.nanoTime();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        secureDuration += System.nanoTime() - secureStart;
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        secureStart = System.nanoTime();
    }
}
