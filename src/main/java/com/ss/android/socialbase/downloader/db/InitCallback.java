/*
 * DefaultDownloadCacheHandler calls it inside init, right after marking itself initialized.
 */
package com.ss.android.socialbase.downloader.db;

/** Told when a cache handler has loaded its stored downloads. */
public interface InitCallback {

    void onInitFinished();
}
