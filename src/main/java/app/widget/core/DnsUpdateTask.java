/*
 * Stores a freshly resolved address list for a host in the resolver's in-memory cache, then
 * notifies an optional callback. The cache is saved to disk only when the new list differs from
 * the cached one.
 */
package app.widget.core;

import java.net.InetAddress;
import java.util.List;

public class DnsUpdateTask implements Runnable {
    public final String host;
    public final List addresses;
    public final DnsCache.DnsCallback callback;
    public final DnsCache resolver;

    public DnsUpdateTask(DnsCache resolver, String host, List addrs, DnsCache.DnsCallback callback) {
        this.resolver = resolver;
        this.host = host;
        this.addresses = addrs;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean unchanged = false;
        List<InetAddress> oldList = resolver.hostCache.get(host);
        List newList = addresses;

        // The lists are the same when every host address matches in order
        if (oldList != null && newList != null && oldList.size() == newList.size()) {
            unchanged = true;
            for (int i = 0; i < oldList.size(); i++) {
                if (!oldList.get(i).getHostAddress().equals(((InetAddress) newList.get(i)).getHostAddress())) {
                    unchanged = false;
                    break;
                }
            }
        }

        // A write happens when there was no cached entry, when either list is null, when the sizes
        // differ, or when any address differs at the same position. The whole host map is saved,
        // not just this host.
        if (!unchanged) {
            resolver.hostCache.put(host, addresses);
            resolver.diskCache.save(resolver.hostCache);
        }

        if (callback != null) {
            callback.onComplete();
        }
    }
}
