package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class SoundPlayer {

    public MediaPlayer mediaPlayer;
    public static final String logTag = StringDecoder.decode("");
    public int lastId;
    public int savedVolume;
    public PlayerListener listener;

    public interface PlayerListener {

        void onSuccess();

        void onFail();

        void onProgress(int progress);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void play(int id, boolean lp, PlayerListener listener) {
        if (id == 0) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        this.listener = listener;

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setFlags(AudioAttributes.FLAG_SECURE)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            mediaPlayer.setAudioAttributes(audioAttributes);
            mediaPlayer.setOnErrorListener(new SoundPlayerErrorListener(this));
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.setOnPreparedListener(new MediaPlayerPreparedListener(this));
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            mediaPlayer.reset();
            DebugLogger.writeTaggedLog(logTag, StringDecoder.decode("") + id);
            Context context = AppInitializer.Holder.INSTANCE.application;
            mediaPlayer.setDataSource(context, Uri
                    .parse(StringDecoder.decode("") + context.getPackageName()
                            + StringDecoder.decode("") + id));
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(lp);
        } catch (IOException e) {
            DebugLogger.writeTaggedLog(logTag,
                    StringDecoder.decode("") + e.getMessage());
            if (listener != null) {
                listener.onFail();
                this.listener = null;
            }
            e.printStackTrace();
        }
    }

    public static SoundPlayer getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {

        @SuppressLint("StaticFieldLeak")
        public static final SoundPlayer instance = new SoundPlayer();
    }
}
