/*
 * Models one byte range of a download task and the forms it is stored in: SQLite bindings,
 * ContentValues and Parcel. A host chunk has status -1; split cuts its remaining range into
 * sub-chunks that point back to it through parent and carry the host's segment index in status.
 * Progress is read through getCurrentBytes, which for a split host returns the end of the
 * contiguous written prefix. lastProgress is a snapshot taken by updateSnapshot that
 * getRemainingBytes and isSegmentComplete measure from. isReadyToWrite and getNextStartOffset
 * order siblings by their position in the parent's list.
 */
package com.ss.android.socialbase.downloader.model;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.thread.ChunkListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadChunk implements Parcelable {
    public static final Creator<DownloadChunk> CREATOR = new Creator<DownloadChunk>() {
        @Override
        public DownloadChunk createFromParcel(Parcel parcel) {
            return new DownloadChunk(parcel);
        }

        @Override
        public DownloadChunk[] newArray(int i) {
            return new DownloadChunk[i];
        }
    };
    public static final String TAG = DownloadChunk.class.getSimpleName();
    public int bindIndex;
    public boolean enabled;
    /**
     * -1 marks a host chunk (see isNew); for a sub-chunk setParent stores the host's segment index
     * here. It stays null when the cursor constructor gets null, so reads go through getStatus.
     */
    public AtomicInteger status;
    public int taskId;
    /**
     * Absolute file position reached by this chunk, not a count from startOffset; split seeds each
     * sub-chunk with its starting position here.
     */
    public AtomicLong downloadedBytes;
    public long startOffset;
    public long endOffset;
    public long totalLength;
    public ChunkListener listener;
    public DownloadChunk parent;
    public List<DownloadChunk> subChunks;
    /**
     * Snapshot of getCurrentBytes taken by updateSnapshot, also on setListener; split sets it to
     * each sub-chunk's starting position. It is neither persisted nor parceled.
     */
    public long lastProgress;
    /**
     * Sub-chunks made by split get -1, -2, ... by list position, after which the first is given
     * the host's own index.
     */
    public int segmentIndex;
    public AtomicBoolean completed;

    /**
     * Columns checked against -1 are optional: a missing downloaded-bytes column gives 0, a
     * missing status gives -1 (a host), and a missing total length leaves 0. lastProgress is not
     * stored and starts at 0. A null cursor leaves every field at its default, which getStatus and
     * getDownloadedBytes read as -1 and 0.
     */
    public DownloadChunk(Cursor cursor) {
        if (cursor != null) {
            this.taskId = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            this.segmentIndex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            this.startOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex != -1) {
                this.downloadedBytes = new AtomicLong(cursor.getLong(columnIndex));
            } else {
                this.downloadedBytes = new AtomicLong(0);
            }
            this.endOffset = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex != -1) {
                this.status = new AtomicInteger(cursor.getInt(columnIndex));
            } else {
                this.status = new AtomicInteger(-1);
            }
            columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex != -1) {
                this.totalLength = cursor.getLong(columnIndex);
            }
            this.completed = new AtomicBoolean(false);
        }
    }

    /**
     * Status starts at -1, and setParent then overwrites it with the parent's segment index when
     * the builder has a parent, so such a chunk is not new unless that index is -1.
     */
    private DownloadChunk(final ChunkBuilder builder) {
        if (builder != null) {
            this.taskId = ChunkBuilder.getTaskId(builder);
            this.startOffset = ChunkBuilder.getStartOffset(builder);
            this.downloadedBytes = new AtomicLong(ChunkBuilder.getDownloadedBytes(builder));
            this.endOffset = ChunkBuilder.getEndOffset(builder);
            this.totalLength = ChunkBuilder.getTotalLength(builder);
            this.segmentIndex = ChunkBuilder.getSegmentIndex(builder);
            this.lastProgress = ChunkBuilder.getLastProgress(builder);
            this.status = new AtomicInteger(-1);
            this.setParent(ChunkBuilder.getParent(builder));
            completed = new AtomicBoolean(false);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parent, sub-chunks, listener,
     * lastProgress and completed are not carried, so completed stays null and isCompleted reports
     * false.
     */
    public DownloadChunk(Parcel parcel) {
        this.taskId = parcel.readInt();
        this.startOffset = parcel.readLong();
        long readLong = parcel.readLong();
        this.downloadedBytes = new AtomicLong(readLong);
        this.endOffset = parcel.readLong();
        this.totalLength = parcel.readLong();
        this.segmentIndex = parcel.readInt();
        this.status = new AtomicInteger(parcel.readInt());
    }

    /**
     * Stores getCurrentBytes rather than the raw downloaded counter, so a split host persists the
     * end of its contiguous written prefix.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        String taskIdKey = StringDecoder.decode("");
        // each call stores the int under the given key and yields the next key
        String segmentIndexKey = StringBuilderUtil.putAndDecode(this.taskId, contentValues, taskIdKey, "");
        contentValues.put(StringBuilderUtil.putAndDecode(this.segmentIndex, contentValues, segmentIndexKey, ""), startOffset);
        contentValues.put(StringDecoder.decode(""), getCurrentBytes());
        contentValues.put(StringDecoder.decode(""), endOffset);
        contentValues.put(StringDecoder.decode(""), totalLength);
        contentValues.put(StringDecoder.decode(""), getStatus());
        return contentValues;
    }

    /**
     * Only an unsplit host chunk is split; otherwise null is returned. splitCount must be at least
     * 1, since zero divides by zero. Worked case: start 0, end 999, total 1000, downloaded 100,
     * lastProgress 0 gives remaining 900 and chunkSize 300. The sub-chunks start at 0, 400 and 700
     * and end at 399, 699 and 999. After the tail fix-up the first has total 400 and the others
     * 300.
     */
    public List<DownloadChunk> split(int splitCount, long contentLength) {
        if (isNew() && !hasSubChunks()) {
            List<DownloadChunk> arrayList = new ArrayList<>();
            long downloadedBytes = getDownloadedBytes();
            long remainingBytes = getRemainingBytes(true);
            long chunkSize = remainingBytes / ((long) splitCount);
            Logger.debug(TAG, StringDecoder.decode("") + remainingBytes + StringDecoder.decode("") + chunkSize + StringDecoder.decode("") + this.segmentIndex);
            long currentOffset = downloadedBytes;
            for (int index = 0; index < splitCount; index++) {
                long endOffset;
                long startOffset;
                long chunkLength;
                // The first sub-chunk keeps the host's start offset, so bytes the host already
                // wrote count toward it; later sub-chunks start at the running offset.
                if (index == 0) {
                    startOffset = getStartOffset();
                    endOffset = (chunkSize + currentOffset) - 1;
                    chunkLength = chunkSize;
                } else if (index != splitCount - 1) {
                    endOffset = (currentOffset + chunkSize) - 1;
                    startOffset = currentOffset;
                    chunkLength = chunkSize;
                } else {
                    // the last sub-chunk ends at the parent's end offset
                    endOffset = getEndOffset();
                    // With a known end, the length is end minus offset plus one. With end 0, which
                    // is not greater than the offset, it is remaining minus the other sub-chunks,
                    // so remaining 1000 over 3 gives 1000 - 666 = 334.
                    chunkLength = endOffset > currentOffset ? (endOffset - currentOffset) + 1 : remainingBytes - (((long) (splitCount - 1)) * chunkSize);
                    startOffset = currentOffset;
                }
                // Downloaded bytes and lastProgress both start at the running offset, which for
                // the first sub-chunk is the host's downloaded position. setParent in the built
                // chunk stores this host's segment index as its status.
                DownloadChunk build = new ChunkBuilder(this.taskId).setSegmentIndex(-index - 1).setStartOffset(startOffset).setDownloadedBytes(currentOffset).setLastProgress(currentOffset).setEndOffset(endOffset).setTotalLength(chunkLength).setParent(this).build();
                Logger.debug(TAG, StringDecoder.decode("") + index + StringDecoder.decode("") + startOffset + StringDecoder.decode("") + currentOffset + StringDecoder.decode("") + endOffset + StringDecoder.decode("") + chunkLength);
                arrayList.add(build);
                currentOffset += chunkSize;
            }
            int index = arrayList.size() - 1;
            long tailLength = 0;
            while (index > 0) {
                DownloadChunk downloadChunk = arrayList.get(index);
                if (downloadChunk != null) {
                    tailLength += downloadChunk.getTotalLength();
                }
                index--;
            }
            Logger.debug(TAG, StringDecoder.decode("") + tailLength);
            DownloadChunk downloadChunk2 = arrayList.get(0);
            if (downloadChunk2 != null) {
                // The first sub-chunk's length is the host's whole span minus the others, so it
                // covers from the host start through its own end; when the host end is 0, the span
                // is contentLength minus start.
                downloadChunk2.setTotalLength((getEndOffset() == 0 ? contentLength - getStartOffset() : (getEndOffset() - getStartOffset()) + 1) - tailLength);
                downloadChunk2.setSegmentIndex(this.segmentIndex);
                // The listener gets the first sub-chunk's end and the host's total minus the tail:
                // 399 and 400 in the worked case.
                if (this.listener != null) {
                    this.listener.onChunkSplit(downloadChunk2.getEndOffset(), getTotalLength() - tailLength);
                }
            }
            setSubChunks(arrayList);
            return arrayList;
        }
        return null;
    }

    public void setStatus(int i) {
        if (this.status == null) {
            this.status = new AtomicInteger(i);
        } else {
            this.status.set(i);
        }
    }

    public void setTotalLength(long length) {
        this.totalLength = length;
    }

    /**
     * Binds seven values at positions 1 to 7 in the order taskId, segmentIndex, startOffset,
     * current bytes, endOffset, totalLength, status, so the statement must declare its parameters
     * in that order. A null statement is ignored.
     */
    public void bindToStatement(SQLiteStatement statement) {
        if (statement != null) {
            this.bindIndex = 0;
            statement.clearBindings();
            int i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, (long) this.taskId);
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, (long) this.segmentIndex);
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, this.startOffset);
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, getCurrentBytes());
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, this.endOffset);
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, this.totalLength);
            i = this.bindIndex + 1;
            this.bindIndex = i;
            statement.bindLong(i, (long) getStatus());
        }
    }

    public void setListener(ChunkListener listener) {
        this.listener = listener;
        updateSnapshot();
    }

    /**
     * A non-null parent's segment index becomes this chunk's status, which marks it as not new; a
     * null parent leaves status unchanged.
     */
    public void setParent(DownloadChunk downloadChunk) {
        this.parent = downloadChunk;
        if (downloadChunk != null) {
            setStatus(downloadChunk.getSegmentIndex());
        }
    }

    public void setSubChunks(List<DownloadChunk> list) {
        this.subChunks = list;
    }

    /**
     * Setting completion, to true or false, also drops the listener.
     */
    public void setCompleted(boolean z) {
        if (this.completed == null) {
            this.completed = new AtomicBoolean(z);
        } else {
            this.completed.set(z);
        }
        this.listener = null;
    }

    public int getStatus() {
        return this.status == null ? -1 : this.status.get();
    }

    public void setTaskId(int i) {
        this.taskId = i;
    }

    public void setDownloadedBytes(long bytes) {
        if (this.downloadedBytes != null) {
            this.downloadedBytes.set(bytes);
        } else {
            this.downloadedBytes = new AtomicLong(bytes);
        }
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    /**
     * Counts from the lastProgress snapshot: total 1000, current 300 and snapshot 100 give 800.
     * When useSnapshot is false and nothing moved since the snapshot, it counts from startOffset
     * instead: total 1000, start 0, current and snapshot 100 give 900. Results below zero become
     * 0.
     */
    public long getRemainingBytes(boolean useSnapshot) {
        long currentBytes = getCurrentBytes();
        long totalLength = this.totalLength - (currentBytes - this.lastProgress);
        if (!useSnapshot && currentBytes == this.lastProgress) {
            totalLength = this.totalLength - (currentBytes - this.startOffset);
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.totalLength + StringDecoder.decode("") + getCurrentBytes() + StringDecoder.decode("") + this.lastProgress + StringDecoder.decode("") + totalLength);
        return totalLength < 0 ? 0 : totalLength;
    }

    public void setSegmentIndex(int i) {
        this.segmentIndex = i;
    }

    public boolean isCompleted() {
        return this.completed == null ? false : this.completed.get();
    }

    public boolean isNew() {
        return getStatus() == -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A sub-chunk (not new) looks at its parent's list and a host at its own. The result is null
     * when there is no parent or no sub-chunks.
     */
    public DownloadChunk getFirstSubChunk() {
        DownloadChunk downloadChunk = this;
        if (!downloadChunk.isNew()) {
            downloadChunk = downloadChunk.parent;
        }
        if (downloadChunk == null || !downloadChunk.hasSubChunks()) {
            return null;
        }
        return downloadChunk.getSubChunks().get(0);
    }

    public boolean hasSubChunks() {
        return this.subChunks != null && this.subChunks.size() > 0;
    }

    public List<DownloadChunk> getSubChunks() {
        return this.subChunks;
    }

    /**
     * A chunk with no parent may always write. A sub-chunk may write only once every non-null
     * sibling before it in the parent's list is complete. An empty list, or not finding itself in
     * the list, gives false.
     */
    public boolean isReadyToWrite() {
        if (this.parent == null) {
            return true;
        }
        if (!this.parent.hasSubChunks()) {
            return false;
        }
        for (int i = 0; i < this.parent.getSubChunks().size(); i++) {
            DownloadChunk downloadChunk = this.parent.getSubChunks().get(i);
            if (downloadChunk != null) {
                int indexOf = this.parent.getSubChunks().indexOf(this);
                if (indexOf > i && !downloadChunk.isSegmentComplete()) {
                    return false;
                }
                if (indexOf == i) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For a host whose snapshot is past its start, it measures from the snapshot. The segment is
     * done once bytes past the start reach totalLength, so start 400 with total 300 completes at
     * position 700.
     */
    public boolean isSegmentComplete() {
        long startOffset = this.startOffset;
        if (isNew() && this.lastProgress > this.startOffset) {
            startOffset = this.lastProgress;
        }
        if (getCurrentBytes() - startOffset >= this.totalLength) {
            return true;
        }
        return false;
    }

    /**
     * Returns the current position of the first non-null sibling after this one in the parent's
     * list. It returns -1 when there is no such sibling, no parent or list, or this chunk is not
     * in the list.
     */
    public long getNextStartOffset() {
        if (this.parent != null && this.parent.getSubChunks() != null) {
            int indexOf = this.parent.getSubChunks().indexOf(this);
            int i = 0;
            boolean z = false;
            while (i < this.parent.getSubChunks().size()) {
                DownloadChunk downloadChunk = this.parent.getSubChunks().get(i);
                if (downloadChunk != null) {
                    if (z) {
                        return downloadChunk.getCurrentBytes();
                    }
                    if (indexOf == i) {
                        z = true;
                    }
                }
                i++;
            }
        }
        return -1;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public long getStartOffset() {
        return this.startOffset;
    }

    public long getDownloadedBytes() {
        return this.downloadedBytes != null ? this.downloadedBytes.get() : 0;
    }

    /**
     * For a split host, walks the sub-chunks in order and returns the position of the first
     * incomplete one, so progress reflects only the contiguous prefix. If all are complete, it
     * returns the largest position; an unsplit chunk returns its own downloaded bytes.
     */
    public long getCurrentBytes() {
        if (isNew() && hasSubChunks()) {
            long bytes = 0;
            for (int i = 0; i < this.subChunks.size(); i++) {
                DownloadChunk downloadChunk = this.subChunks.get(i);
                if (downloadChunk != null) {
                    if (!downloadChunk.isSegmentComplete()) {
                        return downloadChunk.getDownloadedBytes();
                    }
                    if (bytes < downloadChunk.getDownloadedBytes()) {
                        bytes = downloadChunk.getDownloadedBytes();
                    }
                }
            }
            return bytes;
        }
        return getDownloadedBytes();
    }

    /**
     * Without sub-chunks, this is the bytes written past startOffset. With sub-chunks, it sums
     * each one's position minus its start, so sub-chunks at 0..250 and 400..500 give 250 + 100 =
     * 350.
     */
    public long getPendingBytes() {
        long currentBytes = getCurrentBytes() - this.startOffset;
        if (!hasSubChunks()) {
            return currentBytes;
        }
        currentBytes = 0;
        for (int i = 0; i < this.subChunks.size(); i++) {
            DownloadChunk downloadChunk = this.subChunks.get(i);
            if (downloadChunk != null) {
                currentBytes += downloadChunk.getCurrentBytes() - downloadChunk.getStartOffset();
            }
        }
        return currentBytes;
    }

    public long getEndOffset() {
        return this.endOffset;
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    public void updateSnapshot() {
        this.lastProgress = getCurrentBytes();
    }

    public int getSegmentIndex() {
        return this.segmentIndex;
    }

    /**
     * Field order here must match the Parcel constructor; a null counter is written as 0 and a
     * null status as -1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        long length;
        parcel.writeInt(this.taskId);
        parcel.writeLong(this.startOffset);
        if (this.downloadedBytes != null) {
            length = this.downloadedBytes.get();
        } else {
            length = 0;
        }
        parcel.writeLong(length);
        parcel.writeLong(this.endOffset);
        parcel.writeLong(this.totalLength);
        parcel.writeInt(this.segmentIndex);
        parcel.writeInt(this.status != null ? this.status.get() : -1);
    }

    /** A chunk that names no host chunk (status -1): the whole of its range is its own. */
    public boolean isHostChunk() {
        return isNew();
    }

    public int getChunkIndex() {
        return this.segmentIndex;
    }

    /** A sub chunk keeps its host's index in its status when joined to it (see {@link #setParent}). */
    public int getHostChunkIndex() {
        return getStatus();
    }

    public void setHostChunk(DownloadChunk hostChunk) {
        setParent(hostChunk);
    }

    /**
     * Collects values for the private constructor; unset numbers stay 0 and parent stays null.
     */
    public static class ChunkBuilder {
        public long startOffset;
        public long downloadedBytes;
        public long endOffset;
        public long totalLength;
        public int segmentIndex;
        public long lastProgress;
        public DownloadChunk parent;
        public int taskId;

        public ChunkBuilder(int taskId) {
            this.taskId = taskId;
        }

        public static int getTaskId(ChunkBuilder builder) {
            return builder.taskId;
        }

        public static long getStartOffset(ChunkBuilder builder) {
            return builder.startOffset;
        }

        public static long getDownloadedBytes(ChunkBuilder builder) {
            return builder.downloadedBytes;
        }

        public static long getEndOffset(ChunkBuilder builder) {
            return builder.endOffset;
        }

        public static long getTotalLength(ChunkBuilder builder) {
            return builder.totalLength;
        }

        public static int getSegmentIndex(ChunkBuilder builder) {
            return builder.segmentIndex;
        }

        public static long getLastProgress(ChunkBuilder builder) {
            return builder.lastProgress;
        }

        public static DownloadChunk getParent(ChunkBuilder builder) {
            return builder.parent;
        }

        public ChunkBuilder setSegmentIndex(int segmentIndex) {
            this.segmentIndex = segmentIndex;
            return this;
        }

        public ChunkBuilder setStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public ChunkBuilder setParent(DownloadChunk parent) {
            this.parent = parent;
            return this;
        }

        public DownloadChunk build() {
            return new DownloadChunk(this);
        }

        public ChunkBuilder setDownloadedBytes(long downloadedBytes) {
            this.downloadedBytes = downloadedBytes;
            return this;
        }

        public ChunkBuilder setEndOffset(long endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public ChunkBuilder setTotalLength(long totalLength) {
            this.totalLength = totalLength;
            return this;
        }

        public ChunkBuilder setLastProgress(long lastProgress) {
            this.lastProgress = lastProgress;
            return this;
        }
    }
}
