/*
 * A single shared instance registers and unregisters sensor listeners on the system SensorManager.
 * The manager is fetched fresh from ServiceProvider's context on every call. register picks the
 * gyroscope for kind 2 and the accelerometer for any other kind. It calls the failure callback
 * when there is no context, no such sensor, or the system refuses the registration.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

// Registers the SDK's sensor listeners (1: accelerometer, 2: gyroscope) and says when a sensor is not there.
public final class SensorDispatcher {
    private static final SensorDispatcher INSTANCE = new SensorDispatcher();

    public interface FailureCallback {
        void onFailed();
    }

    public static SensorDispatcher getInstance() {
        return INSTANCE;
    }

    private static SensorManager sensorManager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void register(int sensorKind, int rate, SensorEventListener listener, FailureCallback failureCallback) {
        SensorManager manager = sensorManager();
        Sensor sensor = null;
        if (manager != null) {
            sensor = manager.getDefaultSensor(sensorKind == 2 ? Sensor.TYPE_GYROSCOPE : Sensor.TYPE_ACCELEROMETER);
        }
        // sensor is non-null only when manager is, so the short-circuit keeps this line from
        // touching a null manager.
        if (sensor == null || !manager.registerListener(listener, sensor, rate)) {
            if (failureCallback != null) {
                failureCallback.onFailed();
            }
        }
    }

    public void unregister(SensorEventListener listener) {
        SensorManager manager = sensorManager();
        if (manager != null && listener != null) {
            // Removes the listener from every sensor it was registered on, whichever kind that
            // was.
            manager.unregisterListener(listener);
        }
    }
}
