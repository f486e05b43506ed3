/*
 * Holds the bound service and the listener as plain fields that other code fills in. notifyState
 * writes each state to the Android log at info level under TAG.
 */
package app.widget.core;

import android.util.Log;

/**
 * A client of the device's id service: {@link BoundServiceConnection} hands it the bound
 * {@link ServiceInterface}, tells its listener once connected, and has it log each state change.
 */
public class RemoteServiceClient {
    public static final String TAG = StringDecoder.decode("");

    public ServiceInterface service;
    public Listener listener;

    public void notifyState(String state) {
        Log.i(TAG, state);
    }

    public interface Listener {
        void onConnected(String message, RemoteServiceClient client);
    }
}
