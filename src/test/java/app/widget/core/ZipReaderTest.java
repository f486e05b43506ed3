/*
 * Builds a minimal signed APK image in memory, writes it to a temp file, then runs
 * ZipReader.findCentralDirectory followed by parseSigningBlock on the block it returns in
 * versionIds. The test expects both ID-value pairs back, with their exact value bytes. A second
 * file that is only a bare end record, with nothing before it, must make findCentralDirectory
 * throw ConfigException.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipReaderTest {

    @Test
    public void findsTheSigningBlockBeforeTheCentralDirectoryAndSplitsItsPairs() throws Exception {
        byte[] channel = "{\"channel\":\"store\"}".getBytes(StandardCharsets.UTF_8);
        // Each pair is an 8-byte length, a 4-byte ID and the value; with the 19-byte JSON the
        // pairs take 15 + 31 = 46 bytes.
        int pairBytes = (8 + 4 + 3) + (8 + 4 + channel.length);
        // The size field counts everything after the leading size: 46 pair bytes, the 8-byte
        // trailing size and 16 closing bytes give 70.
        long blockSize = pairBytes + 8 + 16;
        // 70 plus 8 for the leading size plus 22 for the end record gives a 100-byte file.
        ByteBuffer apk = ByteBuffer.allocate((int) blockSize + 8 + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize);
        // The length 7 covers the 4-byte ID and 3 zero value bytes.
        apk.putLong(4 + 3).putInt(1896449818).put(new byte[3]);
        apk.putLong(4 + channel.length).putInt(ZipReader.versionIds[0]).put(channel);
        // The trailing size repeats the leading one, and two fixed 8-byte words close the block at
        // offset 78.
        apk.putLong(blockSize).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);
        // The central directory is empty, so it starts at 78, right where the end record is
        // written.
        int centralDir = apk.position();
        // End-record signature, zero counts and size, directory offset 78, and a zero-length
        // comment.
        apk.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDir).putShort((short) 0);
        File file = File.createTempFile("signed", ".apk");
        Files.write(file.toPath(), apk.array());

        Map<Integer, ByteBuffer> pairs;
        try (FileChannel ch = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
            pairs = ZipReader.parseSigningBlock(ZipReader.findCentralDirectory(ch).versionIds);
        }
        assertEquals(2, pairs.size());
        // remaining() covers only the value slice, so 3 shows the length prefix and ID were
        // stripped off.
        assertEquals(3, pairs.get(1896449818).remaining());
        ByteBuffer value = pairs.get(ZipReader.versionIds[0]);
        byte[] read = new byte[value.remaining()];
        value.get(read);
        assertEquals("{\"channel\":\"store\"}", new String(read, StandardCharsets.UTF_8));

        File plain = File.createTempFile("plain", ".zip");
        // Only the 22-byte end record with directory offset 0, so no signing block can sit before
        // the central directory.
        Files.write(plain.toPath(), new byte[]{0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        boolean refused = false;
        try (FileChannel ch = FileChannel.open(plain.toPath(), StandardOpenOption.READ)) {
            ZipReader.findCentralDirectory(ch);
        } catch (ConfigException e) {
            refused = true;
        }
        assertTrue(refused);
    }
}
