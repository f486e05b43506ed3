/*
 * Adds checked reads on top of a LittleEndianDataInput that is handed to DataInputDelegate. Three
 * helpers read one value and throw an IOException when it is not the expected constant; the
 * exception text is formatted with the expected and the actual value. A skip keeps going until the
 * requested count is reached or the source stops advancing, and a bulk reader fills an int array.
 */
package com.bytedance.pangle.res.a;

import app.widget.core.StringDecoder;

import java.io.IOException;

public final class ExtDataInput extends DataInputDelegate {
    public ExtDataInput(LittleEndianDataInput source) {
        super(source);
    }

    /**
     * Consumes one short whatever its value, then fails unless it was 8.
     */
    public final void skipCheckShort() throws IOException {
        short readShort = readShort();
        if (readShort != 8) {
            throw new IOException(String.format(StringDecoder.decode(""), new Object[]{(short) 8, Short.valueOf(readShort)}));
        }
    }

    @Override
    public final int skipBytes(int count) throws IOException {
        // super.skipBytes may skip fewer bytes than asked, so this loops; a return of zero or less
        // ends the loop, so near the end of the stream the result can be below count.
        int skipped = 0;
        while (skipped < count) {
            int skipBytes = super.skipBytes(count - skipped);
            if (skipBytes <= 0) {
                break;
            }
            skipped += skipBytes;
        }
        return skipped;
    }

    public final int[] readIntArray(int count) throws IOException {
        // A negative count makes the allocation throw NegativeArraySizeException before anything
        // is read.
        int[] values = new int[count];
        for (int index = 0; index < count; index++) {
            values[index] = readInt();
        }
        return values;
    }

    public final void skipCheckByte() throws IOException {
        byte readByte = readByte();
        if (readByte != 0) {
            throw new IOException(String.format(StringDecoder.decode(""), new Object[]{(byte) 0, Byte.valueOf(readByte)}));
        }
    }

    public final void skipCheckChunkTypeInt(int chunkType) throws IOException {
        // Skips values until chunk type 1835009 is read; other values of 1835009 or above fail
        while (true) {
            // chunkType only counts on the first pass, since it becomes -1 afterwards; so with
            // chunkType 5, reads of 5, 3 and 1835009 return after the third read, and if chunkType
            // is 1835009 a first 1835009 is skipped too.
            int readInt = readInt();
            if (readInt != chunkType && readInt >= 1835009) {
                if (readInt != 1835009) {
                    throw new IOException(String.format(StringDecoder.decode(""), new Object[]{Integer.valueOf(1835009), Integer.valueOf(readInt)}));
                }
                return;
            }
            chunkType = -1;
        }
    }
}
