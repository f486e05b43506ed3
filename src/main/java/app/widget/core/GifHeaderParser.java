/*
 * Reads a GIF's header, color tables and frame descriptors from a ByteBuffer into a GifHeader,
 * without decoding pixel data. parseHeader expects buffer and header to be set first. It reads the
 * signature and logical screen descriptor, then walks the block stream in readContents until the
 * trailer or an error. Errors never throw from the byte reads. Instead they set header.status to
 * 1, and the later steps check hasError to stop early. Each frame records where its image data
 * starts in the buffer, so it can be decoded later.
 */
package app.widget.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class GifHeaderParser {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Holds the current data sub-block. 256 bytes is enough because a sub-block's length comes
     * from one unsigned byte, so it is at most 255.
     */
    public final byte[] block = new byte[256];
    public ByteBuffer buffer;
    /**
     * Size of the last sub-block read by readBlock. Zero means the block terminator was reached.
     */
    public int blockSize = 0;

    public GifHeader header;

    @NonNull
    public GifHeader parseHeader() {
        if (buffer == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // A header already in error is returned unchanged, without reading again.
        if (hasError()) {
            return header;
        }
        readHeader();
        if (!hasError()) {
            readContents();
            if (header.frameCount < 0) {
                header.status = 1;
            }
        }
        return header;
    }

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        // The first six bytes are read as the signature. Only a prefix match is checked, so the
        // bytes after the compared string are ignored.
        for (int i = 0; i < 6; i++) {
            id.append((char) readByte());
        }
        if (!id.toString().startsWith(StringDecoder.decode(""))) {
            header.status = 1;
            return;
        }
        readLSD();
        if (header.globalColorTableFlag && !hasError()) {
            header.globalColorTable = readColorTable(header.globalColorTableSize);
            if (!hasError()) {
                // backgroundColorIndex is one unsigned byte (0–255) and readColorTable always
                // allocates 256 entries, so this lookup stays in bounds.
                header.backgroundColor = header.globalColorTable[header.backgroundColorIndex];
            }
        }
    }

    private void readLSD() {
        header.width = readShort();
        header.height = readShort();
        int packed = readByte();
        header.globalColorTableFlag = (packed & 0x80) != 0;
        // The low three bits give the table size as 2^(n+1). Packed 0x07 yields 2 << 7 = 256
        // colors; packed 0x00 yields 2.
        header.globalColorTableSize = 2 << (packed & 7);
        header.backgroundColorIndex = readByte();
        header.pixelAspectRatio = readByte();
    }

    @Nullable
    public final int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];

        try {
            buffer.get(c);
            // The table always has 256 entries whatever ncolors is, so any one-byte index is
            // valid. Entries past ncolors stay 0, which is transparent black.
            tab = new int[256];
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = c[j++] & 0xff;
                int g = c[j++] & 0xff;
                int b = c[j++] & 0xff;
                // Each RGB triple is packed as opaque ARGB. For example, r=0x12, g=0x34, b=0x56
                // gives 0xFF123456.
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, StringDecoder.decode(""), e);
            }
            // On underflow, tab is still null, so the method returns null with the header marked
            // failed.
            header.status = 1;
        }

        return tab;
    }

    private void readContents() {
        boolean done = false;
        while (!(done || hasError() || header.frameCount > Integer.MAX_VALUE)) {
            // 0x2C starts an image descriptor, 0x21 an extension and 0x3B the trailer. Any other
            // byte, including a stray 0x00, sets the error status and ends the loop.
            int code = readByte();
            switch (code) {
                case 0x2C:
                    // An image with no preceding graphic control extension gets a fresh frame.
                    // Otherwise the frame created by that extension is filled in.
                    if (header.currentFrame == null) {
                        header.currentFrame = new GifFrame();
                    }
                    readImage();
                    break;
                case 0x21:
                    code = readByte();
                    switch (code) {
                        case 0xf9:
                            header.currentFrame = new GifFrame();
                            readGraphicControlExt();
                            break;
                        case 0xff:
                            // An application extension's first sub-block holds an 11-byte
                            // application identifier.
                            readBlock();
                            StringBuilder app = new StringBuilder();
                            for (int i = 0; i < 11; i++) {
                                app.append((char) block[i]);
                            }
                            // For the matching application, each later sub-block whose first byte
                            // is 1 carries a little-endian loop count. For example, bytes 0x05
                            // 0x00 give 5. Reading continues until the zero-length terminator or
                            // an error.
                            if (app.toString().equals(StringDecoder.decode(""))) {
                                do {
                                    readBlock();
                                    if (block[0] == 1) {
                                        int b1 = ((int) block[1]) & 0xff;
                                        int b2 = ((int) block[2]) & 0xff;
                                        header.loopCount = (b2 << 8) | b1;
                                    }
                                } while (blockSize > 0 && !hasError());
                            } else {
                                skip();
                            }
                            break;
                        // Comment, plain-text and unknown extensions fall through to skip, which
                        // passes over their sub-blocks.
                        case 0xfe:

                        case 0x01:

                        default:
                            skip();
                    }
                    break;
                case 0x3b:
                    done = true;
                    break;
                case 0x00:

                default:
                    header.status = 1;
            }
        }
    }

    private void readGraphicControlExt() {
        // Skips the block-size byte that comes before the fields.
        readByte();
        int packed = readByte();
        // Bits 2–4 hold the disposal method, and 0 is mapped to 1. Example: packed 0x09 gives
        // disposal 2, and transparency is true because bit 0 is set.
        header.currentFrame.disposal = (packed & 0x1c) >> 2;
        if (header.currentFrame.disposal == 0) {
            header.currentFrame.disposal = 1;
        }
        header.currentFrame.transparency = (packed & 1) != 0;
        int delayInHundredthsOfASecond = readShort();
        // Delays under 2 hundredths of a second become 10, then the value is converted to
        // milliseconds. A stored 0 becomes 100 ms; a stored 5 becomes 50 ms.
        if (delayInHundredthsOfASecond < 2) {
            delayInHundredthsOfASecond = 10;
        }
        header.currentFrame.delay = delayInHundredthsOfASecond * 10;
        header.currentFrame.transparentIndex = readByte();
        // Consumes the block terminator.
        readByte();
    }

    /**
     * Reads one length-prefixed sub-block into block. If the buffer runs short, the header is
     * marked failed and block may hold a partial copy.
     */
    public final void readBlock() {
        blockSize = readByte();
        int n = 0;

        if (blockSize > 0) {
            int count = 0;
            try {
                while (n < blockSize) {
                    count = blockSize - n;
                    buffer.get(block, n, count);

                    n += count;
                }
            } catch (Exception e) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, StringDecoder.decode("")
                            + n + StringDecoder.decode("") + count
                            + StringDecoder.decode("") + blockSize, e);
                }
                header.status = 1;
            }
        }
    }

    public final void skip() {
        // Moves past a chain of sub-blocks using their length bytes until a zero-length one. The
        // position is clamped to the limit, so truncated data ends the loop: readByte then returns
        // 0.
        int skipped;
        do {
            skipped = readByte();
            ((Buffer) buffer).position(Math.min(buffer.position() + skipped, buffer.limit()));
        } while (skipped > 0);
    }

    private void readImage() {
        header.currentFrame.left = readShort();
        header.currentFrame.top = readShort();
        header.currentFrame.width = readShort();
        header.currentFrame.height = readShort();

        int packed = readByte();
        boolean lctFlag = (packed & 0x80) != 0;
        // Local tables use the same 2^(n+1) size rule; for example, low bits 3 give 16 colors.
        int lctSize = (int) Math.pow(2, (packed & 0x07) + 1);
        header.currentFrame.interlace = (packed & 0x40) != 0;
        if (lctFlag) {
            header.currentFrame.localColorTable = readColorTable(lctSize);
        } else {
            header.currentFrame.localColorTable = null;
        }

        // Records where the image data starts, so the frame can be decoded later from this offset.
        header.currentFrame.bufferPosition = buffer.position();

        // Skips one byte, then skip passes over the image data sub-blocks.
        readByte();

        skip();
        // A truncated frame is neither counted nor added to the frame list.
        if (hasError()) {
            return;
        }
        header.frameCount++;

        header.frames.add(header.currentFrame);
    }

    public final int readShort() {
        // ByteBuffer.getShort follows the buffer's byte order and sign-extends to int. Unlike
        // readByte, an underflow here is not caught.
        return buffer.getShort();
    }

    public final int readByte() {
        int currByte;
        try {
            // The mask gives an unsigned 0–255 value. At the end of the buffer it returns 0 and
            // marks the header failed, so callers also see a terminator.
            currByte = buffer.get() & 0xFF;
        } catch (Exception e) {
            currByte = 0;
            header.status = 1;
        }
        return currByte;
    }

    public final boolean hasError() {
        return header.status != 0;
    }
}
