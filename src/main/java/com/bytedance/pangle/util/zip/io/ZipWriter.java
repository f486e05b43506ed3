/*
 * Serializes a ZipArchive's central-directory entries into a byte buffer in central-file-header
 * layout, using the archive's little-endian io helper. The values come from each ZipEntry2 as
 * ZipReader read them and as the rewriter updated them, notably localHeaderOffset. The
 * end-of-central-directory record is not written here; the caller appends it after measuring the
 * buffer.
 */
package com.bytedance.pangle.util.zip.io;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 负责写入 zip 压缩包的信息
 */
public final class ZipWriter {
    /**
     * 写入 central-dir 列表
     */
    public static void writeCentralDirectory(ZipArchive mZipArchive, ByteArrayOutputStream sameDirBao) throws IOException {
        CentralDirectory directory = mZipArchive.centralDirectory;
        // Nothing is written when the directory or its entry list is null or empty; a null element
        // inside the list throws.
        if (directory != null && directory.entries != null && directory.entries.size() > 0) {
            for (ZipEntry2 entry : mZipArchive.centralDirectory.entries) {
                LittleEndianIo io = mZipArchive.io;
                if (entry == null) {
                    throw new IOException(StringDecoder.decode(""));
                }
                // Two zero bytes, reused below for each zeroed 2-byte field.
                byte[] memLevel = {0, 0};
                io.writeInt(sameDirBao, 33639248);
                // Version-made-by, version-needed and flags are all written as 0.
                io.writeShort(sameDirBao, 0);
                io.writeShort(sameDirBao, 0);
                io.writeShort(sameDirBao, 0);
                io.writeShort(sameDirBao, entry.method);
                // 固定的修改时间和日期
                io.writeShort(sameDirBao, 2081);
                io.writeShort(sameDirBao, 545);
                // CRC and sizes are narrowed to int to fill the 4-byte fields.
                io.writeInt(sameDirBao, (int) entry.crc);
                io.writeInt(sameDirBao, (int) entry.compressedSize);
                io.writeInt(sameDirBao, (int) entry.uncompressedSize);
                // A null or blank name writes length 0 and no name bytes.
                byte[] fileName = new byte[0];
                if (entry.name != null && entry.name.trim().length() > 0) {
                    fileName = entry.name.getBytes(Charset.forName(StringDecoder.decode("")));
                }
                int mLength = fileName.length;
                // 文件名的长度
                io.writeShort(sameDirBao, mLength);
                // 额外字段的长度
                int mExtralOffset = entry.extraLength;
                io.writeShort(sameDirBao, mExtralOffset);
                // 注释长度
                io.writeShort(sameDirBao, 0);
                // disk number、internal attrs、external attrs 均写入 0
                sameDirBao.write(memLevel);
                sameDirBao.write(memLevel);
                sameDirBao.write(memLevel);
                sameDirBao.write(memLevel);
                // local header 的偏移
                io.writeInt(sameDirBao, (int) entry.localHeaderOffset);
                // 写入文件名
                if (mLength > 0) {
                    sameDirBao.write(fileName);
                }
                // 写入附加数据
                if (mExtralOffset > 0) {
                    // The extra field is written as zeros of the recorded length, so the declared
                    // length matches the bytes that follow; the original extra contents are not
                    // carried over.
                    sameDirBao.write(new byte[mExtralOffset]);
                }
            }
        }
    }
}
