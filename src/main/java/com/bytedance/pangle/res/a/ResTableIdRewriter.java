/*
 * Works directly on a little-endian ByteBuffer that wraps the caller's array, so every rewritten
 * id lands in that array. rewrite goes from the table header to each package chunk, then to each
 * type chunk, then to each present entry. Every id found is passed through mapping.mapId and
 * written back at the same offset. All offsets are absolute, so the array must hold the table from
 * its first byte.
 */
package com.bytedance.pangle.res.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rewrites, in place, the resource ids inside a resource table (resources.arsc): reference values,
 * style parents and the attribute ids of style and bag items.
 */
public final class ResTableIdRewriter {
    static final int RES_TABLE_TYPE = 0x0002;
    static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    static final int RES_TABLE_TYPE_TYPE = 0x0201;
    static final int FLAG_COMPLEX = 0x0001;
    static final int FLAG_COMPACT = 0x0008;
    static final int TYPE_FLAG_SPARSE = 0x01;
    static final int TYPE_FLAG_OFFSET16 = 0x02;

    public final ByteBuffer buffer;
    public final ResIdMapping mapping;

    public ResTableIdRewriter(byte[] data, ResIdMapping mapping) {
        this.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        this.mapping = mapping;
    }

    public final void rewrite() {
        // Every chunk header holds the type at 0, the header size at 2 and the total size at 4;
        // the first child chunk starts right after the header.
        if ((buffer.getShort(0) & 0xffff) != RES_TABLE_TYPE) {
            throw new IllegalArgumentException("Not a resource table");
        }
        // The end is the declared table size, capped at the array length, so a shorter array ends
        // the walk early instead of reading past it.
        int end = Math.min(buffer.getInt(4), buffer.capacity());
        // A child is visited only if its 8-byte header fits before end; chunkSize throws on a size
        // below 8 or one that runs past end, so pos always moves forward.
        for (int pos = buffer.getShort(2) & 0xffff; pos + 8 <= end; pos += chunkSize(pos, end)) {
            if ((buffer.getShort(pos) & 0xffff) == RES_TABLE_PACKAGE_TYPE) {
                int packageEnd = pos + buffer.getInt(pos + 4);
                // Inside a package only type chunks are rewritten; its other children are skipped
                // by their size.
                for (int inner = pos + (buffer.getShort(pos + 2) & 0xffff); inner + 8 <= packageEnd; inner += chunkSize(inner, packageEnd)) {
                    if ((buffer.getShort(inner) & 0xffff) == RES_TABLE_TYPE_TYPE) {
                        rewriteTypeChunk(inner);
                    }
                }
            }
        }
    }

    private int chunkSize(int pos, int end) {
        int size = buffer.getInt(pos + 4);
        if (size < 8 || pos + size > end) {
            throw new IllegalArgumentException("Bad chunk at " + pos);
        }
        return size;
    }

    /** One type chunk: each present entry of it. */
    private void rewriteTypeChunk(int pos) {
        // Type chunk layout relative to pos: flags at byte 9, entry count at 12, start of entry
        // data at 16, and the offset table right after the header.
        int headerSize = buffer.getShort(pos + 2) & 0xffff;
        int flags = buffer.get(pos + 9) & 0xff;
        int entryCount = buffer.getInt(pos + 12);
        int entriesStart = pos + buffer.getInt(pos + 16);
        for (int index = 0; index < entryCount; index++) {
            int offset;
            // Sparse tables have 4-byte elements holding an entry index and then its offset in
            // 4-byte units, so an offset half of 3 means byte 12; only present entries are listed.
            if ((flags & TYPE_FLAG_SPARSE) != 0) {
                offset = (buffer.getShort(pos + headerSize + index * 4 + 2) & 0xffff) * 4;
            } else if ((flags & TYPE_FLAG_OFFSET16) != 0) {
                // 16-bit offsets count 4-byte units and 0xffff marks a missing entry; for example
                // a half of 5 gives byte offset 20.
                int half = buffer.getShort(pos + headerSize + index * 2) & 0xffff;
                offset = half == 0xffff ? -1 : half * 4;
            } else {
                // 32-bit offsets are byte counts, and 0xffffffff, read as -1, marks a missing
                // entry.
                offset = buffer.getInt(pos + headerSize + index * 4);
            }
            if (offset != -1) {
                rewriteEntry(entriesStart + offset);
            }
        }
    }

    /** One entry: a single value, or a map (style, bag) with its parent and items. */
    private void rewriteEntry(int entry) {
        // An entry starts with its header size and flags; for a plain entry the typed value
        // follows at entry + size.
        int size = buffer.getShort(entry) & 0xffff;
        int flags = buffer.getShort(entry + 2) & 0xffff;
        if ((flags & FLAG_COMPACT) != 0) {
            // the value's type sits in the high byte of the flags, its data where the key would be
            int dataType = flags >>> 8;
            // These are the same type codes mapValue checks: reference, attribute, dynamic
            // reference and dynamic attribute.
            if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
                buffer.putInt(entry + 4, mapping.mapId(buffer.getInt(entry + 4)));
            }
        } else if ((flags & FLAG_COMPLEX) != 0) {
            // Map entries hold a parent id at +8, where 0 means no parent and is left as is, and
            // an item count at +12.
            int parent = buffer.getInt(entry + 8);
            if (parent != 0) {
                buffer.putInt(entry + 8, mapping.mapId(parent));
            }
            int count = buffer.getInt(entry + 12);
            for (int item = 0; item < count; item++) {
                // Items are 12 bytes each after the entry header: a 4-byte attribute id, then an
                // 8-byte typed value; item 2 of a 16-byte header starts at entry + 40.
                int map = entry + size + item * 12;
                buffer.putInt(map, mapping.mapId(buffer.getInt(map)));
                ResXmlIdRewriter.mapValue(buffer, map + 4, mapping);
            }
        } else {
            ResXmlIdRewriter.mapValue(buffer, entry + size, mapping);
        }
    }
}
