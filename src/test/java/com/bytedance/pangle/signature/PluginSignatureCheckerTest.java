/*
 * Builds small APK files by hand and checks PluginSignatureChecker.checkSignature against plugins
 * registered with PluginManager. writeApk takes a real zip from ZipOutputStream. When signed, it
 * splices an APK Signing Block between the entries and the central directory, and moves the end
 * record's directory offset to match. The block holds one v2 signer whose only certificate is
 * CERT. The registered mSignature is the Base64 of the expected bytes, so a match, another
 * certificate and a missing block must give true, false and false.
 */
package com.bytedance.pangle.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A plugin APK is accepted only when the certificate in its APK Signing Block is the expected one. */
@RunWith(RobolectricTestRunner.class)
public class PluginSignatureCheckerTest {
    /**
     * Written into the signing block and, Base64-encoded, registered as the expected signature.
     */
    private static final byte[] CERT = "test certificate DER".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void certificateInSigningBlockMatchesPluginSignature() throws Exception {
        File apk = writeApk(true);
        // The plugin is registered before the check, since the check is made by package name.
        register("com.example.plugin", CERT);
        assertTrue(PluginSignatureChecker.checkSignature(apk.getPath(), "com.example.plugin"));
    }

    @Test
    public void otherCertificateIsRefused() throws Exception {
        File apk = writeApk(true);
        // The registered bytes differ from the CERT inside the APK, so the match must fail.
        register("com.example.other", "another certificate".getBytes(StandardCharsets.US_ASCII));
        assertFalse(PluginSignatureChecker.checkSignature(apk.getPath(), "com.example.other"));
    }

    @Test
    public void apkWithoutSigningBlockIsRefused() throws Exception {
        // Same zip with nothing spliced in; a missing block must be refused, not waved through.
        File apk = writeApk(false);
        register("com.example.unsigned", CERT);
        assertFalse(PluginSignatureChecker.checkSignature(apk.getPath(), "com.example.unsigned"));
    }

    private static void register(String packageName, byte[] signature) {
        Plugin plugin = new Plugin(packageName);
        // NO_WRAP gives one line of Base64 with no line breaks.
        plugin.mSignature = Base64.encodeToString(signature, Base64.NO_WRAP);
        // PluginManager is a single shared instance, so each test registers under its own package
        // name to avoid finding another test's plugin.
        PluginManager.getInstance().addPlugin(plugin);
    }

    /** A zip with one entry; when signed, an APK Signing Block with a v2 block sits before its central directory. */
    private File writeApk(boolean signed) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipData = zipBytes.toByteArray();
        // The zip has no comment, so the end record is the last 22 bytes; offset 16 in it holds
        // where the central directory starts.
        ByteBuffer eocd = ByteBuffer.wrap(zipData, zipData.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        int cdOffset = eocd.getInt(16);
        byte[] block = signed ? signingBlock() : new byte[0];
        // The slice shares zipData, so this write lands in the bytes written below. Inserting the
        // block moves the central directory back by block.length, and the offset must move by the
        // same amount or the directory, and the block just before it, would not be found.
        eocd.putInt(16, cdOffset + block.length);

        File apk = folder.newFile(signed ? "signed.apk" : "unsigned.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Order on disk: entries, then the block, then the central directory and the updated
            // end record.
            out.write(zipData, 0, cdOffset);
            out.write(block);
            out.write(zipData, cdOffset, zipData.length - cdOffset);
        }
        return apk;
    }

    private static byte[] signingBlock() {
        // Signed data holds length-prefixed digests (empty), certificates (one length-prefixed
        // certificate inside a length-prefixed sequence) and attributes (empty).
        byte[] signedData = concat(lp(new byte[0]), lp(lp(CERT)), lp(new byte[0]));
        // A signer is its signed data followed by signatures and a public key, both left empty
        // here.
        byte[] signer = concat(lp(signedData), lp(new byte[0]), lp(new byte[0]));
        // The v2 value is a length-prefixed sequence of length-prefixed signers, here exactly one.
        byte[] v2 = lp(lp(signer));
        ByteBuffer pair = ByteBuffer.allocate(12 + v2.length).order(ByteOrder.LITTLE_ENDIAN);
        // The pair length counts the 4-byte ID 0x7109871a plus the v2 value.
        pair.putLong(4 + v2.length).putInt(0x7109871a).put(v2);
        // The size counts the pair, the 8-byte trailing size and the 16-byte magic, but not the
        // leading size, which is why the buffer adds 8.
        long size = pair.capacity() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).put(pair.array()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        return block.array();
    }

    private static byte[] lp(byte[] value) {
        // A 4-byte little-endian length, then the bytes: 3 bytes become 7, and an empty array
        // becomes 4 zero bytes.
        return ByteBuffer.allocate(4 + value.length).order(ByteOrder.LITTLE_ENDIAN).putInt(value.length).put(value).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
