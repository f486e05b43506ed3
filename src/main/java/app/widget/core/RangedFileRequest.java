/*
 * Adds nothing to CosRequest; it passes the OkHttp request and the part's length straight up.
 */
package app.widget.core;

import okhttp3.Request;

/**
 * The request that uploads one part of a multipart upload: a byte range of the file.
 */
public class RangedFileRequest extends PayController.CosRequest {

    public RangedFileRequest(Request call, long length) {
        super(call, length);
    }
}
