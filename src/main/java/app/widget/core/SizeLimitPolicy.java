/*
 * Keeps a file only when its size is at most the positive maxSize; with 1024, a 1024-byte file is
 * kept and a 1025-byte file is not.
 */
package app.widget.core;

import java.io.File;

public class SizeLimitPolicy extends FileTrimmer {
    public final long maxSize;

    public SizeLimitPolicy(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean shouldKeep(File file, long size, int index) {
        return size <= maxSize;
    }
}
