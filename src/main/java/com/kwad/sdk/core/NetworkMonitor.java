/*
 * Keeps one shared instance with a list of listeners. On the first registration it registers a
 * single receiver for connectivity broadcasts on the application context. getState turns each
 * broadcast into one of three states, and the receiver hands that state to every listener in turn.
 */
package com.kwad.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.kwad.sdk.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Watches connectivity broadcasts and tells its listeners the new network state.
public final class NetworkMonitor {

    public enum NetworkState {
        NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkState networkState);
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Copy-on-write so that onReceive can iterate while another thread registers, without a
     * ConcurrentModificationException.
     */
    private final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by the lock of registerListener, so the receiver is registered once however many
     * listeners join.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkState state = getState(context);
            for (NetworkChangeListener listener : listeners) {
                listener.onNetworkChanged(state);
            }
        }
    };

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(Context context, NetworkChangeListener listener) {
        if (context == null || listener == null) {
            return;
        }
        // The contains check keeps a listener from being added twice, which would get it notified
        // twice per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!receiverRegistered) {
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverRegistered = true;
        }
    }

    static NetworkState getState(Context context) {
        int type = NetworkUtils.getNetworkType(context);
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NetworkState.NETWORK_WIFI;
        }
        // Any type other than wifi or -1 counts as mobile: both TYPE_MOBILE (0) and TYPE_ETHERNET
        // (9) map to NETWORK_MOBILE.
        return type == -1 ? NetworkState.NETWORK_NONE : NetworkState.NETWORK_MOBILE;
    }
}
