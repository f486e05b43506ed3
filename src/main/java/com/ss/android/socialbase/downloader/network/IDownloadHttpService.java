package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.KeyValuePair;

import java.io.IOException;
import java.util.List;

/**
 * An HTTP stack the downloader sends its GET requests through.
 */
public interface IDownloadHttpService {

    /** Sends the GET of download {@code id}; null when the response has no body. */
    HttpConnection downloadWithConnection(int id, String url, List<KeyValuePair> headers) throws IOException;
}
