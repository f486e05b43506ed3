/*
 * Passes readByte, readShort, readInt and skipBytes straight to the wrapped LittleEndianDataInput.
 * Because the class and its methods are not final, subclasses can override single reads while the
 * rest still go to the source.
 */
package com.bytedance.pangle.res.a;

import java.io.IOException;

/**
 * Hands reads on to its source.
 */
public class DataInputDelegate {
    public final LittleEndianDataInput source;

    public DataInputDelegate(LittleEndianDataInput source) {
        this.source = source;
    }

    public byte readByte() throws IOException {
        return source.readByte();
    }

    public short readShort() throws IOException {
        return source.readShort();
    }

    public int readInt() throws IOException {
        return source.readInt();
    }

    public int skipBytes(int count) throws IOException {
        return source.skipBytes(count);
    }
}
