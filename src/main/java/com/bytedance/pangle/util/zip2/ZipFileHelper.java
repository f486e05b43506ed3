/*
 * Pairs a ZipArchive with a ZipWriter instance and provides two static helpers used by the
 * rewriter: deleting a file only when it exists, and copying a byte span between random-access
 * files given a start offset and a length.
 */
package com.bytedance.pangle.util.zip2;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.zip.io.ZipWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

/**
 * 持有 zip 归档及其写入器，并提供删除文件和复制文件区段的辅助方法。
 */
public final class ZipFileHelper {
    public final ZipArchive archive;
    public final ZipWriter writer;

    public ZipFileHelper(ZipArchive archive) {
        super();
        this.archive = archive;
        writer = new ZipWriter();
    }

    /**
     * A missing file is a no-op, so calling this on a temp file that was already renamed returns
     * quietly; a failed delete throws ZipException.
     */
    public static void deleteOrThrow(File file) throws ZipException {
        if (!file.exists())
            return;
        if (!file.delete())
            throw new ZipException(StringDecoder.decode(""));
    }

    public static void copyRange(RandomAccessFile src,
                                 RandomAccessFile target,
                                 long srcOffset,
                                 long bytesToCopy,
                                 String srcName) throws IOException {
        // Turns the length into an end offset for IoUtils.copy; for example, offset 100 with
        // length 28 passes 100 and 128.
        IoUtils.copy(src, target, srcOffset, srcOffset + bytesToCopy, srcName);
    }
}
