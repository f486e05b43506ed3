/*
 * Rewrites a zip in place. It reads the structure with ZipReader and copies each kept entry's
 * local header and data into a temporary file beside it, dropping entries matched by the fixConfig
 * and config filters. One specially named entry is padded so that its data starts on a 4096-byte
 * boundary. As each kept entry is copied, its localHeaderOffset is moved to the new position, so
 * the central directory that ZipWriter writes next, followed by a fresh end record, points into
 * the new layout. The temp file then replaces the original by rename, and the outcome is logged
 * and, when zipProcess is nonzero, reported through EventMonitor with the elapsed time.
 */
package com.bytedance.pangle.util.zip2;

import app.widget.core.StringDecoder;

import com.bytedance.pangle.log.LogUtils;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.EventMonitor;
import com.bytedance.pangle.util.DeviceUtils;
import com.bytedance.pangle.util.zip.io.LittleEndianIo;
import com.bytedance.pangle.util.zip.io.ZipReader;
import com.bytedance.pangle.util.zip.io.ZipWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重写 zip 文件：按条件移除部分条目，对齐指定条目的数据并重建 central directory
 */
public final class ZipRewriter {
    /**
     * Fills the three JSON groups passed to EventMonitor for the zip-rewrite event; a
     * JSONException is only printed, and the report is still sent with whatever keys were already
     * set.
     */
    public static void reportResult(int resultCode, String id, int processMode, long costTime, Throwable exception, String tag) {
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            category.putOpt(StringDecoder.decode(""), LogUtils.format(Integer.valueOf(resultCode)));
            category.putOpt(StringDecoder.decode(""), LogUtils.format(id));
            category.putOpt(StringDecoder.decode(""), LogUtils.format(Integer.valueOf(processMode)));
            metric.putOpt(StringDecoder.decode(""), LogUtils.formatDuration(costTime));
            extra.putOpt(StringDecoder.decode(""), tag + LogUtils.formatThrowable(exception));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventMonitor.getInstance().report(EventMonitor.ZIP_REWRITE_EVENT, category, metric, extra);
    }

