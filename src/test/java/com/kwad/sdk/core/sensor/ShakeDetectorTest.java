/*
 * Checks that ShakeDetector reports no shake for a single accelerometer reading close to gravity.
 * The test builds one SensorEvent, feeds it straight into a ShakeListener of the detector, and
 * counts onShake calls.
 */
package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {

    // A phone lying still with a little sensor noise reads close to gravity; that is no shake.
    @Test
    public void aStillPhoneReadingNearGravityIsNoShake() {
        final int[] shakes = new int[1];
        ShakeDetector detector = new ShakeDetector(0);
        detector.setCallback(new ShakeCallback() {
            @Override
            public void onShake(double strength) {
                shakes[0]++;
            }

            @Override
            public void onFailure() {
            }
        });

        // ShakeListener is an inner class, so it is created through the detector and uses the
        // callback set above; no SensorManager registration is involved.
        detector.new ShakeListener().onSensorChanged(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[] {0.1f, 0.2f, 9.9f}).build());

        assertEquals(0, shakes[0]);
    }
}
