/*
 * Starts a local JDK HTTP server on a free loopback port and sends a GET through
 * NetworkClient.enqueueRequest. The test waits on a latch until the OkHttp callback runs. The
 * server records the query it received and answers with a fixed JSON body, so the test checks both
 * what was sent and what came back. No main looper is involved: the latch alone carries the result
 * from the callback's thread to the test.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class NetworkClientTest {

    @Test
    public void enqueuedRequestReachesServerAndAnswersCallback() throws Exception {
        final AtomicReference<String> seenQuery = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/order", exchange -> {
            seenQuery.set(exchange.getRequestURI().getQuery());
            byte[] body = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Either callback counts down once, so a failure also ends the wait and shows up in
            // the answer text.
            final CountDownLatch done = new CountDownLatch(1);
            final AtomicReference<String> answer = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/order?id=7";
            NetworkClient.enqueueRequest(new Request.Builder().url(url).get().build(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    answer.set("failed: " + e);
                    done.countDown();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    answer.set(response.code() + " " + response.body().string());
                    done.countDown();
                }
            });
            // Ten seconds caps the wait; false here means neither callback ran.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("200 {\"code\":1}", answer.get());
            assertEquals("id=7", seenQuery.get());
        } finally {
            // Stopping in finally frees the port even when an assert fails.
            server.stop(0);
        }
    }
}
