/*
 * Fingerprints an archive from the CRC-32 values of the entries under one name prefix. The CRCs
 * are sorted in descending order, joined as decimal text and hashed, but only when an entry with
 * each of three required suffixes was seen. The result holds the hash, a label present only when
 * there is a hash, and a detail text set when a suffix is missing.
 */
package com.bytedance.pangle.util.zip;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.bytedance.pangle.util.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkChecksum {

    public static String[] readZipChecksums(File zip) {
        ZipFile zipFile = null;
        String checksums = "";
        String tmpDetail = "";
        try {
            zipFile = new ZipFile(zip);
            Enumeration<? extends ZipEntry> entries;
            entries = zipFile.entries();

            boolean hasFirstSuffix = false;
            boolean hasSecondSuffix = false;
            boolean hasThirdSuffix = false;
            // Every entry with the prefix adds its CRC whether or not its name matches a suffix.
            // The suffix tests are exclusive, so one entry sets at most one flag.
            ArrayList<Long> list = new ArrayList<>();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.getName().startsWith(StringDecoder.decrypt(""))) {
                    if (entry.getName().endsWith(StringDecoder.decrypt(""))) {
                        hasFirstSuffix = true;
                    } else if (entry.getName().endsWith(StringDecoder.decrypt(""))) {
                        hasSecondSuffix = true;
                    } else if (entry.getName().endsWith(StringDecoder.decrypt(""))) {
                        hasThirdSuffix = true;
                    }

                    list.add(entry.getCrc());
                }
            }

            // Sorting makes the result independent of entry order in the archive; for example,
            // CRCs 5, 12 and 7 become the text "1275".
            Collections.sort(list, Collections.<Long>reverseOrder());

            StringBuilder checksumBuilder = new StringBuilder();
            for (long checksum : list) {
                checksumBuilder.append(checksum);
            }
            if (hasFirstSuffix && hasSecondSuffix && hasThirdSuffix) {
                checksums = HashUtils.hashString(checksumBuilder.toString());
            } else {
                tmpDetail = StringDecoder.decrypt("");
            }
        } catch (Exception e) {
            // ignore
        } finally {
            ZipUtils.closeQuietly(zipFile);
        }
        // An exception before the hashing step leaves all three strings empty.
        return new String[]{checksums, TextUtils.isEmpty(checksums) ? "" : StringDecoder.decrypt(""), tmpDetail};
    }
}
