/*
 * Detects a shake from three-axis readings by smoothing each sample, taking its magnitude,
 * removing gravity and comparing the remainder with a threshold. start registers a ShakeListener
 * with SensorDispatcher. A qualifying sample fires onShake once and leaves the detector inactive
 * until reactivate or start sets it active again. stop unregisters and drops the listener, so the
 * next start builds a new one with fresh filter state.
 */
package com.kwad.sdk.core.sensor;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.Components;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.SensorDispatcher;

import java.util.Random;

final public class ShakeDetector {
    public static float GRAVITY = 9.81f;
    /**
     * Used only by isNearGravity: a magnitude within 0.01 of 9.81 counts as near gravity.
     */
    public static double GRAVITY_TOLERANCE = 0.01;
    public volatile boolean active = true;
    /**
     * The minimum magnitude, after gravity is removed, that counts as a shake, in the units of the
     * readings.
     */
    public float threshold;
    @Nullable
    public ShakeListener listener;
    @Nullable
    public ShakeCallback callback;
    public final SensorDispatcher.FailureCallback failureCallback = new SensorDispatcher.FailureCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onFailure();
            }
        }
    };

    /**
     * A strength of zero or less falls back to 5. setThreshold later skips this check.
     */
    public ShakeDetector(float strength) {
        if (strength <= 0) {
            threshold = 5;
        } else {
            threshold = strength;
        }
    }

    public synchronized final void reactivate() {
        active = true;
    }

    public final void setCallback(@Nullable ShakeCallback shakeCallback) {
        this.callback = shakeCallback;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public final void start(Context context) {
        if (context == null) {
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        active = true;
        if (listener == null) {
            listener = new ShakeListener();
        }
        // Reuses any listener still held, which keeps its filter history; only stop clears it.
        SensorDispatcher.getInstance().register(1, 2, listener, failureCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        SensorDispatcher.getInstance().unregister(listener);
        listener = null;
    }

    public final class ShakeListener implements SensorEventListener {
        /**
         * The previous filtered sample. All zeros means there is no history, and the filter then
         * passes the next sample through unchanged.
         */
        public final float[] lastFiltered = {0, 0, 0};
        public Random random;
        /**
         * Synthetic reading along z that maybeCalibrate feeds through the normal processing path.
         */
        public final float[] gravityEstimate = {0, 0, 9.8f};
        public boolean developEnabled = false;

        public ShakeListener() {
            DevelopMangerComponents component =
                    Components.getComponent(DevelopMangerComponents.class);
            if (component != null) {
                developEnabled = false;
            }
        }

        private void maybeCalibrate() {
            if (random == null) {
                random = new Random();
            }
            // nextInt(100) == 1 matches on about one call in 100.
            if (random.nextInt(100) == 1) {
                // processAcceleration filters its array in place. This call therefore overwrites
                // gravityEstimate with smoothed values, and later calibrations start from those.
                processAcceleration(gravityEstimate);
            }
        }

        private void processAcceleration(float[] event) {
            lowPassFilter(event);
            float x = event[0];
            float y = event[1];
            float z = event[2];

            // Example: a filtered sample of (0, 0, 15) has magnitude 15 and a gravity-free value
            // of 5.19, which meets the default threshold of 5.
            double total = Math.abs(Math.sqrt(x * x + y * y + z * z));
            // subtract gravity, at rest or moving
            total = Math.abs(total - GRAVITY);

            // A shake is reported only when a callback is set. Without one the detector stays
            // active and keeps checking.
            if (active && total >= threshold) {
                if (callback != null) {
                    active = false;
                    callback.onShake(total);
                }
            }
        }

        public static boolean isNearGravity(float[] event) {
            float x = event[0];
            float y = event[1];
            float z = event[2];
            double total = Math.abs(Math.sqrt(x * x + y * y + z * z));
            double diff = Math.abs(total - GRAVITY);
            return diff <= GRAVITY_TOLERANCE;
        }

        private void lowPassFilter(float[] input) {
            // Example with alpha 0.6: a previous x of 10 and a new x of 0 give 4, so sudden
            // changes are damped. Alpha 1 on the first sample copies it unchanged.
            final float alpha = (lastFiltered[0] == 0 && lastFiltered[1] == 0 && lastFiltered[2] == 0) ? 1f : 0.6f;
            input[0] = (alpha * input[0]) + ((1 - alpha) * lastFiltered[0]);
            input[1] = (alpha * input[1]) + ((1 - alpha) * lastFiltered[1]);
            input[2] = (alpha * input[2]) + ((1 - alpha) * lastFiltered[2]);
            // Stores the filtered values as history. The caller's array has already been
            // overwritten with them.
            System.arraycopy(input, 0, lastFiltered, 0, 3);
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // The array passed in is overwritten with filtered values before the shake check.
            processAcceleration(event.values);
            if (developEnabled) {
                maybeCalibrate();
            }
        }
    }
}
