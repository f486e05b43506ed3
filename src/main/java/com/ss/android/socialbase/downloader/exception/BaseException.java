/*
 * Carries a numeric error code and a message kept apart from the Throwable message, so setErrorMsg
 * can change the reported text without touching getMessage().
 */
package com.ss.android.socialbase.downloader.exception;

/**
 * A download failure: an error code and a message.
 */
public class BaseException extends Exception {
    public int errorCode;
    public String errorMessage;

    public BaseException() {
    }

    public BaseException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public BaseException(int errorCode, Throwable throwable) {
        // The throwable's message passes through String.valueOf, so a throwable with no message
        // gives the text "null", while a null throwable gives a null message.
        this(errorCode, throwable == null ? null : String.valueOf(throwable.getMessage()));
        initCause(throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMsg(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "BaseException{errorCode=" + errorCode + ", errorMsg='" + errorMessage + "'}";
    }
}
