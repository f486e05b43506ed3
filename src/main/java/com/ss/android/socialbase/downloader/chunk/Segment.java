/*
 * Tracks one byte range of a download and how far it has been written. currentOffset grows as
 * bytes land, and an endOffset of -1 marks an open end. lowWatermark, together with the owning
 * ChunkWorker, gives the resume point used for remaining length and file seeks. Copies are taken
 * when progress is merged, and JSON round-trips carry start, effective offset and end.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class Segment {
    public final long startOffset;
    public final AtomicLong currentOffset = new AtomicLong();
    public int holdCount = 0;
    public long endOffset;
    public int threadIndex;
    public volatile ChunkWorker ownerTask;
    public volatile long lowWatermark;
    public JSONObject cachedJson;

    public Segment(long s, long e) {
        startOffset = s;
        currentOffset.set(s);
        lowWatermark = s;
        // An end before the start is stored as -1, the open-end marker: Segment(100, 50) gets
        // endOffset -1, while Segment(100, 199) keeps 199.
        if (e >= s) {
            endOffset = e;
        } else {
            endOffset = -1;
        }
    }

    /**
     * Copies only the offsets and thread index. The copy has no owner task, a hold count of 0 and
     * no cached JSON, and its low watermark starts at the copied current offset.
     */
    public Segment(Segment s) {
        startOffset = s.startOffset;
        endOffset = s.endOffset;
        currentOffset.set(s.currentOffset.get());
        lowWatermark = currentOffset.get();
        threadIndex = s.threadIndex;
    }

    public Segment(JSONObject j) {
        // The start is read first because setEndOffset and setCurrentOffset clamp against it. The
        // end is set before the current offset so that clamp can use it.
        startOffset = j.optLong(StringDecoder.decode(""));
        setEndOffset(j.optLong(StringDecoder.decode("")));
        setCurrentOffset(j.optLong(StringDecoder.decode("")));
        setLowWatermark(getEffectiveOffset());
    }

    public static String joinSegments(List<com.ss.android.socialbase.downloader.chunk.Segment> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        // Sorts the caller's list in place by start offset, then joins each segment's text with
        // CRLF; a null or empty list yields null.
        Collections.sort(list, new Comparator<Segment>() {
            @Override
            public int compare(Segment o1, Segment o2) {
                return Long.compare(o1.getStartOffset(), o2.getStartOffset());
            }
        });

        StringBuilder sb = new StringBuilder();
        for (Segment seg : list) {
            sb.append(seg);
            sb.append("\r\n");
        }
        return sb.toString();
    }

    public long getDownloadedBytes() {
        return currentOffset.get() - startOffset;
    }

    public void setThreadIndex(int index) {
        threadIndex = index;
    }

    public void setCurrentOffset(long off) {
        // Clamps into [start, end + 1] when an end is known: with start 100 and end 199, 50
        // becomes 100 and 250 becomes 200, just past the last byte.
        if (off < startOffset) off = startOffset;
        if (endOffset > 0 && off > endOffset + 1) {
            off = endOffset + 1;
        }
        currentOffset.set(off);
    }

    public long getRemainingLength() {
        if (endOffset >= startOffset) {
            // Inclusive count from the resume point: end 199 with low watermark 150 gives 50.
            return endOffset - getLowWatermark() + 1;
        }
        return -1;
    }

    public void setHoldCount(int count) {
        holdCount = count;
    }

    public void addCurrentOffset(long delta) {
        currentOffset.addAndGet(delta);
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setEndOffset(long end) {
        if (end < startOffset) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + end + StringDecoder.decode("") + this);
            // Below the start, only -1 is stored; any other such value is logged and ignored.
            if (end != -1) {
                return;
            }
        }
        endOffset = end;
    }

    public long getEffectiveOffset() {
        long val = currentOffset.get();
        if (endOffset > 0 && val > endOffset + 1) {
            return endOffset + 1;
        }
        return val;
    }

    public void setLowWatermark(long count) {
        // Values below the current offset at call time are ignored.
        if (count >= currentOffset.get()) {
            lowWatermark = count;
        }
    }

    public long getLowWatermark() {
        // Returns whichever is further, the owning worker's live offset or the stored watermark.
        ChunkWorker task = ownerTask;
        if (task != null) {
            long cur = task.getCurrentOffset();
            if (cur > lowWatermark) {
                return cur;
            }
        }
        return lowWatermark;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public int getThreadIndex() {
        return threadIndex;
    }

    public void hold() {
        holdCount = holdCount + 1;
    }

    public void release() {
        holdCount = holdCount - 1;
    }

    public int getHoldCount() {
        return holdCount;
    }

    public JSONObject toJson() throws JSONException {
        // One JSONObject is reused and overwritten on each call, so every returned reference sees
        // the latest values.
        JSONObject o = cachedJson;
        if (o == null) {
            o = new JSONObject();
            cachedJson = o;
        }
        o.put(StringDecoder.decode(""), getStartOffset());
        o.put(StringDecoder.decode(""), getEffectiveOffset());
        o.put(StringDecoder.decode(""), getEndOffset());
        return o;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendValue(sb, startOffset, "");
        return sb.append(currentOffset).append(StringDecoder.decode("")).append(getLowWatermark())
                .append(StringDecoder.decode("")).append(endOffset).append('}').toString();
    }
}
