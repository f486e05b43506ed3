/*
 * Checks RecordParser on a hand-built binary record. The parser buffers bytes across parse calls
 * until a whole record is present, then yields one CacheEntry with its header values and payload.
 * It throws ServiceFailure when the trailing CRC32 does not match.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;

public class RecordParserTest {

    /** One record: prelude, one INT32 header field (7), payload "hi", CRC over all before it. */
    private static byte[] record() {
        // Size trace: three prelude ints are 12 bytes, the header is 1+1+1+4 = 7 (matching the
        // second int), the payload is 2 and the CRC is 4, so 12+7+2+4 = 25, matching the first
        // int.
        ByteBuffer buf = ByteBuffer.allocate(25);
        buf.putInt(25).putInt(7).putInt(0);
        buf.put((byte) 1).put((byte) 'k').put((byte) ValueType.INT32.ordinal()).putInt(7);
        buf.put((byte) 'h').put((byte) 'i');
        CRC32 crc = new CRC32();
        // The CRC covers bytes 0 to 20, everything except the final 4-byte checksum.
        crc.update(buf.array(), 0, 21);
        buf.putInt((int) crc.getValue());
        return buf.array();
    }

    @Test
    public void recordSplitOverTwoReadsIsParsedOnceComplete() throws Exception {
        byte[] data = record();
        RecordParser parser = new RecordParser();

        // The first 10 bytes do not even complete the 12-byte prelude, so nothing is returned yet.
        assertTrue(parser.parse(data, 0, 10).isEmpty());
        List<CacheEntry> records = parser.parse(data, 10, data.length - 10);

        assertEquals(1, records.size());
        assertArrayEquals("hi".getBytes(), records.get(0).data);
        assertTrue(records.get(0).values.containsValue(new HeaderValue.IntValue(7)));
    }

    @Test
    public void damagedRecordFailsItsCrc() {
        byte[] data = record();
        // Bytes 19 and 20 are the payload, so this flips a bit of 'i' inside the CRC range and the
        // stored checksum no longer matches.
        data[20] ^= 1;
        try {
            new RecordParser().parse(data, 0, data.length);
            fail();
        } catch (ServiceFailure expected) {
            // CRC mismatch
        }
    }
}
