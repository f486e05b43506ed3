/*
 * A player listener that ignores success, progress and failure, for callers that need no feedback.
 */
package app.widget.core;

public final class EmptyLoadCallback implements SoundPlayer.PlayerListener {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onFail() {
    }
}
