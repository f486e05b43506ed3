/*
 * Decodes framed records from a byte stream that may arrive in pieces of any size. Each call
 * appends the new bytes to an accumulating buffer and then reads every complete chunk present. A
 * chunk holds a fixed prelude, a block of typed key/value fields, a block of raw payload bytes and
 * a trailing CRC32 checked over everything before it. Each parsed chunk becomes a CacheEntry. The
 * bytes used are compacted out of the buffer, and a trailing partial chunk stays there for the
 * next call.
 */
package app.widget.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

public final class RecordParser {
    /**
     * Holds bytes received but not yet parsed. Between calls it stays in write mode, and its
     * position marks the end of the pending data.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(1053696);

    public List<CacheEntry> parse(byte[] data, int offset, int count)
            throws ServiceFailure {
        ByteBuffer record = buffer;
        // When the new bytes do not fit, a buffer 512 KiB larger is allocated and the pending
        // bytes are copied to the same offsets before appending.
        if (record.remaining() < count) {
            record = ByteBuffer.allocate(record.capacity() + 512 * 1024);
            System.arraycopy(buffer.array(), 0, record.array(), 0, buffer.position());
            record.position(buffer.position());
            record.put(data, offset, count);
        } else {
            record.put(data, offset, count);
        }
        buffer = record;
        // Reading goes through a flipped duplicate, so the stored buffer keeps its write position
        // until the consumed byte count is known.
        final ByteBuffer readBuffer = (ByteBuffer) record.duplicate().flip();
        List<CacheEntry> records = new ArrayList<CacheEntry>();

        int processed = 0;
        while (readBuffer.remaining() >= 15) {
            ChunkHeader header = ChunkHeader
                    .parse(readBuffer.duplicate());
            int chunkSize = ByteBuffers.toIntExact(header.size);
            if (readBuffer.remaining() < chunkSize) {
                break;
            }
            header = ChunkHeader.parse(readBuffer);
            final int dataSize = header.size;
            // The CRC covers the dataSize - 4 bytes from the current position. The expected value
            // is the last 4 bytes of the chunk, read big-endian as an unsigned int. A mismatch
            // throws out of the whole call, so chunks already parsed in this call are discarded
            // and the buffer is not compacted.
            CRC32 crc = new CRC32();
            ByteBuffer nonCrcBuffer = (ByteBuffer) readBuffer.duplicate().limit(readBuffer.position() + dataSize
                    - 4);
            // Array-backed buffers are checksummed in place through arrayOffset. Other buffers are
            // first copied into a temporary array.
            if (nonCrcBuffer.hasArray()) {
                int p = nonCrcBuffer.position();
                int off=p + nonCrcBuffer.arrayOffset();
                int len=nonCrcBuffer.limit() - p;
                crc.update(nonCrcBuffer.array(), off,len);
                nonCrcBuffer.position(nonCrcBuffer.limit());
            } else {
                byte[] temp = new byte[nonCrcBuffer.remaining()];
                nonCrcBuffer.get(temp, 0, temp.length);
                crc.update(temp, 0, temp.length);
            }
            long crcValue = crc.getValue();
            long expectedCrc = ByteBuffers.toUnsignedLong(readBuffer.getInt(readBuffer.position() + dataSize
                    - 4));
            if (expectedCrc != crcValue) {
                throw new ServiceFailure(StringDecoder.decode(""), new ArithmeticException(String.format(StringDecoder.decode(""),
                        expectedCrc, crcValue)));
            }
            // Skips the 12-byte prelude to reach the field block. For example, with dataSize 40
            // and dataLength 10, the chunk is 12 prelude, 10 field, 14 payload and 4 CRC bytes.
            readBuffer.position(readBuffer.position() + 12);
            int dataFieldsSize = ByteBuffers
                    .toIntExact(header.dataLength);
            byte[] dataFieldsBytes = new byte[dataFieldsSize];
            readBuffer.get(dataFieldsBytes);
            ByteBuffer dataFields = ByteBuffer.wrap(dataFieldsBytes);
            Map<String, HeaderValue> data0 = new HashMap<>();
            // Each field is a key string, then a one-byte type code, then a value whose width
            // depends on the type. The loop ends when the field block is used up.
            while (dataFields.hasRemaining()) {
                String key = null;
                try {
                    // If the key cannot be decoded, the stack trace is printed and the key stays
                    // null, so the value is stored under a null key.
                    key = ByteBuffers.readByteString(dataFields);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ValueType type = ValueType.fromCode(dataFields.get());
                HeaderValue value;
                switch (type) {
                    case BOOL_TRUE:
                        value = new HeaderValue.BooleanValue(true);
                        break;
                    case BOOL_FALSE:
                        value = new HeaderValue.BooleanValue(false);
                        break;
                    case INT8:
                        value = new HeaderValue.ByteValue(dataFields.get());
                        break;
                    case INT16:
                        value = new HeaderValue.ShortValue(dataFields.getShort());
                        break;
                    case INT32:
                        value = new HeaderValue.IntValue(dataFields.getInt());
                        break;
                    case INT64:
                        value = new HeaderValue.LongValue(dataFields.getLong());
                        break;
                    case BYTES:
                        value = new HeaderValue.BytesValue(ByteBuffers.readShortBytes(dataFields));
                        break;
                    case STRING:
                        try {
                            value = new HeaderValue.StringValue(ByteBuffers.readShortString(dataFields));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            throw new IllegalStateException();
                        }
                        break;
                    case DATE:
                        value = new HeaderValue.DateValue(new Date(dataFields.getLong()));
                        break;
                    case UUID:
                        long msb = dataFields.getLong();
                        long lsb = dataFields.getLong();
                        value = new HeaderValue.UuidValue(new UUID(msb, lsb));
                        break;
                    default:
                        // We should never be here.
                        throw new IllegalStateException();
                }
                // A repeated key overwrites the earlier value.
                data0.put(key, value);
            }
            Map<String, HeaderValue> recordData = Collections.unmodifiableMap(data0);
            // The payload length is the chunk size minus 16 bytes for the prelude and CRC, minus
            // the field block.
            byte[] serviceData = new byte[ByteBuffers.toIntExact(dataSize
                    - 16 - header.dataLength)];
            readBuffer.get(serviceData);
            // Skips the CRC that was already verified.
            readBuffer.getInt();
            records.add(new CacheEntry(recordData, serviceData));
            processed += chunkSize;
        }
        // Flipping to read mode, skipping the processed bytes and compacting moves any partial
        // chunk to the front and puts the buffer back into write mode.
        if (processed > 0) {
            buffer.flip();
            buffer.position(buffer.position() + processed);
            buffer.compact();
        }
        return records;
    }
}
