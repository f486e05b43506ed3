/*
 * Checks that NetClient.sendRequest to a loopback port with nothing listening calls onError with
 * code -1 and then onStart, which the callback logs as "end", and never onSuccess. The test idles
 * the main looper in a loop, so that callbacks posted there can run, until two events are logged
 * or ten seconds pass.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Held: HttpClientFactory's interceptor sets a header under a hidden (empty) name, which OkHttp refuses.
@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    @Test
    public void requestThatCannotConnectReportsTheErrorThenEnds() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        final List<String> seen = new ArrayList<>();
        NetClient.getInstance().sendRequest("http://127.0.0.1:" + port + "/themes", null,
                new NetworkCallback<Object>() {
                    @Override
                    public void onStart() {
                        seen.add("end");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        seen.add("success");
                    }

                    @Override
                    public void onError(NetworkError exception) {
                        seen.add("error " + exception.errorCode);
                    }
                }, Object.class, false);
        long end = System.currentTimeMillis() + 10000;
        while (seen.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Order counts: the error is expected before onStart.
        assertEquals("[error -1, end]", seen.toString());
    }
}
