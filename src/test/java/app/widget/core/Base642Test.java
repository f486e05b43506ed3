/*
 * Checks Base642.decode: a valid padded group decodes to its bytes, and a non-base64 character in
 * the last group gives null.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base642Test {

    @Test
    public void lastGroupWithAnAccentedThirdCharacterIsMalformed() {
        assertArrayEquals("AB".getBytes(), Base642.decode("QUI="));
        assertNull(Base642.decode("QUé="));
    }
}
