/*
 * Unpacks plugin archives and moves the native library for the current ABI into place.
 * extractEntries writes qualifying zip entries under a target folder, forces each file to storage
 * and returns their base names. moveExtractedFile then looks inside an extracted tree for a
 * prefix, the ABI suffix and the library name, and renames that file into the library directory.
 */
package com.kwad.library.solder.lib.util;

import android.text.TextUtils;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压缩工具
 */
public final class ZipUtils {

    /**
     * 将解压目录中当前 ABI 对应的文件移动到 libDir, 找不到时返回 null
     */
    public static File moveExtractedFile(File srcDir, String libName, File libDir) throws IOException {
        String abiSuffix = CpuArch.getAbiSuffix();
        File dstFile = null;
        // An empty ABI suffix skips the lookup entirely, and the method returns null.
        if (!TextUtils.isEmpty(abiSuffix)) {
            new StringBuilder(StringDecoder.decode("")).append(abiSuffix);
            // Builds a path relative to srcDir as a decoded prefix, a separator, the ABI suffix, a
            // separator and libName.
            String libraryPath = StringBuilderUtil.concat(new StringBuilder(StringDecoder.decode(""))
                    .append(File.separator).append(abiSuffix), File.separator, libName);
            File srcFile = new File(srcDir, libraryPath);
            // A missing source file is not an error: dstFile stays null and the caller gets null.
            if (srcFile.exists()) {
                dstFile = new File(libDir, libName);
                // renameTo can fail, for example across file systems, and that failure becomes an
                // IOException. A non-null return therefore always means the file was moved.
                if (srcFile.renameTo(dstFile)) {
                    new StringBuilder(StringDecoder.decode("")).append(srcFile.getAbsolutePath())
                            .append(StringDecoder.decode("")).append(dstFile.getAbsolutePath());
                } else {
                    throw new IOException(StringDecoder.decode(""));
                }
            }
        }
        if (dstFile == null) {
            StringBuilderUtil.appendBoth(new StringBuilder(StringDecoder.decode("")), libName, "");
        }
        return dstFile;
    }

    /**
     * 解压并返回成功解压的文件名集合
     *
     * @param zipFile         zip 文件
     * @param libCopyToFolder 解压目标目录
     */
    public static Set<String> extractEntries(File zipFile, File libCopyToFolder) throws IOException {
        // A null or missing archive fails before the target folder is prepared.
        if (zipFile == null || !zipFile.exists()) {
            throw new IOException(StringDecoder.decode(""));
        }
        Set<String> extractedFiles = new HashSet<>(4);
        FileUtils.prepareDir(libCopyToFolder);
        new StringBuilder(StringDecoder.decode("")).append(libCopyToFolder.getAbsolutePath())
                .append(StringDecoder.decode("")).append(zipFile.getName());
        ZipFile zf = null;
        Enumeration<? extends ZipEntry> enumeration;
        try {
            zf = new ZipFile(zipFile);
            enumeration = zf.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry entryObj = (ZipEntry) enumeration.nextElement();
                final String entryName = entryObj.getName();
                // Entries are skipped if the name is null, contains a decoded marker, or does not
                // start with a decoded prefix followed by File.separator. Only entries under that
                // prefix are extracted.
                if (entryName == null || entryName.contains(StringDecoder.decode(""))
                        || !entryName.startsWith(new StringBuilder(StringDecoder.decode(""))
                        .append(File.separator).toString())) {
                    continue;
                }
                // Directory entries only create directories and are not added to the result set.
                if (entryObj.isDirectory()) {
                    File subDir = new File(libCopyToFolder, entryName);
                    new StringBuilder(StringDecoder.decode("")).append(subDir.getAbsolutePath());
                    FileUtils.prepareDir(subDir);
                    continue;
                }
                OutputStream out = null;
                File outFile;

                outFile = new File(libCopyToFolder, entryName);
                new StringBuilder(StringDecoder.decode("")).append(outFile.getAbsolutePath());
                // The target file is prepared before a stream is opened on it.
                FileUtils.prepareFile(outFile);
                int readSize;
                byte[] buffer = new byte[4096];
                InputStream inputStream = null;
                try {
                    out = new FileOutputStream(outFile);
                    // The descriptor is taken from the raw FileOutputStream before it is wrapped,
                    // because BufferedOutputStream does not expose one. The flush followed by sync
                    // pushes buffered bytes to storage before the file is counted.
                    FileDescriptor descriptor = ((FileOutputStream) out).getFD();
                    out = new BufferedOutputStream(out);
                    inputStream = new BufferedInputStream(zf.getInputStream(entryObj));
                    readSize = inputStream.read(buffer);
                    // Copies the entry in chunks of at most 4096 bytes until read returns -1.
                    while (readSize != -1) {
                        out.write(buffer, 0, readSize);
                        readSize = inputStream.read(buffer);
                    }
                    out.flush();
                    descriptor.sync();
                } finally {
                    // Both streams are closed even when the copy throws. Closing the buffered
                    // stream also closes the file stream it wraps.
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(out);
                }
                // Only the base name is recorded, so two entries with the same file name in
                // different directories collapse into one set element.
                extractedFiles.add(outFile.getName());
            }
        } catch (IOException e) {
            // Any IOException, including one from opening the archive, is logged and rethrown with
            // the original as its cause. Files already written are left in place.
            PluginLog.e(StringDecoder.decode(""), e);
            throw new IOException(new StringBuilder(StringDecoder.decode("")).append(e.getMessage())
                    .toString(), e);
        } finally {
            // The archive is closed on every path, including after a failure.
            IoUtils.closeQuietly(zf);
        }
        return extractedFiles;
    }
}
