package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsGzipTest {

    /** A request body SignedRequest gzips comes back whole through gzipDecompress, longer than one 4096-byte buffer. */
    @Test
    public void gzipCompressedBodyDecompressesToTheSameBytes() throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < 600; i++) {
            json.append("\"k").append(i).append("\":\"v").append(i).append("\",");
        }
        byte[] body = json.append("\"end\":1}").toString().getBytes(StandardCharsets.UTF_8);

        byte[] packed = AppUtils.gzipCompress(body);

        assertEquals((byte) 0x1f, packed[0]);
        assertEquals((byte) 0x8b, packed[1]);
        assertArrayEquals(body, AppUtils.gzipDecompress(packed));
    }
}
