/*
 * Base for displayable ads: subclasses must place themselves in a container, and release() does
 * nothing unless it is overridden.
 */
package app.widget.core;

import android.view.ViewGroup;

/**
 * A loaded ad: shown by attaching it to a container, released when no longer needed.
 */
public abstract class LoadedAd implements ViewAttacher {
    public String key;
    public AdType type;

    public abstract void attachTo(ViewGroup container);

    public void release() {
    }
}
