package com.ss.android.download.api.download;

/**
 * Marks a controller that carries no settings of its own: the library puts its defaults in its place.
 */
public interface SimpleDownloadController extends DownloadController {
}
