/*
 * Checks that RotationDetector.start, on a Robolectric device with no gyroscope, calls onFailure
 * once, and that the stop after it adds no second failure.
 */
package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.widget.core.AppContext;

import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotationDetectorTest {

    @Test
    public void startWithoutAGyroscopeReportsFailure() {
        Context context = RuntimeEnvironment.getApplication();
        // AppContext.context is a static field, set here in addition to passing the context to
        // start.
        AppContext.context = context;
        final int[] failures = new int[1];
        RotationDetector detector = new RotationDetector(new AdMatrixInfo.RotateInfo());
        detector.setCallback(new RotationCallback() {
            @Override
            public void onRotationChanged(String rotation) {
            }

            @Override
            public void onFailure() {
                failures[0]++;
            }
        });

        detector.start(context);
        detector.stop(context);

        assertEquals(1, failures[0]);
    }
}
