/*
 * A trimming rule that keeps a file while its count stays within maxCount; the FileTrimmer base
 * decides the order files are checked in.
 */
package app.widget.core;

import java.io.File;

/** Keeps at most maxCount files in the video cache folder (the oldest go first). */
public class CountLimitPolicy extends FileTrimmer {
    public final int maxCount;

    public CountLimitPolicy(int maxCount) {
        // Zero or negative limits are refused at construction.
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean shouldKeep(File file, long size, int count) {
        // With maxCount 3, counts 1 to 3 are kept and count 4 is not; size is ignored.
        return count <= maxCount;
    }
}
