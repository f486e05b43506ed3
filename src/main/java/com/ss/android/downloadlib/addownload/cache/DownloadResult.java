/*
 * Plain result holder; each constructor sets the type and at most one of code or message.
 */
package com.ss.android.downloadlib.addownload.cache;

/**
 * What an open / jump / start attempt came to: its type (which way it went or failed), an error
 * code for the failures and an optional message (the label the event is reported under).
 */
public class DownloadResult {

    public int type;
    public int code;
    public String message;

    public DownloadResult(int type) {
        this.type = type;
    }

    /**
     * The message stays null here, and the code stays 0 in the type-and-message constructor, so 0
     * and null mean not given.
     */
    public DownloadResult(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public DownloadResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
