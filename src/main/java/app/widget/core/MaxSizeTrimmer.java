/*
 * File trimmer that keeps a file while the running total it is given stays at or below a fixed
 * positive maximum.
 */
package app.widget.core;

import java.io.File;

public class MaxSizeTrimmer extends FileTrimmer {
    public final int maxSize;

    public MaxSizeTrimmer(int maxSize) {
        // Zero or negative sizes are rejected with IllegalArgumentException.
        if (maxSize > 0) {
            this.maxSize = maxSize;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    @Override
    public boolean shouldKeep(File file, long lastModified, int total) {
        // For example, with maxSize 10 a total of 10 is kept and 11 is not.
        return total <= this.maxSize;
    }
}
