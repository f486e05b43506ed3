package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dl.niuniu.small.widget.bean.TTAttributionInfoBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Held until HttpClientFactory and HttpResponseCallback (AppUtils) build.
@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    @Test
    public void sentRequestHandsTheParsedAnswerToTheCallbackAndEndsIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"convert_source\":\"ad\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        final List<String> seen = new ArrayList<>();
        try {
            NetClient.getInstance().sendRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/themes", null,
                    new NetworkCallback<Object>() {
                        @Override
                        public void onStart() {
                            seen.add("done");
                        }

                        @Override
                        public void onSuccess(Object result) {
                            seen.add(((TTAttributionInfoBean) result).getConvertSource());
                        }

                        @Override
                        public void onError(NetworkError exception) {
                            seen.add("error " + exception);
                        }
                    }, TTAttributionInfoBean.class, false);
            long end = System.currentTimeMillis() + 10000;
            while (seen.size() < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            server.stop(0);
        }
        assertEquals("[ad, done]", seen.toString());
    }
}
