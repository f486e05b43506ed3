/*
 * A no-argument ContentLengthException subtype; it shares code 1013 with
 * UnsupportedChunkException, so only the class type tells them apart.
 */
package com.ss.android.socialbase.downloader.exception;

import app.widget.core.StringDecoder;

/**
 * 错误码 1013 的内容长度异常。
 */
public class UnsupportedRangeException extends ContentLengthException {
    public UnsupportedRangeException() {
        super(1013, StringDecoder.decode(""));
    }
}
