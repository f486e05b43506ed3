/*
 * Runs when a MediaPlayer is prepared. It logs, reports the duration in whole seconds to the
 * owning SoundPlayer's listener if one is set, and starts playback.
 */
package app.widget.core;

import android.media.MediaPlayer;

public class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SoundPlayer owner;

    public MediaPlayerPreparedListener(SoundPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        DebugLogger.writeTaggedLog(StringDecoder.decode(""), StringDecoder.decode(""));
        SoundPlayer.PlayerListener playerListener = owner.listener;
        if (playerListener != null) {
            // getDuration is in milliseconds, and integer division truncates: 2999 ms reports 2.
            playerListener.onProgress(mp.getDuration() / 1000);
        }
        mp.start();
    }
}
