/*
 * Single progress callback. Both counts are longs, so uploads larger than 2 GB still fit.
 */
package app.widget.core;

/**
 * Told how far an upload has come: bytes sent of bytes in all.
 */
public interface ResourceMarker {
    void onProgress(long loaded, long total);
}
