/*
 * Holds one download's source, target and progress. The byte count and the state are atomics, so
 * download threads can update them while readers read them without locking. Both paths are worked
 * out from fileName and force on each call and are never stored.
 */
package app.widget.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One download task as the download engine keeps it: where it comes from and goes to, its state
 * and how far it has come.
 */
public class TaskInfo implements Serializable {
    public int taskId;
    public String url;
    /** The target path (a folder when {@link #force} is set). */
    public String fileName;
    public boolean force;
    /** Bytes downloaded so far. */
    public final AtomicLong progress = new AtomicLong();
    public final AtomicInteger status = new AtomicInteger();
    /** Bytes in all. */
    public long total;
    public int blockCount;

    public int getStatus() {
        return status.get();
    }

    public long getOffset() {
        return progress.get();
    }

    public long getLength() {
        return total;
    }

    public void setLength(long length) {
        this.total = length;
    }

    public String getTargetPath() {
        return Formatter2.buildName(fileName, force, null);
    }

    /** The temporary file the download is written to before it is complete. */
    public String getDerivedPath() {
        // The temporary path is the target path run through a fixed format pattern, so it changes
        // whenever fileName or force changes.
        return Formatter2.format(StringDecoder.decode(""), getTargetPath());
    }
}
