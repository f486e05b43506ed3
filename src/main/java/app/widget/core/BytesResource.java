/*
 * Wraps a byte array as a Glide Resource, reporting the array length as its size. recycle() does
 * nothing, so the array stays reachable through get().
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

public class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        AppUtils.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }
}
