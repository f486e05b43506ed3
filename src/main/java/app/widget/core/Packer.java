/*
 * Concatenates parts, each prefixed by its length as zero-padded decimal digits: "ab" followed by
 * an empty part gives 00002ab00000.
 */
package app.widget.core;

import java.io.ByteArrayOutputStream;

/**
 * Request body of {@link SignedRequest}: each part as a five-digit decimal length followed by its
 * bytes, the layout the response is read back with.
 */
public class Packer {

    public static byte[] pack(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            // A length of 100000 or more prints with more than five digits.
            byte[] length = String.format(java.util.Locale.US, "%05d", part.length).getBytes();
            out.write(length, 0, length.length);
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
