/*
 * A Resources built on the original's assets, metrics and configuration. Each lookup it overrides
 * is retried against the host's resources when its own lookup finds nothing.
 */
package com.kwad.sdk.config;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

// The SDK's own resources, falling back to the host app's for what they do not hold.
public final class PluginResources extends Resources {
    public final Resources hostResources;

    public PluginResources(Resources original, Resources host) {
        super(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration());
        this.hostResources = host;
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int id = super.getIdentifier(name, defType, defPackage);
        // Zero means not found, so the host is asked only after a miss here, and its answer may
        // again be zero.
        return id != 0 ? id : hostResources.getIdentifier(name, defType, defPackage);
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        try {
            return super.getText(id);
        } catch (NotFoundException e) {
            // Only NotFoundException falls back. If the host lacks the id too, the host's own
            // NotFoundException reaches the caller, and getLayout and getDrawable behave the same
            // way.
            return hostResources.getText(id);
        }
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        try {
            return super.getLayout(id);
        } catch (NotFoundException e) {
            return hostResources.getLayout(id);
        }
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        try {
            return super.getDrawable(id, theme);
        } catch (NotFoundException e) {
            return hostResources.getDrawable(id, theme);
        }
    }
}
