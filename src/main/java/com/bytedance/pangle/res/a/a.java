package com.bytedance.pangle.res.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rewrites, in place, the resource ids inside a resource table (resources.arsc): reference values,
 * style parents and the attribute ids of style and bag items.
 */
public final class a {
    static final int RES_TABLE_TYPE = 0x0002;
    static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    static final int RES_TABLE_TYPE_TYPE = 0x0201;
    static final int FLAG_COMPLEX = 0x0001;
    static final int FLAG_COMPACT = 0x0008;
    static final int TYPE_FLAG_SPARSE = 0x01;
    static final int TYPE_FLAG_OFFSET16 = 0x02;

    public final ByteBuffer b;
    public final h c;

    public a(byte[] data, h mapping) {
        this.b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        this.c = mapping;
    }

    public final void a() {
        if ((b.getShort(0) & 0xffff) != RES_TABLE_TYPE) {
            throw new IllegalArgumentException("Not a resource table");
        }
        int end = Math.min(b.getInt(4), b.capacity());
        for (int pos = b.getShort(2) & 0xffff; pos + 8 <= end; pos += chunkSize(pos, end)) {
            if ((b.getShort(pos) & 0xffff) == RES_TABLE_PACKAGE_TYPE) {
                int packageEnd = pos + b.getInt(pos + 4);
                for (int inner = pos + (b.getShort(pos + 2) & 0xffff); inner + 8 <= packageEnd; inner += chunkSize(inner, packageEnd)) {
                    if ((b.getShort(inner) & 0xffff) == RES_TABLE_TYPE_TYPE) {
                        a(inner);
                    }
                }
            }
        }
    }

    private int chunkSize(int pos, int end) {
        int size = b.getInt(pos + 4);
        if (size < 8 || pos + size > end) {
            throw new IllegalArgumentException("Bad chunk at " + pos);
        }
        return size;
    }

    /** One type chunk: each present entry of it. */
    private void a(int pos) {
        int headerSize = b.getShort(pos + 2) & 0xffff;
        int flags = b.get(pos + 9) & 0xff;
        int entryCount = b.getInt(pos + 12);
        int entriesStart = pos + b.getInt(pos + 16);
        for (int index = 0; index < entryCount; index++) {
            int offset;
            if ((flags & TYPE_FLAG_SPARSE) != 0) {
                offset = (b.getShort(pos + headerSize + index * 4 + 2) & 0xffff) * 4;
            } else if ((flags & TYPE_FLAG_OFFSET16) != 0) {
                int half = b.getShort(pos + headerSize + index * 2) & 0xffff;
                offset = half == 0xffff ? -1 : half * 4;
            } else {
                offset = b.getInt(pos + headerSize + index * 4);
            }
            if (offset != -1) {
                b(entriesStart + offset);
            }
        }
    }

    /** One entry: a single value, or a map (style, bag) with its parent and items. */
    private void b(int entry) {
        int size = b.getShort(entry) & 0xffff;
        int flags = b.getShort(entry + 2) & 0xffff;
        if ((flags & FLAG_COMPACT) != 0) {
            // the value's type sits in the high byte of the flags, its data where the key would be
            int dataType = flags >>> 8;
            if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
                b.putInt(entry + 4, c.a(b.getInt(entry + 4)));
            }
        } else if ((flags & FLAG_COMPLEX) != 0) {
            int parent = b.getInt(entry + 8);
            if (parent != 0) {
                b.putInt(entry + 8, c.a(parent));
            }
            int count = b.getInt(entry + 12);
            for (int item = 0; item < count; item++) {
                int map = entry + size + item * 12;
                b.putInt(map, c.a(b.getInt(map)));
                k.b(b, map + 4, c);
            }
        } else {
            k.b(b, entry + size, c);
        }
    }
}
