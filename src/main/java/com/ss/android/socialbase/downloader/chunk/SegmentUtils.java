/*
 * Totals bytes across download segments, either as a plain sum of each segment's count or, for
 * segments sorted by start, as the length of their covered ranges with overlaps counted once.
 */
package com.ss.android.socialbase.downloader.chunk;

import java.util.List;

/**
 * Byte counts over the segments of a download.
 */
public class SegmentUtils {

    public static long getDownloadedBytes(List<Segment> segments) {
        long sum = 0;
        for (Segment segment : segments) {
            sum += segment.getDownloadedBytes();
        }
        return sum;
    }

    /** Bytes written over segments sorted by start, bytes written twice by overlapping segments counted once. */
    public static long getFinishedLength(List<Segment> sortedSegments) {
        long total = 0;
        long coveredTo = -1;
        for (Segment segment : sortedSegments) {
            // Starting at coveredTo skips overlap: segments 0–100 then 50–150 add 100, then 50,
            // for a total of 150.
            long start = Math.max(segment.getStartOffset(), coveredTo);
            long end = segment.getEffectiveOffset();
            if (end > start) {
                total += end - start;
                coveredTo = end;
            }
        }
        return total;
    }
}
