package com.kwad.sdk;

import java.io.Serializable;

// An SDK download; its request travels to the download service in an intent.
public class DownloadTask {

    public static class DownloadRequest implements Serializable {
    }
}
