/*
 * Download error with code 1072 whose message joins the given segment index and text, keeping that
 * index in segmentIndex.
 */
package com.ss.android.socialbase.downloader.chunk;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class SegmentException extends BaseException {
    public int segmentIndex;

    public SegmentException(int str, String message) {
        super(1072, StringDecoder.decode("") + str + StringDecoder.decode("") + message);
        this.segmentIndex = str;
    }
}
