/*
 * Runs a real loopback HTTP server that answers with a scripted sequence of status codes, and
 * checks what an OkHttpClient carrying RetryInterceptor does with them. Each test has fetch build
 * a fresh server, counts the requests that reach it in an AtomicInteger the test passes in, and
 * asserts on both the final status the caller sees and the hit count.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RetryInterceptorTest {

    private int fetch(int[] codes, String body, AtomicInteger hits) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from getAddress when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            int i = hits.getAndIncrement();
            byte[] bytes = body == null ? new byte[0] : body.getBytes();
            // Once the scripted codes run out, the last one repeats: with codes {404, 200}, hit
            // index 2 picks codes[1]. A null body declares length -1, so no body is sent;
            // otherwise the exact byte count is declared.
            exchange.sendResponseHeaders(codes[Math.min(i, codes.length - 1)], body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            AbstractTask<String> task = new AbstractTask<String>("retry-t", null) {
                @Override
                public String compute() {
                    return null;
                }
            };
            // Registers the task under the same key the request is tagged with below.
            SessionRegistry.getInstance().entries.put("retry-t", task);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RetryInterceptor(new RetryPolicy(10, 20, 0)))
                    .build();
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .tag("retry-t")
                    .build();
            try (Response response = client.newCall(request).execute()) {
                return response.code();
            }
        } finally {
            // Stopping with delay 0 frees the port right away, even when the call threw.
            server.stop(0);
        }
    }

    @Test
    public void serverErrorsAreRetriedUntilTheRequestSucceeds() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        assertEquals(200, fetch(new int[]{503, 502, 200}, null, hits));
        assertEquals(3, hits.get());
    }

    @Test
    public void aServerErrorWithABodyIsRetriedToo() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        assertEquals(200, fetch(new int[]{503, 200}, "busy", hits));
        assertEquals(2, hits.get());
    }

    @Test
    public void aClientErrorIsNotRetried() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        assertEquals(404, fetch(new int[]{404, 200}, null, hits));
        assertEquals(1, hits.get());
    }
}
