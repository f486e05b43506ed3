/*
 * Runs one upload from start to finish. A temp file of ten ASCII digits is sent as a PUT body
 * through a RequestTask whose OkHttp client carries a RateLimitInterceptor. The loopback server
 * reads the body by its Content-Length and answers "ok". The test then checks the converted reply,
 * the bytes the server got, that the limiter's semaphore is back to one free permit, and that the
 * task's tag has left SessionRegistry.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    @Test
    public void anUploadTaskRunsThroughTheRateLimiterAndGivesItsPermitBack() throws Exception {
        // deleteOnExit removes the file when the JVM exits.
        File file = File.createTempFile("upload", ".bin");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("0123456789".getBytes(StandardCharsets.US_ASCII));
        }
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            final String[] received = new String[1];
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    int length = 0;
                    // Reads header lines up to the blank line that ends them; "content-length:" is
                    // 15 characters, hence substring(15), and lowercasing matches any header case.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    // Reads in a loop because one read may return fewer characters than asked;
                    // with US-ASCII, characters equal bytes, so the header length applies
                    // directly.
                    char[] body = new char[length];
                    int read = 0;
                    while (read < length) {
                        read += in.read(body, read, length - read);
                    }
                    received[0] = new String(body);
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            answer.start();

            RateLimitInterceptor limiter = new RateLimitInterceptor();
            HttpClientConfig client = new HttpClientConfig();
            // The limiter is an application interceptor, so every call on this client passes
            // through it.
            client.client = new OkHttpClient.Builder().addInterceptor(limiter).build();

            RequestWrapper.Builder<String> builder = new RequestWrapper.Builder<>();
            builder.urlBuilder.scheme("http").host("localhost").port(server.getLocalPort()).addPathSegment("object");
            // The url is copied into the OkHttp request builder by hand.
            builder.requestBuilder.url(builder.urlBuilder.build());
            builder.relativePath = "PUT";
            // BodyHolder wraps the FileRequestBody that streams the file as
            // application/octet-stream.
            RequestPayload.BodyHolder body = new RequestPayload.BodyHolder();
            body.body = new FileRequestBody(file, MediaType.get("application/octet-stream"));
            builder.requestBody = body;
            builder.converter = response -> {
                try {
                    return response.getBodyString();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            };
            RequestTask<String> task = new RequestTask<>(new RequestWrapper<>(builder), null, client);

            // call() runs synchronously on the test thread and returns the converter's string.
            assertEquals("ok", task.call());
            // Joining before reading received[0] makes the server thread's write complete and
            // visible here.
            answer.join(5000);
            assertEquals("0123456789", received[0]);
            // The count is back to one, so the permit taken for this call was returned when it
            // finished.
            assertEquals(1, limiter.adaptiveLimiter.semaphore.availablePermits());
            // The task's tag is gone from the registry once call returns.
            assertFalse(SessionRegistry.getInstance().entries.containsKey(task.tag));
        }
    }
}
