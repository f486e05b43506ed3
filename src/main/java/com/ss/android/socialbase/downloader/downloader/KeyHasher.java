/*
 * Maps a url and save-path pair to an int download id.
 */
package com.ss.android.socialbase.downloader.downloader;

/**
 * Makes the id of a download from its url and save path.
 */
public interface KeyHasher {

    int hash(String url, String path);
}
