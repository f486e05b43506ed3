/*
 * Exercises RequestExecutor against a loopback ServerSocket that answers one request with a fixed
 * HTTP response. execute returns the converter's output with the response code. It still fills its
 * timing stats when its reflective call field was set beforehand, and it wraps a refused
 * connection as a ResourceException. The request helper fills the RequestWrapper builder's fields
 * by hand and sets the OkHttp request's URL itself.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// the timing listener logs through android.util.Log
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    private static RequestWrapper<String> request(int port) {
        RequestWrapper.Builder<String> builder = new RequestWrapper.Builder<>();
        builder.urlBuilder.scheme("http").host("localhost").port(port).addPathSegment("ping");
        builder.relativePath = "GET";
        // the builder's own build step (absent) would hand the url to the OkHttp builder
        builder.requestBuilder.url(builder.urlBuilder.build());
        builder.converter = response -> {
            try {
                return response.getBodyString();
            } catch (Exception e) {
                // Any failure reading the body is rethrown unchecked, so the call fails instead of
                // yielding a value.
                throw new IllegalStateException(e);
            }
        };
        return new RequestWrapper<>(builder);
    }

    // answers one request on the server with "hello"
    private static Thread answerOnce(ServerSocket server) {
        Thread answer = new Thread(() -> {
            // A backlog of 1 and a single accept mean each server thread serves exactly one
            // request.
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                byte[] buf = new byte[4096];
                // One read of up to 4,096 bytes takes in the request, whose content is not
                // checked.
                in.read(buf);
                OutputStream out = socket.getOutputStream();
                // Content-Length 5 matches the five characters of hello, and Connection: close
                // tells OkHttp not to reuse the socket that is closed after this write.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 5\r\nConnection: close\r\n\r\nhello"
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (Exception ignored) {
            }
        });
        answer.start();
        return answer;
    }

    @Test
    public void executeAnswersWhatTheConverterMadeOfTheResponse() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = answerOnce(server);
            HttpResult result = new RequestExecutor(new OkHttpClient()).execute(request(server.getLocalPort()));
            assertEquals("hello", result.content);
            assertEquals(200, result.response.getCode());
            // A bounded join, so a server thread stuck in accept cannot hang the test.
            answer.join(5000);
        }
    }

    @Test
    public void aCachedCallFieldStillReadsEachCallsTimings() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = answerOnce(server);
            RequestExecutor executor = new RequestExecutor(
                    new OkHttpClient.Builder().eventListenerFactory(call -> new NoOpEventListener()).build());
            // the call's listener field, as an earlier request on this executor cached it
            executor.callField = Class.forName("okhttp3.internal.connection.RealCall").getDeclaredField("eventListener");
            // The field is private in OkHttp's RealCall, so it must be made accessible before it
            // can be read or written.
            executor.callField.setAccessible(true);
            executor.stats = new TimingStats();
            executor.execute(request(server.getLocalPort()));
            answer.join(5000);
            // The label matches the request's host, which shows timings were gathered for this
            // call through the preset field.
            assertEquals("localhost", executor.stats.label);
        }
    }

    @Test
    public void aFailedConnectionIsThrownAsAClientSideResourceException() throws Exception {
        int port;
        // The socket is bound and then closed, so the port most likely has nothing listening and
        // the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        try {
            new RequestExecutor(new OkHttpClient()).execute(request(port));
            // Reached only if execute returns normally.
            fail();
        } catch (Exception e) {
            // The exact class is compared, so a subclass or a raw IOException would not pass.
            assertEquals(ResourceException.class, e.getClass());
        }
    }
}
