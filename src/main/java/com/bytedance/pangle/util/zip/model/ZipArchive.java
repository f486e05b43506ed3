/*
 * Ties a path to the parsed zip state. endRecord and centralDirectory stay null until they are
 * filled in, and all reads share one LittleEndianIo.
 */
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip.io.LittleEndianIo;

import java.io.File;

/**
 * A zip file as ZipReader reads it: its end record and central directory.
 */
public class ZipArchive {
    public final File file;
    public final LittleEndianIo io = new LittleEndianIo();
    public EndRecord endRecord;
    public CentralDirectory centralDirectory;

    public ZipArchive(String path) {
        this.file = new File(path);
    }
}
