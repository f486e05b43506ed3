/*
 * Ties one Segment to the download's temporary file. Writes advance the segment's current offset,
 * and SegmentDownloader calls flush, sync and close on this object while merging its segment into
 * saved progress. writer is built over the queue with this object as its target.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;
import java.io.SyncFailedException;

public class SegmentOutput implements ChunkOutput {
    public final Segment segment;
    public final BufferedFileWriter outputFile;
    public final ChunkOutput writer;

    public SegmentOutput(DownloadInfo info, ChunkQueue queue, Segment seg)
            throws BaseException {
        segment = seg;
        outputFile = openOutputFile(info, seg);
        writer = new BufferedChunkOutput(queue, this);
    }

    private BufferedFileWriter openOutputFile(DownloadInfo info, Segment seg) throws BaseException {
        BufferedFileWriter file = DownloadUtils.prepareTargetFile
                (info, info.getTempPath(),
                        info.getTempName(),
                        DownloadSettings.forId(info.getId())
                                .getInt(StringDecoder.decode(""),
                                        -1));
        // Seeks to the segment's low watermark so writing resumes where saved or worker progress
        // left off; a failed seek becomes a BaseException with code 1054.
        try {
            file.seek(seg.getLowWatermark());
            return file;
        } catch (IOException ex) {
            throw new BaseException(1054, ex);
        }
    }

    public ChunkOutput getWriter() {
        return writer;
    }

    public void flush() throws IOException {
        outputFile.flush();
    }

    @Override
    public void write(@NonNull Chunk chunk) throws IOException {
        outputFile.write(chunk.data, 0, chunk.size);
        // The offset advances by exactly the bytes handed to the file, which flushSegments later
        // copies into the stored segment map.
        segment.addCurrentOffset((long) chunk.size);
    }

    public void sync() throws SyncFailedException {
        outputFile.sync();
    }

    public void close() {
        DownloadUtils.closeQuietly(outputFile);
    }

    public Segment getSegment() {
        return segment;
    }
}
