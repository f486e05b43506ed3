/*
 * Checks that two ImageKey instances built from the same four strings are equal and hash alike, so
 * a HashSet keeps just one.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ImageKeyTest {

    @Test
    public void equalKeysAreOneEntryOfASet() {
        Set<ImageKey> keys = new HashSet<>();
        keys.add(new ImageKey("https", "example.com", "a=1", "img.png"));
        keys.add(new ImageKey("https", "example.com", "a=1", "img.png"));
        assertEquals(1, keys.size());
    }
}
