/*
 * Rebuilds a DnsCache from disk and then from fresh lookups. It reads the file at
 * diskCache.cachePath, deserializes it with Java serialization and, if the result is a Map, merges
 * it into hostCache. It then resolves each non-empty host in resolver.hostHistory, overlays those
 * results, writes hostCache back through diskCache.save and fires the callback when one was given.
 * Read or deserialization failures are printed and that step is skipped, so resolution and saving
 * still run.
 */
package app.widget.core;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiskStateLoader implements Runnable {
    public final DnsCache cache;
    public final DnsCache.DnsCallback callback;
    /**
     * Loads state from the disk and resolves the hosts.
     * @param callback to be fired when state is ready
     */
    public DiskStateLoader(DnsCache cache, DnsCache.DnsCallback callback){
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public void run(){
        // state is stored as a serialized map
        String path = cache.diskCache.cachePath;
        Map<String, List<InetAddress>> diskState = null;
        if (path != null) {
            byte[] data = null;
            try {
                File file = new File(path);
                // The buffer size comes from file.length() cast to int, and the array is assigned
                // before the stream opens. If opening fails, data is still a non-null array, and
                // the failure shows up as a caught exception during deserialization below.
                data = new byte[(int) file.length()];
                new FileInputStream(file).read(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (data != null) {
                Object state = null;
                try {
                    ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                    ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                    state = objectStream.readObject();
                    objectStream.close();
                    byteStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The instanceof check guards the unchecked cast: any other deserialized type, or
                // null from a failed read, leaves diskState null, so disk data does not touch
                // hostCache.
                if (state instanceof Map) {
                    diskState = (Map<String, List<InetAddress>>) state;
                }
            }
        }
        if(diskState != null)
            cache.hostCache.putAll(diskState);

        //resolve hosts
        Map<String, List<InetAddress>> resolvedAddresses = new HashMap<>();
        for (String host : cache.resolver.hostHistory) {
            if (!TextUtils.isEmpty(host)) {
                // Each host is resolved with the resolver's retryLimit. A null result leaves the
                // host out of this round, so any entry it had from disk stays in hostCache.
                List<InetAddress> addresses = cache.resolver.resolve(host, cache.resolver.retryLimit);
                if (addresses != null) {
                    resolvedAddresses.put(host, addresses);
                }
            }
        }
        // This merge runs after the disk merge, so fresh lookups replace disk entries for the same
        // host. The combined map is then saved, so hosts that failed to resolve keep their older
        // disk addresses in the saved state.
        cache.hostCache.putAll(resolvedAddresses);

        //save state again
        cache.diskCache.save(cache.hostCache);
        if(callback != null)
            callback.onComplete();
    }
}
