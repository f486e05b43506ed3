package app.widget.core;

public class ProgressUpdater implements Runnable {
    public final AudioPlayer player;

    public ProgressUpdater(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override
    public void run() {
        if (player.mediaPlayer == null) {
            return;
        }
        if (this.player.progressListener != null) {
            this.player.progressListener.onProgress(this.player.mediaPlayer.getCurrentPosition() * 1.000f / this.player.mediaPlayer
                    .getDuration());
        }

        if (player.state == (AudioPlayer.State.PLAYING)) {
            this.player.handler.postDelayed(new ProgressUpdater(this.player), 100);
        }
    }
}
