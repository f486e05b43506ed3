/*
 * A no-argument ContentLengthException subtype; it shares code 1013 with
 * UnsupportedRangeException, so only the class type tells them apart.
 */
package com.ss.android.socialbase.downloader.exception;

import app.widget.core.StringDecoder;

/**
 * 错误码 1013 的内容长度异常。
 */
public class UnsupportedChunkException extends ContentLengthException {
    public UnsupportedChunkException() {
        super(1013, StringDecoder.decode(""));
    }
}
