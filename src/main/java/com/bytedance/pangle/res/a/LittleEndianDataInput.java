/*
 * Wraps the stream in a DataInputStream, which reads big-endian, and reverses the bytes of every
 * short and int so callers get little-endian values; single bytes and skips pass straight through.
 */
package com.bytedance.pangle.res.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the little-endian numbers of compiled resource files.
 */
public class LittleEndianDataInput {
    private final DataInputStream in;

    public LittleEndianDataInput(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public short readShort() throws IOException {
        // Bytes 34 12 come back from DataInputStream as 0x3412, and reversing gives 0x1234.
        return Short.reverseBytes(in.readShort());
    }

    public int readInt() throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    /**
     * Can skip fewer than count bytes; ExtDataInput loops over this call.
     */
    public int skipBytes(int count) throws IOException {
        return in.skipBytes(count);
    }
}
