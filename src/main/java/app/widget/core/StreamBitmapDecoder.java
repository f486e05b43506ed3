/*
 * Decodes a Bitmap from an InputStream by layering streams and handing them to Downsampler. The
 * source is wrapped in a RecyclingBufferedInputStream backed by the array pool unless it already
 * is one. That stream goes into an ExceptionCatchingInputStream, which records IO errors instead
 * of throwing, and then into a MarkEnforcingInputStream. DecodeCallback lets Downsampler reset the
 * mark limit once the bounds are read, and after decoding it rethrows any recorded IO error after
 * returning the bitmap to the pool.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ExceptionCatchingInputStream;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap}s from {@link InputStream}s using {@link Downsampler}.
 */
// 使用{@link Downsampler}解码{@link InputStream}s中的{@link Bitmap}。
public class StreamBitmapDecoder implements ResourceLoader<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool arrayPool;

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Every stream is accepted; a bad stream fails during decode instead.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
                                   @NonNull Options options) {
        final RecyclingBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // A stream that is already buffered is reused and its buffer is not released here, because
        // whoever created it owns that buffer.
        if (source instanceof RecyclingBufferedInputStream) {
            bufferedStream = (RecyclingBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            // source由可重用池支持，因此我们不必保留它们并让它们管理太多的堆内存。
            bufferedStream = new RecyclingBufferedInputStream(source, arrayPool);
            ownsBufferedStream = true;
        }

        // 捕获读取过程中抛出的IO异常
        final ExceptionCatchingInputStream exceptionStream = ExceptionCatchingInputStream.obtain(bufferedStream);
        MarkEnforcingInputStream invalidatingStream = new MarkEnforcingInputStream(exceptionStream);
        DecodeCallback callbacks = new DecodeCallback(bufferedStream, exceptionStream);
        try {
            return downsampler.decode(invalidatingStream, width, height, options,
                    callbacks);
        } finally {
            // Runs whether decode returned or threw: the exception wrapper is always released, and
            // only a buffered stream created here returns its buffer to the pool.
            exceptionStream.release();
            if (ownsBufferedStream) {
                bufferedStream.releaseBuffer();
            }
        }
    }

    public static class DecodeCallback implements Downsampler.DecodeCallbacks {

        public final RecyclingBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionStream;

        public DecodeCallback(RecyclingBufferedInputStream is,
                       ExceptionCatchingInputStream exceptionStream) {
            this.stream = is;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void onObtainBounds() {
            // Called once the image bounds have been read, so the buffered stream's mark limit is
            // reset before the full decode.
            stream.resetMarkLimit();
        }

        @Override
        public void onDecodeComplete(SizeConfigStrategy bitmapPool,
                                            Bitmap downsampled) {
            // A recorded IO error means the bitmap may be incomplete, so it goes back to the pool
            // for reuse and the error is rethrown unchecked.
            IOException e = exceptionStream.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw sneakyThrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
