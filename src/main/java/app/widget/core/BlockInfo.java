/*
 * Holds one download block's byte range and progress, keyed by task id and chunk id. It converts
 * to ContentValues under the column-name constants so it can be written to a table, and also
 * formats itself for logging.
 */
package app.widget.core;

import android.content.ContentValues;

import java.util.List;

public class BlockInfo {
    public static final String COLUMN_TASK_ID = StringDecoder.decode("");
    public static final String COLUMN_CHUNK_ID = StringDecoder.decode("");
    public static final String COLUMN_START = StringDecoder.decode("");
    public static final String COLUMN_END = StringDecoder.decode("");
    public static final String COLUMN_DOWNLOADED = StringDecoder.decode("");
    public int taskId;
    public int chunkId;
    public long startOffset;
    public long endOffset;
    public long downloaded;

    public BlockInfo() {
    }

    /**
     * Sums endOffset minus startOffset for each block and ignores downloaded. For example, blocks
     * 0–100 and 100–250 give 100 + 150 = 250. An empty list gives 0.
     */
    public static long totalLength(List<BlockInfo> blocks) {
        long total = 0L;

        for (BlockInfo block : blocks) {
            total += block.endOffset - block.startOffset;
        }

        return total;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TASK_ID, this.taskId);
        values.put(COLUMN_CHUNK_ID, this.chunkId);
        values.put(COLUMN_START, this.startOffset);
        values.put(COLUMN_END, this.endOffset);
        values.put(COLUMN_DOWNLOADED, this.downloaded);
        return values;
    }

    public String toString() {
        return Formatter2.format(StringDecoder.decode(""), this.taskId, this.chunkId, this.startOffset, this.downloaded, this.endOffset);
    }
}
