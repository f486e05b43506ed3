/*
 * Reports video progress to the player's listener as a fraction of the duration. While the player
 * stays PLAYING it posts a fresh copy of itself every 100 ms.
 */
package app.widget.core;

public class ProgressUpdater implements Runnable {
    public final VideoPlayer player;

    public ProgressUpdater(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public void run() {
        if (player.mediaPlayer == null) {
            return;
        }
        if (this.player.listener != null) {
            // Multiplying by 1.000f forces float division: 1500 ms of a 6000 ms video gives 0.25.
            this.player.listener.onProgress(this.player.mediaPlayer.getCurrentPosition() * 1.000f / this.player.mediaPlayer
                    .getDuration());
        }

        if (player.state == (VideoPlayer.State.PLAYING)) {
            this.player.handler.postDelayed(new ProgressUpdater(this.player), 100);
        }
    }
}
