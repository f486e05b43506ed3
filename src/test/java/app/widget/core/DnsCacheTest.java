/*
 * Drives the DNS cache's two tasks directly by calling run on the test thread. DnsUpdateTask
 * writes a fresh answer for one host into hostCache, and DiskStateLoader resolves every host in
 * the resolver's history into it. Both take a callback, counted here to show that each run calls
 * it once.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DnsCacheTest {
    // the disk copy goes to the cache folder plus a hidden file name: here the folder itself, so its save fails and is logged

    @Test
    public void answerWithOtherAddressesReplacesTheCachedOnesAndTheSameAnswerKeepsThem() throws Exception {
        DnsCache cache = new DnsCache();
        List<InetAddress> v4 = Collections.singletonList(InetAddress.getByName("127.0.0.1"));
        List<InetAddress> v6 = Collections.singletonList(InetAddress.getByName("::1"));
        // The host starts with a loopback IPv4 answer, so the IPv6 answer below is a different
        // list that must replace it.
        cache.hostCache.put("api.invalid", v4);
        AtomicInteger done = new AtomicInteger();

        new DnsUpdateTask(cache, "api.invalid", v6, done::incrementAndGet).run();
        assertSame(v6, cache.hostCache.get("api.invalid"));

        // This list is equal to v6 but is a distinct object, so assertSame below shows the cached
        // list object is kept rather than swapped for an equal one.
        List<InetAddress> sameAgain = Collections.singletonList(InetAddress.getByName("::1"));
        new DnsUpdateTask(cache, "api.invalid", sameAgain, done::incrementAndGet).run();
        assertSame(v6, cache.hostCache.get("api.invalid"));
        // Two calls for two runs means the callback fires whether or not the cached answer
        // changed.
        assertEquals(2, done.get());
    }

    @Test
    public void loaderResolvesTheKnownHostsIntoTheCache() {
        DnsCache cache = new DnsCache();
        // localhost resolves without a network, so the loader's lookup can succeed in a test.
        cache.resolver.hostHistory.add("localhost");
        AtomicInteger done = new AtomicInteger();

        new DiskStateLoader(cache, done::incrementAndGet).run();

        List<InetAddress> addresses = cache.hostCache.get("localhost");
        assertTrue(addresses != null && !addresses.isEmpty());
        assertTrue(addresses.get(0).isLoopbackAddress());
        assertEquals(1, done.get());
    }
}
