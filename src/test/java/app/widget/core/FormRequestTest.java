/*
 * Checks that a FormRequest built with a null body is rejected by validate with a ServiceException
 * carrying the invalid-parameter code.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormRequestTest {

    @Test
    public void requestWithoutABodyFailsValidation() {
        FormRequest request = new FormRequest("t", "https://bucket.invalid/key", null);
        try {
            request.validate();
            // fail throws AssertionError, which is not an Exception, so reaching it fails the test
            // rather than landing in the catch.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ServiceException);
            assertEquals(ErrorType.INVALID_PARAM.code, ((ServiceException) e).errorCode);
        }
    }
}