    /**
     * Returns true after the original file has been replaced and false on any Throwable; no
     * exception escapes this method.
     */
    public static boolean rewrite(
            String apkA2Path,
            boolean fixConfig,
            boolean config,
            String id,
            int processMode,
            int zipProcess
    ) {
        long time = System.currentTimeMillis();
        String tag;
        try {
            new ZipReader();
            ZipArchive archive = ZipReader.readArchive(apkA2Path);

            ZipFileHelper zipHelper = new ZipFileHelper(archive);
            // The temp output sits in the same directory as the archive under an added suffix, and
            // any leftover from an earlier run is removed first.
            File sameDirFile = new File(zipHelper.archive.file.getAbsolutePath() + StringDecoder.decode(""));
            if (sameDirFile.exists()) {
                sameDirFile.delete();
            }
            RandomAccessFile sameDirRaf = null, originAfRaf = null;
            try {
                sameDirRaf = new RandomAccessFile(sameDirFile, StringDecoder.decode(""));
                originAfRaf = new RandomAccessFile(zipHelper.archive.file, StringDecoder.decode(""));
                List<ZipEntry2> allEntries = zipHelper.archive.centralDirectory.entries;
                // Tracks the write position in the temp file as an int; it becomes each kept
                // entry's new localHeaderOffset.
                int offset = 0;
                HashSet<String> pathSet = new HashSet<String>();
                for (ZipEntry2 entry : allEntries) {
                    String path = entry.name;
                    boolean filterEntry = false;
                    // The first branch keeps the entry even when a later branch would match, so on
                    // the target device this one path escapes the fixConfig filter.
                    if (fixConfig && DeviceUtils.isTargetDevice() && path.equals(StringDecoder.decode(""))) {
                        filterEntry = false;
                    } else if (fixConfig && path.startsWith(StringDecoder.decode("")) && path.endsWith(StringDecoder.decode(""))) {
                        filterEntry = true;
                    } else if (config && path.startsWith(StringDecoder.decode("")) && path.endsWith(StringDecoder.decode(""))) {
                        filterEntry = true;
                    }

                    if (!filterEntry) {
                        // The original offset is saved before localHeaderOffset is overwritten,
                        // and every read from the source uses it.
                        long lFHOffset = entry.localHeaderOffset;
                        boolean alignEntry = StringDecoder.decode("").equals(entry.name);
                        if (alignEntry) {
                            // 通过调整 local header 的 extra 长度，让条目数据按 4096 字节对齐
                            long dataStartOffset = sameDirRaf.getFilePointer() + entry.getHeaderLength();
                            // The padding convert makes dataStartOffset - localExtraLength +
                            // convert a multiple of 4096, replacing the old extra field. For
                            // example, if the position before the old extra is 5000, then 5000 %
                            // 4096 = 904, convert = 3192, and the data starts at 8192.
                            long convert = dataStartOffset % 4096L == 0 ? 0 : 4096L - (dataStartOffset - entry.localExtraLength) % 4096L;
                            if (convert != 0) {
                                int originExtra = entry.localExtraLength;
                                // Updated before getRecordLength is called for the offset advance,
                                // so that call sees the new extra length.
                                entry.localExtraLength = (int) convert;
                                // The first 28 bytes of the local header, up to the extra-length
                                // field, are copied unchanged.
                                long copyLength = 28;
                                ZipFileHelper.copyRange(originAfRaf, sameDirRaf, lFHOffset, copyLength, entry.name);
                                LittleEndianIo io = zipHelper.archive.io;
                                // Writes the new extra length, through the io's shared two-byte
                                // buffer, in place of the original.
                                LittleEndianIo.putShort(io.shortBuffer, entry.localExtraLength);
                                sameDirRaf.write(io.shortBuffer);
                                long lFHFileNameOffset = (lFHOffset + copyLength + 2 /* extra字段的长度标识出来是2个字节*/);
                                ZipFileHelper.copyRange(originAfRaf, sameDirRaf, lFHFileNameOffset, entry.nameLength, entry.name);
                                // The padding is written as zero bytes forming the new extra
                                // field; the original extra bytes are dropped.
                                sameDirRaf.write(new byte[(int) convert]);
                                // Data is read starting after the original name and extra, so the
                                // source position does not depend on the new extra size.
                                ZipFileHelper.copyRange(originAfRaf, sameDirRaf, lFHFileNameOffset + entry.nameLength + originExtra, entry.getDataLength(), entry.name);
                            } else {
                                ZipFileHelper.copyRange(originAfRaf, sameDirRaf, lFHOffset, entry.getRecordLength(), entry.name);
                            }
                        } else {
                            ZipFileHelper.copyRange(originAfRaf, sameDirRaf, lFHOffset, entry.getRecordLength(), entry.name);
                        }
                        // Assigned only after copying, so the reads above used the old offset.
                        entry.localHeaderOffset = offset;
                        offset += entry.getRecordLength();
                    } else {
                        // Filtered names are collected and removed together after the loop, not
                        // during iteration.
                        pathSet.add(entry.name);
                    }
                }
                zipHelper.archive.centralDirectory.removeEntries(pathSet);

                // 开始重建 central directory

                ZipArchive mZipFile = zipHelper.archive;
                if (mZipFile == null)
                    throw new IOException(StringDecoder.decode(""));

                ByteArrayOutputStream dirContent = null;
                try {
                    dirContent = new ByteArrayOutputStream();
                    // The central directory starts just past the last copied record, which is the
                    // current write position.
                    long mEndOfCentralDirOffset = sameDirRaf.getFilePointer();
                    ZipWriter.writeCentralDirectory(mZipFile, dirContent);
                    // The size is measured before the end record is appended to the same buffer.
                    int sizeOfCentralDir = dirContent.size();
                    mZipFile.io.writeInt(dirContent, 101010256);
                    mZipFile.io.writeShort(dirContent, 0); // number of this disk
                    mZipFile.io.writeShort(dirContent, 0); // disk number containing the central directory
                    // entries on this disk and total entries
                    int max_entries = mZipFile.centralDirectory.entries.size();
                    mZipFile.io.writeShort(dirContent, max_entries);
                    mZipFile.io.writeShort(dirContent, max_entries);
                    mZipFile.io.writeInt(dirContent, sizeOfCentralDir);
                    mZipFile.io.writeInt(dirContent, (int) mEndOfCentralDirOffset);
                    mZipFile.io.writeShort(dirContent, 0); // comment length

                    sameDirRaf.write(dirContent.toByteArray());
                } finally {
                    if (dirContent != null) {
                        dirContent.close();
                    }
                }
                // 结束重建 central directory

                if (!sameDirFile.renameTo(zipHelper.archive.file)) {
                    throw new ZipException(StringDecoder.decode(""));
                }
            } catch (Throwable th) {
                if (originAfRaf != null) {
                    originAfRaf.close();
                }
                if (sameDirRaf != null) {
                    sameDirRaf.close();
                }
                ZipFileHelper.deleteOrThrow(sameDirFile);
                throw th;
            }
            originAfRaf.close();
            sameDirRaf.close();
            // After a successful rename the temp path no longer exists, so this returns without
            // deleting anything.
            ZipFileHelper.deleteOrThrow(sameDirFile);
        } catch (Throwable exception) {
            try {
                ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode("") + apkA2Path + StringDecoder.decode("") + fixConfig + StringDecoder.decode("") + config, exception);
            } finally {
                // Failure is reported only for nonzero zipProcess; 1 and 2 map to distinct codes,
                // and any other nonzero value reports code 0.
                if (zipProcess != 0) {
                    int resultCode = 0;
                    if (zipProcess == 1) {
                        resultCode = EventMonitor.ResultCode.ZIP_FAILURE_TYPE_1;
                    } else if (zipProcess == 2) {
                        resultCode = EventMonitor.ResultCode.ZIP_FAILURE_TYPE_2;
                    }
                    tag = StringDecoder.decode("") + config + StringDecoder.decode("") + fixConfig;
                    ZeusLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + tag);
                    reportResult(resultCode, id, processMode, System.currentTimeMillis() - time, exception, tag);
                }
            }
            return false;
        }
        // Success reporting uses the same zipProcess mapping as failure, with a null throwable.
        if (zipProcess != 0) {
            int resultCode = 0;
            if (zipProcess == 1) {
                resultCode = EventMonitor.ResultCode.ZIP_SUCCESS_TYPE_1;
            } else if (zipProcess == 2) {
                resultCode = EventMonitor.ResultCode.ZIP_SUCCESS_TYPE_2;
            }
            tag = StringDecoder.decode("") + config + StringDecoder.decode("") + fixConfig;
            ZeusLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            reportResult(resultCode, id, processMode, System.currentTimeMillis() - time, null, tag);
        }
        return true;
    }
}
