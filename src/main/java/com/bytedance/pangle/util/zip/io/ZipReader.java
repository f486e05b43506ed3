/*
 * Parses a zip file's end-of-central-directory record and its central directory into a ZipArchive,
 * using the archive's little-endian io helper for every multi-byte read. readArchive opens the
 * file and first checks for the record in the last 22 bytes, which is where it sits when the
 * archive has no comment. If the signature is not there, it falls back to
 * findEndOfCentralDirectory for a backward scan, then stores the entry count and central-directory
 * offset in an EndRecord. readCentralDirectory needs that endRecord already set, because it seeks
 * to the stored offset and reads that many headers. It also looks into each local header to get
 * its extra length.
 */
package com.bytedance.pangle.util.zip.io;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.EndRecord;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * 负责读取 zip 压缩包的信息
 */
public final class ZipReader {
    /**
     * Returns a ZipArchive whose endRecord is always set; centralDirectory is assigned here only
     * when the entry count is nonzero. The file is closed on every path, and close errors are
     * ignored.
     */
    public static ZipArchive readArchive(String zipPath) throws IOException {
        RandomAccessFile mRandomFile = null;
        try {
            mRandomFile = new RandomAccessFile(zipPath, StringDecoder.decode(""));
            // 22 bytes is the smallest possible end-of-central-directory record, so a shorter file
            // cannot be a zip.
            if (mRandomFile.length() < 22) {
                throw new IOException(StringDecoder.decode(""));
            }
            // 执行ZipFile文件读取
            ZipArchive mZipArchive = new ZipArchive(zipPath);
            long length = mRandomFile.length();
            if (length < 22) {
                throw new IOException(StringDecoder.decode(""));
            }
            // 先检查无注释时 End of central directory 记录的位置，不在该处则向前搜索
            long pos = length - 22;
            mRandomFile.seek(pos);
            // 101010256 is the end-of-central-directory signature; a mismatch at this spot means a
            // comment follows the record, so a backward scan is needed.
            if (mZipArchive.io.readInt(mRandomFile) != 101010256L) {
                pos = findEndOfCentralDirectory(mRandomFile, mZipArchive);
            }
            // 读取文件结束标记
            mRandomFile.seek(pos + 4);
            EndRecord endRecord = new EndRecord();

            // After the 4-byte signature, skip the two disk-number fields and the
            // entries-on-this-disk count (6 bytes) to reach the total entry count.
            mRandomFile.skipBytes(6);
            endRecord.entryCount = mZipArchive.io.readShort(mRandomFile);

            // Skip the 4-byte central-directory size; only the offset is kept.
            mRandomFile.skipBytes(4);
            endRecord.centralDirOffset = mZipArchive.io.readInt(mRandomFile);
            mZipArchive.endRecord = endRecord;
            // 的确存在 ZipEntry
            if (endRecord.entryCount != 0) {
                readCentralDirectory(mRandomFile, mZipArchive);
            }
            return mZipArchive;
        } finally {
            if (mRandomFile != null) {
                try {
                    mRandomFile.close();
                } catch (IOException unused2) {
                }
            }
        }
    }

    /**
     * 读取Central directory 列表
     *
     * @throws IOException
     */
    public static void readCentralDirectory(RandomAccessFile mRandomFile, ZipArchive mZipArchive) throws IOException {
        CentralDirectory directory = new CentralDirectory();
        ArrayList<ZipEntry2> entries = new ArrayList<ZipEntry2>();
        EndRecord endRecord = mZipArchive.endRecord;
        long pos = endRecord.centralDirOffset;
        long entriesNumber = endRecord.entryCount;
        mRandomFile.seek(pos);

        for (int i = 0; i < entriesNumber; i++) {
            ZipEntry2 entry = new ZipEntry2();
            // 读取头部标记
            if (mZipArchive.io.readInt(mRandomFile) != 33639248L) {
                throw new IOException(StringDecoder.decode("") + ++i + StringDecoder.decode(""));
            }
            // Skip version-made-by, version-needed and flags (6 bytes) to reach the method.
            mRandomFile.skipBytes(6);
            entry.method = mZipArchive.io.readShort(mRandomFile);
            // Skip modification time and date.
            mRandomFile.skipBytes(4);
            entry.crc = mZipArchive.io.readInt(mRandomFile);
            entry.compressedSize = mZipArchive.io.readInt(mRandomFile);
            entry.uncompressedSize = mZipArchive.io.readInt(mRandomFile);
            // 读取文件名长度
            int mNameLength = mZipArchive.io.readShort(mRandomFile);
            entry.nameLength = mNameLength;
            entry.extraLength = mZipArchive.io.readShort(mRandomFile);
            int entryCommentLen = mZipArchive.io.readShort(mRandomFile);
            // Skip disk start, internal attributes and external attributes (2 + 2 + 4 bytes).
            mRandomFile.skipBytes(8);
            entry.localHeaderOffset = mZipArchive.io.readInt(mRandomFile);
            // An entry with no name is rejected before the name buffer is allocated.
            if (mNameLength <= 0) {
                throw new IOException(StringDecoder.decode(""));
            }
            //读取文件名
            byte[] mFileName = new byte[mNameLength];
            mRandomFile.readFully(mFileName);
            entry.name = new String(mFileName, Charset.forName(StringDecoder.decode("")));
            // Only the lengths of the extra field and comment are kept; skipping their bytes lands
            // the pointer exactly on the next header.
            mRandomFile.skipBytes(entry.extraLength);
            if (entryCommentLen > 0) {
                mRandomFile.skipBytes(entryCommentLen);
            }
            // 读取 local header 中 extra 字段的长度
            long mPointer = mRandomFile.getFilePointer();
            mRandomFile.seek(entry.localHeaderOffset + 28);
            entry.localExtraLength = mZipArchive.io.readShort(mRandomFile);
            mRandomFile.seek(mPointer);
            entries.add(entry);
        }
        directory.entries = entries;
        mZipArchive.centralDirectory = directory;
    }

    /**
     * 向前搜索 End of central directory 记录的位置
     * @throws IOException
     */
    public static long findEndOfCentralDirectory(RandomAccessFile mRandomFile, ZipArchive mZipArchive) throws IOException {
        // The scan begins one byte below the no-comment position, because readArchive has already
        // checked that spot.
        long pos = mRandomFile.length() - 22;
        // At most min(65536, length) positions are tried, and the loop stops once pos reaches 0;
        // for example, a 100-byte file checks offsets 77 down to 0.
        long stopSearching = Math.min(65536L, mRandomFile.length());
        long count = stopSearching;
        while (count > 0L && pos > 0) {
            mRandomFile.seek(--pos);
            if (mZipArchive.io.readInt(mRandomFile) == 101010256L) {
                return pos;
            }
            count--;
        }
        // No signature was found in the scanned window.
        throw new IOException(StringDecoder.decode(""));
    }
}
