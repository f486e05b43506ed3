/*
 * Passes a MediaPlayer error to the sound player's listener once. After onFail the listener is
 * cleared, so later errors are only logged.
 */
package app.widget.core;

import android.media.MediaPlayer;

public class SoundPlayerErrorListener implements MediaPlayer.OnErrorListener{
    public final SoundPlayer player;
    public SoundPlayerErrorListener(SoundPlayer soundPlayer) {
            this.player = soundPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLogger.writeTaggedLog(StringDecoder.decode(""),StringDecoder.decode("")+what+StringDecoder.decode("")+extra);
        if (player.listener != null) {
            player.listener.onFail();
            player.listener = null;
        }
        // Returning false marks the error as unhandled, which makes MediaPlayer call its
        // completion listener too.
        return false;
    }
}
