/*
 * Plain mutable fields; the offset is a long so that unsigned 32-bit values fit.
 */
package com.bytedance.pangle.util.zip.model;

/**
 * The end-of-central-directory record: how many entries and where the directory starts.
 */
public class EndRecord {
    public int entryCount;
    public long centralDirOffset;
}
