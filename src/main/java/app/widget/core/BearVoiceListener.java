/*
 * Logs the bear widget's sound playback outcomes at debug level and takes no other action.
 */
package app.widget.core;

/** Follows the bear widget's click sound. */
public final class BearVoiceListener implements SoundPlayer.PlayerListener {

    @Override
    public void onSuccess() {
        AppLog2.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void onFail() {
        AppLog2.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void onProgress(int progress) {
        // Each progress update logs the number after a fixed message.
        AppLog2.logDebug(StringDecoder.decode("") + progress);
    }
}
