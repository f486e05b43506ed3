/*
 * Wraps one MediaPlayer made in the constructor and tracks its phase in state, which gates pause
 * and resume. setDataSource starts asynchronous preparation, the prepared callback starts
 * playback, and each start posts a ProgressUpdater to the main-thread handler. reset drops every
 * pending post and returns the player to IDLE, so a new source can then be set. setTextureView
 * attaches the view's surface when it appears and detaches it when destroyed.
 */
package app.widget.core;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays one video at a time onto a TextureView, telling its listener when it starts, pauses,
 * ends or is reset, and how far it has got.
 */
public class VideoPlayer {

    /**
     * IDLE after construction, completion, reset or a failed setDataSource; PREPARING during
     * prepareAsync; PLAYING after start; PAUSED only from PLAYING.
     */
    public enum State {
        IDLE, PREPARING, PLAYING, PAUSED
    }

    public interface PlayerListener {
        void onStart();

        void onProgress(float percent);

        void onPause();

        void onComplete();

        void onReset();
    }

    public MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper, so progress posts run on the UI thread and reset can cancel all of
     * them with one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public State state = State.IDLE;
    public PlayerListener listener;
    public Surface surface;

    public VideoPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation ends, so callers never call start after
                // setDataSource themselves.
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = State.IDLE;
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface = null;
                // Returning true lets the TextureView release its SurfaceTexture itself, once the
                // player has been detached above.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    public void setDataSource(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(false);
            // Set before prepareAsync, so state reads PREPARING until the prepared callback starts
            // playback.
            state = State.PREPARING;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // MediaPlayer accepts a data source only in its idle state, so a second source without
            // reset lands here; the error is logged and state falls back to IDLE.
            AppLog2.logError(StringDecoder.decode("") + e.getMessage());
            state = State.IDLE;
        }
    }

    public void start() {
        mediaPlayer.start();
        state = State.PLAYING;
        if (listener != null) {
            listener.onStart();
        }
        // Every start, including resume and replay, posts another ProgressUpdater; reset clears
        // them through the handler.
        handler.post(new ProgressUpdater(this));
    }

    public void replay() {
        // Rewinds to 0 and starts whatever the current state is.
        mediaPlayer.seekTo(0);
        start();
    }

    public void pause() {
        // Any state but PLAYING is ignored, so pausing twice calls onPause once.
        if (state == State.PLAYING) {
            mediaPlayer.pause();
            state = State.PAUSED;
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    public void resume() {
        if (state == State.PAUSED) {
            start();
        }
    }

    public void reset() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.reset();
        state = State.IDLE;
        if (listener != null) {
            listener.onReset();
        }
    }
}
