/*
 * Integrates gyroscope angular speed into accumulated rotation angles for each axis. It fires a
 * callback once when an axis passes its configured angle in an allowed direction. start resets the
 * angles and registers a GyroListener with SensorDispatcher. Each sensor event adds speed times
 * elapsed time, updates the per-axis peaks and then tests the thresholds. After the callback
 * fires, the detector stays inactive until start runs again; stop unregisters the listener, and
 * SensorDispatcher failure reports are forwarded to the same callback.
 */
package com.kwad.sdk.core.sensor;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorDispatcher;

import java.util.Arrays;

public final class RotationDetector {
    /**
     * Cleared when the callback fires, so it fires at most once per start. updateMaxDegrees and
     * checkRotation both do nothing while it is false.
     */
    public volatile boolean active = true;
    /**
     * Timestamp in nanoseconds of the previous event. A value of 0 means there is no earlier
     * event, so the first event after resetState only seeds it.
     */
    public long lastTimestamp = 0;
    @Nullable
    public GyroListener gyroListener;
    @Nullable
    public RotationCallback callback;
    public AdMatrixInfo.RotateInfo rotateInfo;
    /**
     * Converts nanoseconds to seconds. The division is done in float before widening, so the
     * factor is about 9.9999997e-10 rather than exactly 1e-9.
     */
    public double nsToSecondsFactor = 1.0f / 1000000000.0f;
    /**
     * For each axis, the signed angle with the largest magnitude seen since the last reset;
     * formatRotation reports these values.
     */
    public double[] maxDegrees = {0, 0, 0};
    /**
     * Running sum of rotation in degrees for each axis: index 0 is x, 1 is y, 2 is z.
     */
    public double[] currentDegrees = {0, 0, 0};
    public final SensorDispatcher.FailureCallback failureCallback = new SensorDispatcher.FailureCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onFailure();
            }
        }
    };

    public RotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void checkRotation() {
        if (!active) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        if (callback != null) {
            // The checks short-circuit in x, y, z order, so the first axis that qualifies triggers
            // the callback. With no callback set, nothing is checked and the detector stays
            // active.
            if (isExceeded(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                    || isExceeded(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                    || isExceeded(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
                // Deactivating before the callback runs means events that arrive during or after
                // it cannot trigger again.
                active = false;
                callback.onRotationChanged(formatRotation());
            }
        }
    }

    /**
     * Builds the report from the peak angles of all three axes, with decoded strings around and
     * between them.
     */
    private String formatRotation() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(maxDegrees[0]);
        sb.append(StringDecoder.decode(""));
        sb.append(maxDegrees[1]);
        sb.append(StringDecoder.decode(""));
        sb.append(maxDegrees[2]);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    private void resetState() {
        Arrays.fill(maxDegrees, 0);
        Arrays.fill(currentDegrees, 0);
        lastTimestamp = 0;
    }

    /**
     * Keeps the signed value with the largest magnitude. For example, a current value of -40
     * against a stored max of 30 replaces it with -40.
     */
    private void updateMaxDegrees() {
        if (!active) {
            return;
        }
        if (Math.abs(currentDegrees[0]) > Math.abs(maxDegrees[0])) {
            maxDegrees[0] = currentDegrees[0];
        }
        if (Math.abs(currentDegrees[1]) > Math.abs(maxDegrees[1])) {
            maxDegrees[1] = currentDegrees[1];
        }
        if (Math.abs(currentDegrees[2]) > Math.abs(maxDegrees[2])) {
            maxDegrees[2] = currentDegrees[2];
        }
    }

    /**
     * Returns true only when a positive threshold is set, the axis angle reaches that magnitude
     * and the sign is allowed. Direction 1 rejects positive angles, direction 2 rejects negative
     * ones, and any other value accepts both. Example: with threshold 30 and angle -35, direction
     * 2 gives false and direction 1 gives true.
     */
    private boolean isExceeded(int index, double rotateDegree, int direction) {
        if (rotateDegree <= 0) {
            return false;
        }
        if (Math.abs(currentDegrees[index]) < rotateDegree) {
            return false;
        }
        if (currentDegrees[index] > 0 && direction == 1) {
            return false;
        }
        if (currentDegrees[index] < 0 && direction == 2) {
            return false;
        }
        return true;
    }

    public final void setCallback(@Nullable RotationCallback rotationCallback) {
        this.callback = rotationCallback;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateIn) {
        this.rotateInfo = rotateIn;
    }

    /**
     * A null context skips everything. Otherwise the state is reset, and an existing listener is
     * reused if one is still held.
     */
    public final void start(Context context) {
        if (context == null) {
            return;
        }
        resetState();
        active = true;
        if (gyroListener == null) {
            gyroListener = new GyroListener();
        }
        SensorDispatcher.getInstance().register(2, 2, gyroListener, failureCallback);
    }

    /**
     * Clearing gyroListener makes the next start create a fresh listener. A second stop without a
     * start in between returns early.
     */
    public final synchronized void stop(Context context) {
        if (context == null) {
            return;
        }
        if (gyroListener == null) {
            return;
        }
        SensorDispatcher.getInstance().unregister(gyroListener);
        gyroListener = null;
    }

    public final class GyroListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // integrate angular speed over the elapsed time into degrees
            if (lastTimestamp != 0) {
                // Example: events 20,000,000 ns apart at 1.5 rad/s on x give a dT of about 0.02 s,
                // which adds about 1.72 degrees.
                double dT = (event.timestamp - lastTimestamp) * nsToSecondsFactor;
                currentDegrees[0] += Math.toDegrees(x * dT);
                currentDegrees[1] += Math.toDegrees(y * dT);
                currentDegrees[2] += Math.toDegrees(z * dT);
                updateMaxDegrees();
                checkRotation();
            }
            // Updated on every event, including the first, so the next event has a baseline. The
            // integration does not check active, so currentDegrees keeps accumulating after the
            // callback fires.
            lastTimestamp = event.timestamp;
        }
    }
}
