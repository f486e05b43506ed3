/*
 * Glide.with(imageView) ties each request to the view, and into(imageView) replaces any earlier
 * request on that view.
 */
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

// Loads the SDK's pictures into image views.
public final class KSImageLoader {

    // The picture at the url cut to a circle; the given drawable stands while it loads and when it fails.
    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}
