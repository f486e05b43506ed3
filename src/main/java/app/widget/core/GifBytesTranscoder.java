/*
 * Turns a decoded GIF resource into a byte-array resource by copying the drawable's data
 * ByteBuffer into an array through ByteBufferUtils.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * A transcoder that converts {@link GifDrawable} into its byte data.
 */
public class GifBytesTranscoder implements ResourceCodec<GifDrawable, byte[]> {
  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource,
      @NonNull Options options) {
    GifDrawable gifData = resource.get();
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new BytesResource(ByteBufferUtils.toByteArray(byteBuffer));
  }
}
