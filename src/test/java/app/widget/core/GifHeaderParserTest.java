/*
 * Checks that GifHeaderParser reports status 1 when the data ends inside the global colour table
 * that the header announces.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class GifHeaderParserTest {

    @Test
    public void dataEndingInTheGlobalColorTableIsAFormatError() {
        GifHeaderParser parser = new GifHeaderParser();
        // The header and buffer are set directly on the fields parseHeader reads.
        parser.header = new GifHeader();
        // "GIF89a", a 1x1 screen with a two-colour table, but only one colour follows.
        parser.buffer = ByteBuffer.wrap(new byte[]{'G', 'I', 'F', '8', '9', 'a',
                0, 1, 0, 1, (byte) 0x80, 0, 0, 10, 20, 30});
        // Flags byte 0x80 sets the global-table bit with size field 0, meaning 2^(0+1) = 2 colours
        // of 3 bytes, or 6 bytes. Only 3 bytes follow, so reading the table runs out.
        assertEquals(1, parser.parseHeader().status);
    }
}
