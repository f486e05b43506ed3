/*
 * Constants only: the connectivity log tag and the name of the permission for reading network
 * state.
 */
package app.widget.core;

import android.Manifest;

/**
 * What a request manager needs to choose its network watcher.
 */
public class DefaultMonitorFactory {
    public static final String TAG = "ConnectivityMonitor";
    public static final String PERMISSION = Manifest.permission.ACCESS_NETWORK_STATE;
}
