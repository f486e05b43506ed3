/*
 * Writes a two-entry zip with a 12-character comment and looks up its end-of-central-directory
 * record with ZipUtils.findEndOfCentralDirectory, which returns the record as a buffer paired with
 * its file offset. A search that allows no comment bytes must miss, because the record is not at
 * the very end. A search that allows the longest possible comment must find it at length − 22 −
 * 12. The record's fields must also agree with that offset.
 */
package com.bytedance.pangle.util.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The end-of-central-directory record of an archive with a comment is found behind the comment. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsEndRecordBeforeComment() throws Exception {
        String comment = "channel=test";
        File file = folder.newFile("a.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("hello".getBytes("UTF-8"));
            zip.closeEntry();
            // b.txt stays empty; only the entry count of 2 is checked.
            zip.putNextEntry(new ZipEntry("b.txt"));
            zip.closeEntry();
            zip.setComment(comment);
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // With no room for a comment the record is not where it would be without one
            assertNull(ZipUtils.findEndOfCentralDirectory(raf, 0));

            // UINT16_MAX_VALUE is the longest comment the 16-bit length field allows, so the scan
            // covers every legal record position.
            Pair<ByteBuffer, Long> eocd = ZipUtils.findEndOfCentralDirectory(raf, ZipUtils.UINT16_MAX_VALUE);
            assertNotNull(eocd);
            assertEquals(file.length() - 22 - comment.length(), (long) eocd.second);
            // Offset 10 of the record holds the total entry count.
            assertEquals(2, eocd.first.getShort(10));
            // The 32-bit size and offset are read unsigned, so values past the int range stay
            // positive.
            long cdSize = ZipUtils.readUnsignedInt(eocd.first, 12);
            long cdOffset = ZipUtils.readUnsignedInt(eocd.first, 16);
            // Nothing lies between the central directory and the end record, so offset plus size
            // lands exactly on the record's offset.
            assertEquals((long) eocd.second, cdOffset + cdSize);
        }
    }
}
