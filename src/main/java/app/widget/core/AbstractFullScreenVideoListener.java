/*
 * Gives full-screen video load listeners an empty default for the result callback, so subclasses
 * override only what they need.
 */
package app.widget.core;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractFullScreenVideoListener
        implements KsLoadManager.FullScreenVideoAdListener {
    @Override
    public void onFullScreenVideoResult(@Nullable List<? extends KsFullScreenVideoAd> list) {
    }
}
