/*
 * Pairs an int code with a message; four shared constants stand for the SDK's own failure kinds,
 * with their messages decoded by StringDecoder when the class initializes.
 */
package com.kwad.sdk.core.network;

import app.widget.core.StringDecoder;

// A request failure: its code and message.
public class ErrorCode {
    // The code gives these no numbers: they only need to differ from each other and stay out of
    // (0, 1000), the HTTP statuses (ApkInfoErrorReporter tells those apart by that range).
    public static final ErrorCode NETWORK_ERROR = new ErrorCode(1001, StringDecoder.decode(""));
    public static final ErrorCode TIMEOUT = new ErrorCode(1002, StringDecoder.decode(""));
    public static final ErrorCode NO_DATA = new ErrorCode(1003, StringDecoder.decode(""));
    public static final ErrorCode DATA_PARSE_ERROR = new ErrorCode(1004, StringDecoder.decode(""));

    public final int errorCode;
    public final String msg;

    /**
     * equals is not overridden, so two ErrorCode objects with the same code are not equal; compare
     * errorCode instead.
     */
    public ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
