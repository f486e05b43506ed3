/*
 * Provides one shared ResourceMarker whose onProgress ignores every loaded and total value.
 */
package app.widget.core;

public final class NoopProgressListener implements ResourceMarker {
    public static final NoopProgressListener INSTANCE = new NoopProgressListener();

    @Override
    public final void onProgress(long loaded, long total) {

    }

    private NoopProgressListener() {
    }
}
