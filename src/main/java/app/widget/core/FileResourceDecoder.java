/*
 * Decoder that accepts every File and wraps it unchanged in a FileResource, ignoring the requested
 * width, height and options.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.io.File;

public class FileResourceDecoder implements ResourceLoader<File, File> {


    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }
}
