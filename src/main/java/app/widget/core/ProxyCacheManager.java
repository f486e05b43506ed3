/*
 * Serves proxied HTTP range requests for one URL by sharing a single RangeResponder among
 * concurrent clients. processRequest creates the responder on demand and counts the client in. It
 * writes the response to the socket, then counts the client out in a finally block. When the count
 * reaches zero, the responder is shut down and dropped, so the next request builds a new one.
 * Cache progress events pass through a main-thread Handler that fans them out to the registered
 * listeners.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCacheManager {

    public final String url;
    public final CacheConfig config;
    /**
     * Number of requests currently being served; it decides when the shared responder may be shut
     * down.
     */
    public final AtomicInteger clientCount;
    public final CacheListener listener;
    public final List<CacheListener> listeners;
    /**
     * volatile because processRequest reads it outside the synchronized methods that assign it.
     */
    public volatile RangeResponder proxyCache;

    public ProxyCacheManager(String url, CacheConfig config) {
        clientCount = new AtomicInteger(0);
        listeners = new CopyOnWriteArrayList<CacheListener>();
        if (url == null) {
            throw new NullPointerException();
        }
        this.url = url;
        if (config == null) {
            throw new NullPointerException();
        }
        this.config = config;
        this.listener = new UiEventDispatcher(url, listeners);
    }

    public static final class UiEventDispatcher extends Handler implements CacheListener {

        public final String url;
        public final List<CacheListener> listeners;

        public UiEventDispatcher(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            // The url argument is not forwarded. handleMessage reports the dispatcher's own url,
            // while the percentage and file travel in arg1 and obj.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper. Iterating a CopyOnWriteArrayList works on a snapshot, so
            // concurrent list changes don't disturb the loop.
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }

    public void processRequest(RangeRequest request, Socket socket) {
        ensureProxyCache();
        try {
            clientCount.incrementAndGet();
            proxyCache.writeResponse(request, socket);
        } finally {
            releaseClient();
        }
    }

    public final synchronized void ensureProxyCache() {
        // synchronized, so two concurrent first requests create only one responder.
        proxyCache = (proxyCache == null) ? createProxyCache() : proxyCache;
    }

    public final RangeResponder createProxyCache() {
        UrlDataSource source = new UrlDataSource(url, config.store, config.headersProvider);
        FileCache cache = new FileCache(new File(config.cacheDir,
                config.nameGenerator.buildFileName(url)), config.trimmer);
        RangeResponder cache1 = new RangeResponder(source, cache);
        cache1.listener = listener;
        return cache1;
    }

    public final synchronized void releaseClient() {
        int currentClients = clientCount.decrementAndGet();
        // The responder stays alive while any request is in flight. With two overlapping requests,
        // it is shut down only when the second one finishes.
        if (currentClients <= 0) {
            proxyCache.shutdown();
            proxyCache = null;
        }
    }
}
