/*
 * A MediaPlayer completion hook for a SoundPlayer. It logs, then reports onSuccess to the player's
 * listener at most once.
 */
package app.widget.core;

import android.media.MediaPlayer;

/** Tells the SoundPlayer's listener that the sound played to its end. */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer player;

    public PlaybackCompletionListener(SoundPlayer soundPlayer) {
        this.player = soundPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        DebugLogger.writeTaggedLog(SoundPlayer.logTag, StringDecoder.decode(""));
        if (player.listener != null) {
            player.listener.onSuccess();
            // Clearing the listener after success means a later completion reports nothing until a
            // new listener is set.
            player.listener = null;
        }
    }
}
