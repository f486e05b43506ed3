/*
 * Glide resource that wraps one File: get returns that same file object, the reported size is a
 * fixed 1, and recycle releases nothing.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileResource implements Resource {

    public final Object data;

    public FileResource(File data) {
        AppUtils.checkNotNull(data);
        this.data = data;
    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // do nothing
    }
}
