/*
 * Reference-counted wrapper around a Glide resource. acquire and release move a holder count, and
 * recycle succeeds only at a count of zero and only once. The wrapped resource is recycled only
 * when the wrapper is recyclable.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource handed out by the engine, counting who holds it.
 */
public class EngineResource<Z> implements Resource<Z> {
    public final Resource<Z> resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public int acquired;
    public boolean isRecycled;

    public EngineResource(Resource<Z> resource, boolean isCacheable, boolean isRecyclable) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        // A resource still held throws here: acquiring twice and releasing once leaves a count of
        // 1.
        if (acquired > 0) {
            throw new IllegalStateException();
        }
        if (isRecycled) {
            throw new IllegalStateException();
        }
        isRecycled = true;
        // A non-recyclable wrapper is only marked recycled, and the inner resource is left
        // untouched.
        if (isRecyclable) {
            resource.recycle();
        }
    }

    public synchronized void acquire() {
        if (isRecycled) {
            throw new IllegalStateException();
        }
        ++acquired;
    }

    public synchronized void release() {
        // An unmatched release throws instead of letting the count go negative.
        if (acquired <= 0) {
            throw new IllegalStateException();
        }
        --acquired;
    }
}
