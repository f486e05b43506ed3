/*
 * Tests ProxyInvocationHandler as the handler behind a dynamic StatusCallback proxy. When the
 * hooked method named in AdConfig gets a message containing the close key, the handler reports
 * status 2 to the initializer's status listener and then still forwards the call to the delegate.
 * The seen list records these effects in order.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyInvocationHandlerTest {

    @Test
    public void closeMessageTellsStatusTwoAndTheCallStillReachesTheDelegate() {
        final List<Object> seen = new ArrayList<>();
        // onResult adds a "load" entry; the final size of 2 shows it is not called for a close
        // message.
        AdInitializer initializer = new AdInitializer() {
            @Override
            public void onResult(AdConfig config, String message) {
                seen.add("load " + message);
            }
        };
        // Statuses arrive as boxed Integers, which is why seen holds Objects and seen.get(0) is
        // compared with 2.
        initializer.statusListener = status -> seen.add(status);
        AdConfig config = new AdConfig();
        config.hookMethodName = "onMessage";
        config.loadKey = "load";
        config.closeKey = "close";
        StatusCallback delegate = new StatusCallback() {
            @Override
            public void onMessage(String message) {
                seen.add("delegate " + message);
            }

            @Override
            public void onFinished() {
            }
        };
        StatusCallback proxy = (StatusCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StatusCallback.class}, new ProxyInvocationHandler(initializer, config, delegate));

        // The message contains the close key "close" but not the load key "load".
        proxy.onMessage("ad close");

        // The status report comes before the delegate call.
        assertEquals(2, seen.get(0));
        assertEquals("delegate ad close", seen.get(1));
        assertEquals(2, seen.size());
    }
}
