/*
 * Rewrites resource ids inside an APK in place so that they match the ids the host application
 * gives the same resource names. rewrite loads a JSON mapping, either from an entry in the APK or
 * from a file beside it, and calls rewriteEntries with a ResIdMapping that resolves each old id
 * through the host's Resources. rewriteEntries maps the file read-write and walks the zip central
 * directory. For each targeted uncompressed entry it copies the bytes out, lets ResXmlIdRewriter
 * or ResTableIdRewriter change ids in the copy, and writes the copy back at the same offset.
 * Afterwards the updated id table is saved next to the APK.
 */
package com.bytedance.pangle.res.a;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApkResIdRewriter {

    /**
     * Reads a stored entry from its local file header at headerOffset and returns the offset of
     * its data in the file together with a copy of the bytes. The argument s is the entry name and
     * is used only in error messages. Equal compressed and uncompressed sizes mark the entry as
     * stored, because only then are the file bytes the entry's own content.
     */
    public static com.bytedance.pangle.util.Pair<Integer, byte[]> readStoredEntry(MappedByteBuffer mapByteBuffer, int headerOffset, String s) {
        // Local file header signature
        if (mapByteBuffer.getInt(headerOffset) != 67324752) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode(""))
                    .append(mapByteBuffer.getInt(headerOffset))
                    .append(StringDecoder.decode(""))
                    .append(s)
                    .toString());
        }
        // Offsets 18 and 22 of the local header hold the compressed and uncompressed sizes.
        int compressedSize = mapByteBuffer.getInt(headerOffset + 18);
        int uncompressedSize = mapByteBuffer.getInt(headerOffset + 22);
        if (compressedSize != uncompressedSize) {
            throw new RuntimeException(StringBuilderUtil.of(s).append(StringDecoder.decode("")).append(compressedSize).append(StringDecoder.decode("")).append(uncompressedSize).toString());
        }
        byte[] data = new byte[uncompressedSize];
        // The data begins after the 30-byte fixed header, the name (length at offset 26) and the
        // extra field (length at offset 28). For example, a header at 1000 with a 19-byte name and
        // no extra field puts the data at 1049. The local extra length can differ from the central
        // directory's, so it is read here.
        int idata_offset = headerOffset + 30 + mapByteBuffer.getShort(headerOffset + 26) + mapByteBuffer.getShort(headerOffset + 28);
        for (int index = 0; index < uncompressedSize; index++) {
            data[index] = mapByteBuffer.get(idata_offset + index);
        }
        return new com.bytedance.pangle.util.Pair<>(idata_offset, data);
    }

    /**
     * Maps the whole file read-write and returns the buffer in little-endian order, which zip
     * headers use. Writes to the buffer change the file itself.
     */
    public static MappedByteBuffer mapFile(File file) throws IOException {
        MappedByteBuffer mapByteBuffer;
        RandomAccessFile randomAccessFile = null;
        try {
            ZeusLogger.d(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(file.canWrite()).toString());
            if (!file.canWrite()) {
                // A READ_WRITE mapping needs a writable file, so write permission is turned on
                // first.
                file.setWritable(true);
            }
            randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(""));
            FileChannel channel = randomAccessFile.getChannel();
            long size = channel.size();
            // A mapping stays valid after its channel's file is closed, so closing the
            // RandomAccessFile below leaves the returned buffer usable.
            mapByteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0L, size);
            // Reading every byte touches every page of the mapping. For example, a 10485760-byte
            // file gives 2 full chunks and a remainder of 2097152. The buffer's position ends at
            // its limit, which does no harm because all later access uses absolute offsets.
            byte[] chunk = new byte[4194304];
            long chunkCount = size / 4194304L;
            int remainder = (int) (size % 4194304L);
            // Read through the whole mapping once, in 4 MB chunks
            for (int index = 0; index < chunkCount; index++) {
                mapByteBuffer.get(chunk);
            }
            if (remainder > 0) {
                mapByteBuffer.get(new byte[remainder]);
            }
            // The byte order is set last because bulk byte reads ignore it. The absolute getInt
            // and getShort calls that follow read little-endian.
            mapByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        } catch (Throwable th) {
            // On failure the file is closed and the same throwable is rethrown to the caller.
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw th;
        }
        randomAccessFile.close();
        return mapByteBuffer;
    }

    /**
     * Finds the end-of-central-directory record, then visits every central directory entry and
     * rewrites the ones whose names are in hashSet. A targeted entry that is compressed, an entry
     * header with a wrong signature, or a missing end record all throw.
     */
    public static void rewriteEntries(File file, HashSet<String> hashSet, ResIdMapping mapping) throws Throwable {
        MappedByteBuffer mapByteBuffer = mapFile(file);
        int eocdOffset = -1;
        int capacity = mapByteBuffer.capacity();
        // Search backwards for the end of central directory record
        if (capacity >= 22) {
            // The end record is 22 bytes plus a comment of up to 65535 bytes, so candidates are
            // tried backward from capacity - 22. A candidate is accepted when its signature
            // matches and its comment length (offset 20) equals its distance to the end. For
            // example, a 100-byte file with no comment is found at offset 78 with length 0.
            int lastCandidate = capacity - 22;
            for (int commentLength = 0; commentLength < Math.min(lastCandidate, 65535); commentLength++) {
                int candidate = lastCandidate - commentLength;
                if (mapByteBuffer.getInt(candidate) == 101010256 && mapByteBuffer.getShort(candidate + 20) == commentLength) {
                    eocdOffset = candidate;
                    break;
                }
            }
        }
        if (eocdOffset != -1) {
            // Offset 16 of the end record holds the start of the central directory and offset 12
            // its size, so the walk runs from start to start + size.
            int entryOffset = mapByteBuffer.getInt(eocdOffset + 16);
            int end = mapByteBuffer.getInt(eocdOffset + 12) + entryOffset;
            while (entryOffset < end) {
                // Central directory file header signature
                if (mapByteBuffer.getInt(entryOffset) != 33639248) {
                    throw new RuntimeException(new StringBuilder(StringDecoder.decode(""))
                            .append(mapByteBuffer.getInt(entryOffset))
                            .toString());
                }
                // Central header layout: name length at 28, extra length at 30, sizes at 20 and
                // 24, local header offset at 42, and the name starting at 46.
                int nameLength = mapByteBuffer.getShort(entryOffset + 28);
                int extraLength = mapByteBuffer.getShort(entryOffset + 30);
                byte[] nameBytes = new byte[nameLength];
                for (int index = 0; index < nameLength; index++) {
                    nameBytes[index] = mapByteBuffer.get(entryOffset + 46 + index);
                }
                // The entry name is decoded with the platform default charset before the set
                // lookup.
                String str = new String(nameBytes);
                int compressedSize = mapByteBuffer.getInt(entryOffset + 20);
                int uncompressedSize = mapByteBuffer.getInt(entryOffset + 24);
                if (hashSet.contains(str)) {
                    if (compressedSize != uncompressedSize) {
                        throw new Throwable(StringBuilderUtil.concat(StringDecoder.decode(""), StringBuilderUtil.of(str)));
                    }
                    com.bytedance.pangle.util.Pair<Integer, byte[]> localEntry = readStoredEntry(mapByteBuffer, mapByteBuffer.getInt(entryOffset + 42), str);
                    try {
                        byte[] entryData = localEntry.second;
                        // shouldRewrite checks the same set as hashSet here, so it holds for every
                        // target. The entry name picks the rewriter, and a name that matches none
                        // of the four cases is written back unchanged.
                        if (!TextUtils.isEmpty(str) && mapping.shouldRewrite(str)) {
                            if (str.equals(StringDecoder.decode(""))) {
                                ResXmlIdRewriter.rewrite(entryData, mapping);
                            } else if (str.endsWith(StringDecoder.decode("")) && str.startsWith(StringDecoder.decode(""))) {
                                ResXmlIdRewriter.rewrite(entryData, mapping);
                            } else if (TextUtils.equals(str, StringDecoder.decode(""))) {
                                ResXmlIdRewriter.rewrite(entryData, mapping);
                            } else if (str.equals(StringDecoder.decode(""))) {
                                new ResTableIdRewriter(entryData, mapping).rewrite();
                            }
                        }
                    } catch (Throwable th) {
                        // A failure in a rewriter is wrapped and rethrown, which ends the walk.
                        // Bytes already written back for earlier entries stay changed in the file.
                        throw new RuntimeException(th);
                    }
                    // entryData is the same array as localEntry.second, so whatever the rewriters
                    // changed is what gets copied back. Its length equals the stored size, so no
                    // other offset in the zip moves.
                    for (int index = 0; index < localEntry.second.length; index++) {
                        mapByteBuffer.put(localEntry.first.intValue() + index, localEntry.second[index]);
                    }
                }
                // Moves to the next central entry: 46 fixed bytes plus the name and extra lengths.
                entryOffset = entryOffset + 46 + nameLength + extraLength;
            }
            return;
        }
        // Reaching this point means no end record was found, so the file is not treated as a zip.
        throw new Throwable(StringDecoder.decode(""));
    }

    /**
     * Runs one rewrite of file. It returns 100 when ids were rewritten and the table saved, 200
     * when the APK lacks the mapping entry, and 300 on any failure, with the reason appended to
     * sb. readExternal chooses a mapping file in the APK's folder instead of the entry inside the
     * APK.
     */
    public final int rewrite(File file, boolean readExternal, StringBuilder sb) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            ZipEntry entry = zipFile.getEntry(StringDecoder.decode(""));
            // Without this entry the APK is taken to need no rewrite, and the external file is
            // never consulted.
            if (entry == null) {
                com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
                return 200;
            }
            String content;
            if (readExternal) {
                File mappingFile = new File(file.getParentFile(), StringDecoder.decode(""));
                if (!mappingFile.exists()) {
                    ZeusLogger.errReport(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode(""))
                            .append(mappingFile.getAbsolutePath())
                            .toString());
                    sb.append(StringDecoder.decode(""));
                    sb.append(mappingFile.getAbsolutePath());
                    com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
                    return 300;
                }
                FileInputStream fileInputStream = new FileInputStream(mappingFile);
                FileChannel channel = fileInputStream.getChannel();
                // The external mapping is read through a read-only memory map and decoded with the
                // platform default charset.
                ByteBuffer mappedBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                content = Charset.defaultCharset().newDecoder().decode(mappedBuffer.asReadOnlyBuffer()).toString();
                channel.close();
                fileInputStream.close();
            } else {
                // The entry is copied into memory through channels. toString also decodes with the
                // platform default charset.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream inputStream = zipFile.getInputStream(entry);
                if (inputStream != null) {
                    ReadableByteChannel readChannel = Channels.newChannel(inputStream);
                    WritableByteChannel writeChannel = Channels.newChannel(byteArrayOutputStream);
                    com.bytedance.pangle.util.WriteUtils.copy(readChannel, writeChannel);
                    readChannel.close();
                    writeChannel.close();
                }
                content = byteArrayOutputStream.toString();
            }
            // An empty mapping counts as a failure, and sb records which source was used.
            if (TextUtils.isEmpty(content)) {
                ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode("") + readExternal);
                sb.append(StringDecoder.decode(""));
                sb.append(readExternal);
                com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
                return 300;
            }
            // The text is parsed twice so that rtxtJson is a separate tree. mapId reads old ids
            // from json's map while adding and removing keys in rtxtJson's map, and only rtxtJson
            // is saved afterwards.
            JSONObject json = new JSONObject(content);
            JSONObject rtxtJson = new JSONObject(content);
            // Target entry names come from a JSON array. A missing key or a non-string item
            // throws, and the catch below turns that into 300.
            JSONArray targetArray = (JSONArray) json.get(StringDecoder.decode(""));
            HashSet<String> targetEntries = new HashSet<>();
            for (int i = 0; i < targetArray.length(); i++) {
                targetEntries.add((String) targetArray.get(i));
            }
            JSONObject idMap = (JSONObject) json.get(StringDecoder.decode(""));
            JSONObject rtxtObj = (JSONObject) rtxtJson.get(StringDecoder.decode(""));
            // A one-element array lets the anonymous class count changed ids, because it can
            // capture only effectively final locals.
            int[] updateCount = {0};
            rewriteEntries(file, targetEntries, new ResIdMapping() {
                @Override
                public final int mapId(int id) {
                    // The lookup key is a fixed prefix plus the lowercase hex id without leading
                    // zeros. For example, 0x7f010002 contributes "7f010002".
                    String key = new StringBuilder(StringDecoder.decode("")).append(Integer.toHexString(id)).toString();
                    String value = (String) idMap.opt(key);
                    // An id with no entry in the map is kept as it is.
                    if (value == null) {
                        return id;
                    }
                    // The value has space-separated parts: split[0] is passed as the resource type
                    // and split[1] as the name to getIdentifier in the host's package. A value
                    // with no space throws, which ends the rewrite with 300.
                    String[] split = value.split(" ");
                    int identifier = Zeus.getAppApplication().getResources().getIdentifier(split[1], split[0], Zeus.getAppApplication().getPackageName());
                    // getIdentifier returns 0 when no such resource exists, so a second try uses
                    // the name with a replaceAll substitution applied.
                    if (identifier == 0) {
                        identifier = Zeus.getAppApplication().getResources().getIdentifier(split[1].replaceAll(StringDecoder.decode(""), StringDecoder.decode("")), split[0], Zeus.getAppApplication().getPackageName());
                    }
                    // When both lookups fail, the old id is kept and a warning is logged.
                    if (identifier == 0) {
                        ZeusLogger.w(StringDecoder.decode(""), StringDecoder.decode("") + value);
                        return id;
                    }
                    String newKey = new StringBuilder(StringDecoder.decode("")).append(Integer.toHexString(identifier)).toString();
                    // The old key is removed from the saved table only while it still maps to this
                    // same value, and the value is then stored under the host's id.
                    if (TextUtils.equals(rtxtObj.optString(key), value)) {
                        rtxtObj.remove(key);
                    }
                    try {
                        rtxtObj.put(newKey, value);
                    } catch (Throwable th) {
                        ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode(""), th);
                    }
                    // Only ids that really change are counted. An id the host already uses still
                    // has its key put into the table.
                    if (identifier != id) {
                        updateCount[0] = updateCount[0] + 1;
                    }
                    return identifier;
                }

                @Override
                public final boolean shouldRewrite(String entryName) {
                    return targetEntries.contains(entryName);
                }
            });
            ZeusLogger.d(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(updateCount[0]).toString());
            // The updated table is written to a file beside the APK, and a failed write also
            // returns 300.
            if (!com.bytedance.pangle.util.WriteUtils.writeText(rtxtJson.toString(), new File(file.getParentFile(), StringDecoder.decode("")), sb)) {
                ZeusLogger.errReport(StringDecoder.decode(""), StringDecoder.decode("") + sb.toString());
                sb.append(StringDecoder.decode(""));
                com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
                return 300;
            }
            com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
            return 100;
        } catch (Throwable th) {
            try {
                ZeusLogger.errReport(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode(""))
                        .append(th.getMessage())
                        .toString(), th);
                sb.append(StringDecoder.decode(""));
                sb.append(th.getMessage());
            } finally {
                if (zipFile != null) {
                    com.bytedance.pangle.util.CloseUtils.closeQuietly(zipFile);
                }
            }
            return 300;
        }
    }
}
