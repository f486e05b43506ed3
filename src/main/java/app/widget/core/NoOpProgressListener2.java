package app.widget.core;

/**
 * A {@link ResourceMarker} that does nothing.
 */
public final class NoOpProgressListener2 implements ResourceMarker {
    public static final NoOpProgressListener2 INSTANCE = new NoOpProgressListener2();

    private NoOpProgressListener2() {
        // Prevents instantiation.
    }

    @Override
    public final void onProgress(long bytesRead, long contentLength) {
        // Do nothing.
    }
}
