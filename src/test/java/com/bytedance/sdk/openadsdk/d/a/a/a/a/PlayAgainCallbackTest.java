/*
 * Hands PlayAgainCallback a Bridge that records the call code and object value 0 of the ValueSet.
 * It then checks that onConditionReturn made that call with code 123101 and the caller's own
 * Bundle. The one-element arrays let the anonymous class store results the test reads afterwards.
 */
package com.bytedance.sdk.openadsdk.d.a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward "play again" callback hands the app's answer to the SDK bridge under its call code. */
@RunWith(RobolectricTestRunner.class)
public class PlayAgainCallbackTest {

    @Test
    public void conditionIsPassedToTheBridge() {
        final int[] code = {0};
        final Bundle[] passed = {null};
        Bridge sdk = new Bridge() {
            @Override
            public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
                code[0] = i;
                passed[0] = valueSet.objectValue(0, Bundle.class);
                return null;
            }

            @Override
            public ValueSet values() {
                // Only call is checked by the assertions; values() just returns null.
                return null;
            }
        };
        Bundle param = new Bundle();

        new PlayAgainCallback(sdk).onConditionReturn(param);

        assertEquals(123101, code[0]);
        // assertSame: the Bundle travels by reference, not as a copy.
        assertSame(param, passed[0]);
    }
}
