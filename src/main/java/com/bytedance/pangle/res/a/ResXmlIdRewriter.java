/*
 * Wraps the caller's array little-endian and walks the top-level chunks after the file header,
 * writing mapped ids back into the array. Resource map chunks are read as 4-byte ids, each of
 * which is mapped. Start-element chunks have each attribute's typed value passed to mapValue,
 * which ResTableIdRewriter also uses. All other chunks are skipped by their size.
 */
package com.bytedance.pangle.res.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rewrites, in place, the resource ids of a compiled XML file: its resource map and the
 * reference values of its attributes.
 */
public final class ResXmlIdRewriter {
    static final int RES_XML_TYPE = 0x0003;
    static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;

    public static void rewrite(byte[] data, ResIdMapping mapping) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if ((buffer.getShort(0) & 0xffff) != RES_XML_TYPE) {
            throw new IllegalArgumentException("Not a compiled XML file");
        }
        // The declared file size is capped at the array length, so a truncated array ends the
        // walk.
        int end = Math.min(buffer.getInt(4), data.length);
        int pos = buffer.getShort(2) & 0xffff;
        while (pos + 8 <= end) {
            int type = buffer.getShort(pos) & 0xffff;
            int headerSize = buffer.getShort(pos + 2) & 0xffff;
            int size = buffer.getInt(pos + 4);
            // Rejecting sizes below 8 also guarantees that pos advances on every pass.
            if (size < 8 || pos + size > end) {
                throw new IllegalArgumentException("Bad chunk at " + pos);
            }
            if (type == RES_XML_RESOURCE_MAP_TYPE) {
                // Every 4-byte word from the header end to the chunk end is an id; a chunk with an
                // 8-byte header and 16 bytes in total maps two ids.
                for (int p = pos + headerSize; p + 4 <= pos + size; p += 4) {
                    buffer.putInt(p, mapping.mapId(buffer.getInt(p)));
                }
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                int ext = pos + headerSize;
                // The attribute extension gives, relative to itself, where attributes start, the
                // size of each and their count; with start 20 and size 20, attribute 1's value
                // sits at ext + 52.
                int attributeStart = buffer.getShort(ext + 8) & 0xffff;
                int attributeSize = buffer.getShort(ext + 10) & 0xffff;
                int attributeCount = buffer.getShort(ext + 12) & 0xffff;
                for (int index = 0; index < attributeCount; index++) {
                    // namespace, name and raw value come before the typed value
                    mapValue(buffer, ext + attributeStart + index * attributeSize + 12, mapping);
                }
            }
            pos += size;
        }
    }

    /** Maps the data of a typed value (Res_value) when it refers to a resource or an attribute. */
    static void mapValue(ByteBuffer buffer, int valueOffset, ResIdMapping mapping) {
        // Typed value layout: a 2-byte size and a 1-byte reserved field, then the type at +3 and
        // the data at +4.
        int dataType = buffer.get(valueOffset + 3) & 0xff;
        // reference, attribute, dynamic reference, dynamic attribute
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            buffer.putInt(valueOffset + 4, mapping.mapId(buffer.getInt(valueOffset + 4)));
        }
    }
}
