/*
 * Combines the playback-event and render listener interfaces and adds plain and detailed callbacks
 * for visibility and play-state changes, plus a size-change callback.
 */
package app.widget.core;

public interface PlayerListener extends PlaybackEventListener, RenderListener {
    void onVisibilityChange(PlayerTag tag, boolean b);

    void onVisibilityChangeDetail(PlayerTag tag, boolean b, float speed, int buffering, int status, int loadProgress);

    void onSizeChanged(RealPlayer tag, int w, int h);

    void onPlayStateChange(RealPlayer realPlayer, boolean visible);

    void onPlayStateChangeDetail(RealPlayer realPlayer, boolean b, float f, int progress, int status,
            int loadProgress);
}
