/*
 * Delegates every Resource call to the wrapped resource but defers recycling. While locked,
 * recycle() only marks the resource, and unlock() then performs the recycle it put off. Both
 * methods synchronize on this wrapper, so checking the flags and recycling the inner resource
 * happen as one step.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a resource that is still to be written to the disk cache: while locked, recycling it is
 * put off until {@link #unlock()}.
 */
public final class LockedResource<Z> implements Resource<Z> {
    public final Resource<Z> toWrap;
    public boolean isLocked = true;
    public boolean isRecycled;

    public LockedResource(Resource<Z> toWrap) {
        this.toWrap = toWrap;
    }

    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        return new LockedResource<>(AppUtils.checkNotNull(resource));
    }

    public synchronized void unlock() {
        if (!isLocked) {
            // Unlocking happens once only; a second call throws instead of recycling again.
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // Example: recycle() while locked sets only isRecycled. unlock() then calls recycle()
        // again, and this time it reaches toWrap.
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return toWrap.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return toWrap.get();
    }

    @Override
    public int getSize() {
        return toWrap.getSize();
    }

    @Override
    public synchronized void recycle() {
        // The flag is set even while locked, so unlock() can tell that a recycle was requested.
        isRecycled = true;
        if (!isLocked) {
            toWrap.recycle();
        }
    }
}
