/*
 * Resolves a url's host on the shared controller executor and reports the addresses through a
 * callback. The single INSTANCE holds no state, so concurrent calls don't interfere; each run
 * builds its own list.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.Uri;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Looks up the addresses of a download url's host off the caller's thread.
 */
public class DnsResolver {

    public interface Callback {
        /** The host's addresses; empty when the lookup failed. */
        void onHostsResolved(String originalUrl, List<InetAddress> addrs);
    }

    public static final DnsResolver INSTANCE = new DnsResolver();

    public static DnsResolver getInstance() {
        return INSTANCE;
    }

    /** Resolves the host of {@code url} and tells {@code callback}; {@code timeoutMillis} bounds the wait of the caller's side. */
    public void resolve(final String url, final Callback callback, long timeoutMillis) {
        // The callback runs on the executor's thread, not the caller's, and is called once per run
        // whether or not the lookup worked.
        AppContextHolder.controller().submit(new Runnable() {
            @Override
            public void run() {
                List<InetAddress> addrs = new ArrayList<>();
                try {
                    // A url without a host, such as a bare path, leaves the list empty, as does
                    // any parse or lookup error.
                    String host = Uri.parse(url).getHost();
                    if (host != null) {
                        addrs.addAll(Arrays.asList(InetAddress.getAllByName(host)));
                    }
                } catch (Throwable e) {
                    // no addresses
                }
                callback.onHostsResolved(url, addrs);
            }
        });
    }
}
