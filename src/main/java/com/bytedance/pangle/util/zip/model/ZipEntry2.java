/*
 * Plain record of one entry's central-directory fields, plus the extra-field length taken from its
 * local header, which can differ from the central one.
 */
package com.bytedance.pangle.util.zip.model;

/**
 * One central-directory entry, with the extra length of its local header.
 */
public class ZipEntry2 {
    public String name;
    public int method;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int nameLength;
    public int extraLength;
    public int localExtraLength;
    public long localHeaderOffset;

    /** Local file header: 30 fixed bytes, the name and the local extra field. */
    public long getHeaderLength() {
        // For example, a 20-byte name and a 4-byte local extra field give a 54-byte header; with
        // 1000 compressed bytes the record spans 1054 bytes from localHeaderOffset.
        return 30 + nameLength + localExtraLength;
    }

    public long getDataLength() {
        return compressedSize;
    }

    public long getRecordLength() {
        return getHeaderLength() + getDataLength();
    }
}
