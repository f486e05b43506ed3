package com.kwad.sdk.core.network;

// A request failure: its code and message.
public class ErrorCode {
    public final int errorCode;
    public final String msg;

    public ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
