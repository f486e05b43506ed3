/*
 * Converts a decoded bitmap resource into an encoded byte-array resource. transcode compresses the
 * bitmap into an in-memory stream using the format and quality fixed by the constructor (JPEG,
 * 100), then wraps the bytes in a new resource.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceCodec<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public  BitmapBytesTranscoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options args) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resource.get().compress(compressFormat, quality, outputStream);
        // The source resource is recycled only after compress has written every byte to the
        // stream, so the returned array does not depend on it.
        resource.recycle();
        return new BytesResource(outputStream.toByteArray());
    }
}
