/*
 * onStart reads the current state and registers a receiver that refreshes isConnected on each
 * connectivity broadcast; onStop unregisters it. isRegistered guards both, so repeated starts or
 * stops do nothing and the receiver is never registered twice.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/**
 * Watches the network while started: registers for connectivity changes and keeps whether the
 * device is connected.
 */
public class ConnectivityMonitor implements ResultHandler {
    public final Context context;
    public final ResultHandler.ResultListener listener;
    public boolean isConnected;
    public boolean isRegistered;
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, Intent intent) {
            isConnected = isConnected(context);
        }
    };

    public ConnectivityMonitor(@NonNull Context context, @NonNull ResultHandler.ResultListener listener) {
        // The application context is kept so the monitor does not hold an activity while it is
        // registered.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public boolean isConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        if (isRegistered) {
            return;
        }
        // The state is read before registering, so isConnected is already correct before the first
        // broadcast arrives.
        isConnected = isConnected(context);
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRegistered = true;
    }

    @Override
    public void onStop() {
        if (!isRegistered) {
            return;
        }
        context.unregisterReceiver(connectivityReceiver);
        isRegistered = false;
    }

    @Override
    public void onDestroy() {
    }
}
