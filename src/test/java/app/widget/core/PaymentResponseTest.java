/*
 * Serves three answers in turn from a local HTTP server and sends the same request three times
 * through NetworkClient.enqueueRequest with a ResponseCallback around a ComponentEntry. Each
 * answer reaches the ApiCallback either as the parsed TTAttributionInfoBean's convert source or as
 * an ApiError code. Each request waits for its callback before the next is sent, because served
 * picks the answer by request count. awaitCallbacks keeps running the main looper until that
 * callback lands.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dl.niuniu.small.widget.bean.TTAttributionInfoBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentResponseTest {

    @Test
    public void queuedRequestHandsTheParsedAnswerOrAnErrorToItsCallback() throws Exception {
        // Answer i is bodies[i] with statuses[i]: a good body with 200, an empty body with 200,
        // then the good body again with 500.
        final String[] bodies = {"{\"code\":0,\"convert_source\":\"ad\"}", "", "{\"code\":0,\"convert_source\":\"ad\"}"};
        final int[] statuses = {200, 200, 500};
        final int[] served = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = bodies[served[0]].getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the JDK server that no body follows; served[0]++ moves on so
            // the next request gets the next answer.
            exchange.sendResponseHeaders(statuses[served[0]++], body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final List<Object> seen = new ArrayList<>();
        ApiCallback<Object> callback = new ApiCallback<Object>() {
            @Override
            public void apply(Object result) {
                seen.add(((TTAttributionInfoBean) result).getConvertSource());
            }

            @Override
            public void dispatch(ApiError error) {
                seen.add(error.errorCode);
            }
        };
        try {
            Request request = new Request.Builder()
                    .url("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/order").build();
            NetworkClient.enqueueRequest(request, new ResponseCallback(new ComponentEntry(callback, TTAttributionInfoBean.class)));
            awaitCallbacks(seen, 1);
            NetworkClient.enqueueRequest(request, new ResponseCallback(new ComponentEntry(callback, TTAttributionInfoBean.class)));
            awaitCallbacks(seen, 2);
            NetworkClient.enqueueRequest(request, new ResponseCallback(new ComponentEntry(callback, TTAttributionInfoBean.class)));
            awaitCallbacks(seen, 3);
        } finally {
            server.stop(0);
        }
        assertEquals("ad", seen.get(0));
        // The empty 200 answer cannot be parsed, so it arrives as an error whose code is 200.
        assertEquals(200, seen.get(1));
        // an error status is an error, whatever its body
        assertEquals(500, seen.get(2));
    }

    /**
     * Polls rather than blocks: each pass runs the main looper's pending tasks and sleeps 20 ms,
     * until count results are in or ten seconds pass. It returns quietly on timeout and leaves the
     * asserts to fail.
     */
    private static void awaitCallbacks(List<Object> seen, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (seen.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
