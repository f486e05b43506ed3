/*
 * A single shared ResourceMarker that ignores every progress report; reach it through INSTANCE,
 * since the constructor is private.
 */
package app.widget.core;

/**
 * A {@link ResourceMarker} that does nothing.
 */
public final class NoOpUploadProgressListener implements ResourceMarker {
    public static final NoOpUploadProgressListener INSTANCE = new NoOpUploadProgressListener();

    private NoOpUploadProgressListener() {
        // Prevents instantiation.
    }

    @Override
    public final void onProgress(long bytesRead, long contentLength) {
        // Do nothing.
    }
}
