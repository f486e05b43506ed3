/*
 * Runs a JDK HttpServer on a free loopback port whose /report handler returns a JSON body
 * containing a blank line. It checks that HttpClient.postRequest passes the body to the callback
 * with the line breaks removed. The value is asserted right after postRequest returns, so the
 * callback has to run before the call ends.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void answerWithABlankLineIsReadWhole() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            byte[] body = "{\"code\":1,\n\n\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The exact length is sent, so the client sees a fixed-length body that ends where the
            // JSON ends.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            AtomicReference<String> body = new AtomicReference<>();
            new HttpClient().postRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/report", "{}",
                    new HttpCallback() {
                        // A prefix marks this path, so reaching it shows up as a mismatch in the
                        // assertion message.
                        public void onResult(ReportError response) { body.set("failed: " + response); }
                        public void onError(String answer) { body.set(answer); }
                    });
            assertEquals("{\"code\":1,\"msg\":\"ok\"}", body.get());
        } finally {
            // stop(0) shuts the server down at once, and being in finally it runs even when the
            // assertion fails.
            server.stop(0);
        }
    }
}
